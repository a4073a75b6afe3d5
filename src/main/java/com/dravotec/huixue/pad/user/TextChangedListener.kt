/*
 * Adapts a no-argument callback into a text-change handler that ignores the new text.
 */
package com.dravotec.huixue.pad.user

class TextChangedListener(private val listener: ()->Unit):(CharSequence?)->Unit{

    override fun invoke(text: CharSequence?) {
        listener()
    }
}
