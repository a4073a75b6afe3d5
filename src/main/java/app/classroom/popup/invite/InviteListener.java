package app.classroom.popup.invite;

/** Told when the student accepts the teacher's lianmai invitation. */
public interface InviteListener {
    void applyForLianmai();
}
