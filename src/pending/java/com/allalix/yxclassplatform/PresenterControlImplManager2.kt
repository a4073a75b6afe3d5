/*
 * Builds a new RtmAdapterHolder around the dispatcher's RTM data adapter on each call.
 */
package com.allalix.yxclassplatform

import app.live.adapter.RtmAdapterHolder

class PresenterControlImplManager2(private val dispatcher: ClientStateDispatcher) :
    () -> RtmAdapterHolder {

    override fun invoke(): RtmAdapterHolder {
        return RtmAdapterHolder(dispatcher.rtmDataAdapter)
    }
}
