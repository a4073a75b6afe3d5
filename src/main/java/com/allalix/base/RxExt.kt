/*
 * Extension helpers that subscribe Flowable and Observable sources with no-op defaults for any
 * callback left out, sending unhandled errors to RxErrorHandlerHolder.handler. All but
 * subscribeWithCallbacks and performPayment add observeOn(main thread) first, so their callbacks
 * may touch views. The single-callback helpers are aliases that end in subscribeWithStubs. Each
 * returns the Disposable, which callers can add to a CommonView's compositeDisposable.
 */
package com.allalix.base

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import lib.base.common.RxErrorHandlerHolder

/**
 * Typed on Any so it fits any (T) -> Unit parameter, since function types accept a wider parameter
 * type.
 */
private val onNextStub: (Any) -> Unit = {}
/**
 * Internal so other files in the module can reuse the same error routing.
 */
internal val onErrorStub: (Throwable) -> Unit = { RxErrorHandlerHolder.handler.onRxJavaError(it) }
val onCompleteStub = {}
private val onFinallyStub: () -> Unit = {}

/**
 * doFinally sits after observeOn, so onFinally runs on the main thread after onError or
 * onComplete, or on whatever thread disposes the subscription.
 */
fun <T : Any> Flowable<T>.uiSubscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onFinally: () -> Unit = onFinallyStub,
    onNext: (T) -> Unit = onNextStub
): Disposable = observeOn(AndroidSchedulers.mainThread()).doFinally(onFinally)
        .subscribeBy(onError, onComplete, onNext)

/**
 * Callbacks run on the main thread (its callers update views, on events posted from any thread);
 * callbacks left out do nothing, errors left out go to the shared handler.
 */
fun <T : Any> Flowable<T>.subscribeWithStubs(
    onError: (Throwable) -> Unit = onErrorStub,
    onSuccess: (T) -> Unit = onNextStub
): Disposable = observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = onError, onNext = onSuccess)

fun <T : Any> Observable<T>.subscribeWithStubs(
    onError: (Throwable) -> Unit = onErrorStub,
    onSuccess: (T) -> Unit = onNextStub
): Disposable = observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = onError, onNext = onSuccess)

/**
 * No observeOn here: callbacks run on whichever thread the source emits on.
 */
fun <T : Any> Flowable<T>.subscribeWithCallbacks(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onNext: (T) -> Unit = onNextStub
): Disposable = subscribeBy(onError, onComplete, onNext)

/**
 * Same as subscribeWithCallbacks with renamed parameters: action runs on completion and onResult
 * for each item.
 */
fun <T : Any> Flowable<T>.performPayment(
    onError: (Throwable) -> Unit = onErrorStub,
    action: () -> Unit = onCompleteStub,
    onResult: (T) -> Unit = onNextStub
): Disposable = subscribeWithCallbacks(onError, action, onResult)

/**
 * Only onError and onNext are passed, so completion is ignored.
 */
fun <T : Any> Flowable<T>.subscribeEvent(onError: (Throwable) -> Unit = onErrorStub, onNext: (T) -> Unit): Disposable =
        subscribeWithStubs(onError, onNext)

fun <T : Any> Observable<T>.subscribeEvent(onError: (Throwable) -> Unit = onErrorStub, onNext: (T) -> Unit): Disposable =
        subscribeWithStubs(onError, onNext)

/**
 * Form taking the source as an argument; errors always go to the default handler.
 */
fun <T : Any> subscribeEvent(source: Flowable<T>, onNext: (T) -> Unit): Disposable = source.subscribeEvent(onNext = onNext)

/**
 * Subscribes on the main thread with the given onNext and the default error handler.
 */
fun <T : Any> Observable<T>.onNextStub(onNext: (T) -> Unit): Disposable = subscribeWithStubs(onSuccess = onNext)

/**
 * This and the next three helpers are identical to one another.
 */
fun <T : Any> Flowable<T>.subscribeOnEvent(onNext: (T) -> Unit): Disposable = subscribeWithStubs(onSuccess = onNext)

fun <T : Any> Flowable<T>.subscribeNext(onNext: (T) -> Unit): Disposable = subscribeWithStubs(onSuccess = onNext)

fun <T : Any> Flowable<T>.subscribeOnNext(onNext: (T) -> Unit): Disposable = subscribeWithStubs(onSuccess = onNext)

fun <T : Any> Flowable<T>.subscribeSafely(onSuccess: (T) -> Unit): Disposable = subscribeWithStubs(onSuccess = onSuccess)
