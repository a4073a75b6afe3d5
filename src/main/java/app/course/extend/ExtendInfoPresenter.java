/*
 * Presenter contract for the extend-info screen, typed on ExtendInfoView; it adds no members.
 */
package app.course.extend;

import app.mvp.NetworkPresenter;

public interface ExtendInfoPresenter extends NetworkPresenter<ExtendInfoView> {
}
