package app.classroom.popup.chat;

/** Told which menu position of the user popup was chosen. */
public interface UserPopupCallback {
    void onActionSelected(int position);
}
