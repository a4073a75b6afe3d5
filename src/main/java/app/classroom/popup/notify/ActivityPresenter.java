package app.classroom.popup.notify;

/** What the notify popup reaches the class screen through. */
public interface ActivityPresenter {
}
