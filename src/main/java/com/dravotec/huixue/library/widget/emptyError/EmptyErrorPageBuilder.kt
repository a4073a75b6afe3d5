/*
 * Gathers empty-page settings through chained setters, each returning the builder, into one lazily
 * created EmptyErrorPageParams, then passes that object to a new SimpleDefaultView in build().
 * Because the view creates its default empty page while it is being built, the hint and image must
 * be set before build() to take effect.
 */
package com.dravotec.huixue.library.widget.emptyError

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.view.View

class EmptyErrorPageBuilder(private val ctx: Context) {

    private val p by lazy { EmptyErrorPageParams(ctx) }

    fun setEmptyHint(emptyHint: String): EmptyErrorPageBuilder {
        p.content = emptyHint
        return this
    }

    fun setEmptyImage(@DrawableRes emptyImage: Int): EmptyErrorPageBuilder {
        p.headImage = ContextCompat.getDrawable(ctx, emptyImage)
        return this
    }

    fun setEmptyView(emptyView: View): EmptyErrorPageBuilder {
        p.emptyView = emptyView
        return this
    }

    fun setRetryAction(retryAction: () -> Unit): EmptyErrorPageBuilder {
        p.retryAction = retryAction
        return this
    }

    /**
     * Every call passes the same params instance, so views built by one builder share their
     * settings.
     */
    fun build(): SimpleDefaultView {
        return SimpleDefaultView(ctx, p)
    }
}
