package app.classroom.popup.base;

/** What a classroom popup reaches the class screen through. */
public interface PopupListener {
}
