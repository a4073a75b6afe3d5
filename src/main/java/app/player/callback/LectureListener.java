/*
 * Single callback reporting lecture progress with a percent and a duration.
 */
package app.player.callback;

public interface LectureListener {
    void onLecture(int precent, int duration);
}
