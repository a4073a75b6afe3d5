package app.chat.model;

/**
 * Plain mutable holder; every field is public and defaults to zero, false or null.
 */
public class ChatEntity {
    public int type;
    public String userId;
    public String userName;
    public String content;
    public boolean isSelf;
    public int userRole;
}
