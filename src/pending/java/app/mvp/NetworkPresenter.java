package app.mvp;

import com.allalix.network.YxHttpResult;

import lib.mvp.BasePresenter;

import io.reactivex.Flowable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * R is bound to YxHttpResult<T>, so the last callback's T matches the payload type of the R passed
 * to the one before it.
 */
public interface NetworkPresenter<V extends PresenterView<?>> extends BasePresenter<V> {

    <T, R extends YxHttpResult<T>> io.reactivex.disposables.Disposable subscribeResult(Flowable<R> fVar, Function1<? super Throwable, Unit> function1, Function0<Unit> function0,
                                                           Function0<Unit> function02, Function1<? super R, Unit> function12, Function1<? super T, Unit> function13);
}
