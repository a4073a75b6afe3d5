package lib.mvp

import com.allalix.base.onCompleteStub
import com.allalix.base.onErrorStub
import com.allalix.network.YxHttpResult
import com.dravotec.huixue.library.base.UiSubscribeBy2
import com.dravotec.huixue.library.base.UiSubscribeBy3
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * A presenter of the view V. Its results are handled on the view's scheduler and its
 * subscriptions end with the view's container.
 */
interface BasePresenter<V> {
    fun getView(): ViewContract<*>

    /**
     * A result with code 0 hands its data to onNext, any other result goes to onFail.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T, R : YxHttpResult<T>> Flowable<R>.uiSubscribeBy(
            onError: (Throwable) -> Unit = onErrorStub,
            onComplete: () -> Unit = onCompleteStub,
            onFinally: () -> Unit = {},
            onFail: (R) -> Unit = {},
            onNext: (T) -> Unit = {}
    ): Disposable = observeOn(getView().uiScheduler()).doFinally(onFinally)
            .subscribeBy(UiSubscribeBy2(onError), onComplete, UiSubscribeBy3(onNext, onFail as (YxHttpResult<T>) -> Unit))
            .addTo(getView().compositeDisposable())
}
