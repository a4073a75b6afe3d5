package com.dravotec.huixue.library.data

import com.allalix.base.onErrorStub
import com.dravotec.huixue.library.data.net.core.HxResult
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Handles each result on the main thread: code 0 hands its data to onNext, any other code goes to
 * onFail. onFinally runs once after completion, error or disposal.
 */
fun <T : Any> Flowable<HxResult<T>>.fdUiSubscribeBy(
        onError: (Throwable) -> Unit = onErrorStub,
        onFinally: () -> Unit = {},
        onFail: (HxResult<T>) -> Unit = FdUiSubscribeByNullCheck,
        onNext: (T) -> Unit = {}
): Disposable = observeOn(AndroidSchedulers.mainThread()).doFinally(onFinally)
        .subscribeBy(onError = onError, onNext = FdUiSubscribeByHandler(onNext, onFail))
