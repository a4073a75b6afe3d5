/*
 * Presenter contract for the outline screen, typed on OutlineView; it adds no members.
 */
package app.course.outline;

import app.mvp.NetworkPresenter;

public interface OutlinePresenter extends NetworkPresenter<OutlineView> {
}
