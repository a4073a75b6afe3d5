package app.chat.model;

/**
 * Plain mutable holder; every field is public and defaults to zero, false or null.
 */
public class DeviceInfo2 {
    public int id;
    public String title;
    public String url;
    public String path;
    public boolean enabled;
    public int count;
}
