// Stand-in for the Agora RTM SDK's message (io.agora.rtm.RtmMessage): the service can't be had here; the
// stand-in channel carries its text to the other members.
package io.agora.rtm;

public class RtmMessage {
    private String text;

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
