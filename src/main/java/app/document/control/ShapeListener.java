package app.document.control;

/**
 * Gets the id of each local mark the user undoes.
 */
public interface ShapeListener {
    void notityMarkRemoved(String opsId);
}
