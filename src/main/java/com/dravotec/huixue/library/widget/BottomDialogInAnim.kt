/*
 * Supplies the dialog's slide-in-from-bottom animation, loaded against the dialog's activity; each
 * invoke loads a new Animation instance.
 */
package com.dravotec.huixue.library.widget

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.ui.resource.ResourceAnims
import app.ui.dialog.BottomDialog
import kotlin.jvm.functions.Function0

class BottomDialogInAnim(private val dialog: BottomDialog) : Function0<Animation> {
    override fun invoke(): Animation = AnimationUtils.loadAnimation(dialog.activity, ResourceAnims.dialog_slide_in_bottom)
}
