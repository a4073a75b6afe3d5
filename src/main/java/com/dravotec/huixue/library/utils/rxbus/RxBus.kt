package com.dravotec.huixue.library.utils.rxbus

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

/**
 * App-wide event bus. Events reach only subscribers present when they are posted, on the posting
 * thread; each stream carries the events of one class.
 */
object RxBus {
    private val bus: FlowableProcessor<Any> = PublishProcessor.create<Any>().toSerialized()

    @JvmStatic
    val instance: RxBus get() = this

    @JvmStatic
    fun post(event: Any) = bus.onNext(event)

    fun send(event: Any) = post(event)

    fun postEvent(event: Any) = post(event)

    fun <T> toFlowable(eventType: Class<T>): Flowable<T> = bus.ofType(eventType)

    fun <T> observe(eventType: Class<T>): Flowable<T> = toFlowable(eventType)

    fun <T> add(eventType: Class<T>): Flowable<T> = toFlowable(eventType)

    fun <T> asFlowable(eventType: Class<T>): Flowable<T> = toFlowable(eventType)

    fun <T> toObservable(eventType: Class<T>): Observable<T> = toFlowable(eventType).toObservable()
}
