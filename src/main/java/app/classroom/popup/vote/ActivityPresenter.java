package app.classroom.popup.vote;

/** What the vote popup reaches the class screen through. */
public interface ActivityPresenter {
}
