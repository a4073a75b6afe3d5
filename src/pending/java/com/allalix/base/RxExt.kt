package com.allalix.base

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import lib.base.common.RxErrorHandlerHolder

private val onNextStub: (Any) -> Unit = {}
private val onErrorStub: (Throwable) -> Unit = { RxErrorHandlerHolder.handler.onRxJavaError(it) }
val onCompleteStub = {}
private val onFinallyStub: () -> Unit = {}

/**
 * Callbacks run on the main thread. onFinally runs once after completion, error or disposal.
 * Without an onError, errors go to the shared RxErrorHandlerHolder handler.
 */
fun <T : Any> Flowable<T>.uiSubscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onFinally: () -> Unit = onFinallyStub,
    onNext: (T) -> Unit = onNextStub
): Disposable = observeOn(AndroidSchedulers.mainThread()).doFinally(onFinally)
        .subscribeBy(onError, onComplete, onNext)
