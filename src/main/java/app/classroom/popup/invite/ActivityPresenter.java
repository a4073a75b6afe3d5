package app.classroom.popup.invite;

/** What the invite popup reaches the class screen through. */
public interface ActivityPresenter {
}
