package app.classroom.chat.holder;

/** What the chat and video list holders reach the class screen through. */
public interface ChatHolderCallback {
}
