package app.mvp;

import lib.mvp.BasePresenter;

import io.reactivex.Flowable;
/**
 * A presenter of a PresenterView; its network results go through BasePresenter.uiSubscribeBy.
 */
public interface NetworkPresenter<V extends PresenterView<?>> extends BasePresenter<V> {

}
