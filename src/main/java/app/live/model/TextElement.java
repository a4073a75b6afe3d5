/*
 * Document element holding one text string, empty by default.
 */
package app.live.model;

public final class TextElement extends BaseElement{
    public String text = "";


    public final String getText() {
        return this.text;
    }
}
