package app.chat.model;

/**
 * Holds only the enabled flag and count, the same pair as DeviceInfo2.
 */
public class DeviceFlags {
    public boolean enabled;
    public int count;
}
