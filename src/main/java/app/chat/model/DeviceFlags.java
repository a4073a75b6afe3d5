package app.chat.model;

/**
 * Holds only the enabled flag and count, the same pair as ChatEntity's isSelf and userRole.
 */
public class DeviceFlags {
    public boolean enabled;
    public int count;
}
