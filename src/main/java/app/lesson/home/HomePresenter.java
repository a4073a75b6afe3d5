/*
 * Network presenter contract for the home screen, bound to HomeView.
 */
package app.lesson.home;

import app.mvp.NetworkPresenter;

public interface HomePresenter extends NetworkPresenter<HomeView> {

}
