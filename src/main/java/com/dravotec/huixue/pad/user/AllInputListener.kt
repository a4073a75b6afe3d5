package com.dravotec.huixue.pad.user

import android.view.View
import android.widget.TextView
import app.base.ext.getTextOrEmpty
import app.lib.feature.account.user.InputState

/**
 * Enables [thisView] only when every text view has input and [event] allows it.
 */
class AllInputListener(private val thisView:View, private val textViews:Array<TextView>, private val event: InputState):Function0<Unit> {

    override fun invoke() {
        val hasEmpty = textViews.any { getTextOrEmpty(it).isEmpty() }
        // Both conditions are required: filled fields alone never enable the view while the event
        // reports invalid input.
        thisView.isEnabled = !hasEmpty && event.allValid
    }
}
