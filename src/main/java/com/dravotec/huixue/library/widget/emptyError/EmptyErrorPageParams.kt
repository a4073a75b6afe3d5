/*
 * Holds the settings for the empty and error pages, plus two fallback views that are created on
 * first access. The empty fallback copies headImage and content at that moment, so later changes
 * miss it, while the error fallback reads retryAction on each click.
 */
package com.dravotec.huixue.library.widget.emptyError

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.dravotec.huixue.library.widget.page.HxPage1A
import com.dravotec.huixue.library.widget.page.HxPage2A

class EmptyErrorPageParams(context: Context) {
    val defaultEmptyView by lazy {
        val view = HxPage1A(context)
        view.setHeadImage(headImage)
        view.setContent(content)
        view
    }
    val defaultErrorView by lazy {
        val view = HxPage2A(context, null, 0)
        view.setOnButtonClick { retryAction?.invoke() }
        view
    }
    var headImage: Drawable? = null
    var content: String = ""
    var emptyView: View? = null
    var errorView: View? = null
    var retryAction: (() -> Unit)? = null
}
