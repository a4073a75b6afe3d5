/*
 * Plain message holder: an int code plus up to three untyped payloads, filled by whichever
 * constructor is used. Any slot the chosen constructor does not take stays null, and code stays 0
 * when the no-argument constructor is used.
 */
package app.chat.model;

public class Message2 {
    public Message2() {

    }

    public Message2(int code) {
        this.code = code;
    }

    public Message2(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public Message2(int code, Object data, Object extra) {
        this.code = code;
        this.data = data;
        this.extra = extra;
    }

    public Message2(int code, Object data, Object extra, Object extra_two) {
        this.code = code;
        this.data = data;
        this.extra = extra;
        this.extraTwo = extra_two;
    }

    public int code;
    public Object data;
    public Object extra;
    public Object extraTwo;
}
