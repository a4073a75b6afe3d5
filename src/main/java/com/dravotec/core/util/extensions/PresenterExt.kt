package com.dravotec.core.util.extensions

import com.allalix.base.onErrorStub
import com.allalix.network.YxHttpResult
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import lib.mvp.BasePresenter

/**
 * Subscribes source through the presenter's uiSubscribeBy: onSuccess gets the data of a code-0
 * result, onFail any other result.
 */
fun <T, R : YxHttpResult<T>> BasePresenter<*>.subscribe(
        source: Flowable<R>,
        onError: (Throwable) -> Unit = onErrorStub,
        onFinally: () -> Unit = {},
        onFail: (R) -> Unit = {},
        onSuccess: (T) -> Unit = {}
): Disposable = source.uiSubscribeBy(onError = onError, onFinally = onFinally, onFail = onFail, onNext = onSuccess)
