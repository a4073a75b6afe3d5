/*
 * Used as the onNext handler of OrderListPresenter.cancel, this broadcasts the cancelled order's
 * id over RxBus.
 */
package com.dravotec.huixue.pad.user.order.list.realview

import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.data.net.core.HxResult
import com.dravotec.huixue.library.utils.rxbus.event.CancelLessonEvent

/**
 * Posts a [CancelLessonEvent] for the cancelled order.
 */
class CancelEventAction(val id: String) : Function1<Any, Unit> {
    /**
     * The delete result is ignored; only the id given at construction is posted.
     */
    override fun invoke(it: Any) { RxBus.post(CancelLessonEvent(id)) }
}
