package app.classroom.popup.named;

/** What the named popup reaches the class screen through. */
public interface ActivityPresenter {
}
