/*
 * Ignores the value it receives and broadcasts a CancelLessonEvent over RxBus for the order id
 * given at construction; OrderDetailPresenter.cancel passes it as onNext.
 */
package com.dravotec.huixue.pad.user.order.detail

import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.CancelLessonEvent

/**
 * 订单取消后发送取消课程事件。
 */
class CancelLessonEventAction(private val id: String): (Any) -> Unit{
    override fun invoke(p1: Any) {
        RxBus.send(CancelLessonEvent(id))
    }
}
