/*
 * Holds one integer constant that is set in a static block.
 */
package app.ids;

public final class AudioResources {

    public static final int cup_audio;

    static {
        cup_audio = 2131689472;
    }

}
