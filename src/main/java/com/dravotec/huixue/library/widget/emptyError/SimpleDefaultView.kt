/*
 * A FrameLayout that stacks an empty page and an error page, using the views in params or else the
 * params defaults, and swaps them with an optional replaceView through the StatusViewDelegate
 * calls. Both pages are added once, hidden, in initViews. showEmpty, showError and hide post their
 * changes, so they run later on the UI thread in call order. The XML constructor fills fresh
 * params from styled attributes, and the other constructor uses the given params unchanged.
 */
package com.dravotec.huixue.library.widget.emptyError

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dravotec.common.ext.click
import app.ui.status.StatusViewDelegate
import com.dravotec.huixue.library.R

class SimpleDefaultView : FrameLayout, StatusViewDelegate {
    private var params: EmptyErrorPageParams

    /**
     * This getter is evaluated on every read, but only the view it returned when initViews ran was
     * added as a child.
     */
    private val emptyView: View
        get() = params.emptyView ?: params.defaultEmptyView

    private val errorView: View
        get() = params.errorView ?: params.defaultErrorView

    // true while the error page, not the empty page, is the one shown
    private var shown = false

    /**
     * While a page is shown this view is made INVISIBLE, and hide makes it VISIBLE again; when it
     * is null, nothing is toggled.
     */
    var replaceView: View? = null

    // when false, touches are not passed on to the empty/error pages
    var canRetry = true

    /**
     * This also turns touch dispatch back on, so the retry controls can receive clicks.
     */
    fun setOnRetryListener(retry: () -> Unit) {
        canRetry = true
        params.retryAction = retry
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        params = EmptyErrorPageParams(context)
        this.context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SimpleDefaultView,
            defStyleAttr,
            0
        ).apply {
            try {
                if (hasValue(R.styleable.SimpleDefaultView_emptyHint)) {
                    params.content = getString(R.styleable.SimpleDefaultView_emptyHint) ?: ""
                }
                if (hasValue(R.styleable.SimpleDefaultView_emptyImage)) {
                    params.headImage = getDrawable(R.styleable.SimpleDefaultView_emptyImage)
                }
                // -1 marks an absent attribute. The layout is inflated without attaching so that
                // initViews can add it later.
                getResourceId(R.styleable.SimpleDefaultView_emptyLayout, -1).takeIf { it != -1 }?.let {
                    params.emptyView = LayoutInflater.from(context).inflate(it, this@SimpleDefaultView, false)
                }
                getResourceId(R.styleable.SimpleDefaultView_errorLayout, -1).takeIf { it != -1 }?.let {
                    params.errorView = LayoutInflater.from(context).inflate(it, this@SimpleDefaultView, false)
                    // The retry button id is looked up only inside a custom error layout; if no
                    // view has that id, no listener is set.
                    getResourceId(R.styleable.SimpleDefaultView_errorRetryBtnId, -1).takeIf { it != -1 }?.let { btnId ->
                        params.errorView?.findViewById<View>(btnId)?.let { btn ->
                            btn.click {
                                params.retryAction?.invoke()
                            }
                        }
                    }
                }
                // Reading emptyView here creates the default page when no emptyLayout is given.
                // The hint and image must therefore be set above, before this line.
                if (hasValue(R.styleable.SimpleDefaultView_emptyBackground)) {
                    emptyView.background = getDrawable(R.styleable.SimpleDefaultView_emptyBackground)
                }
                if (hasValue(R.styleable.SimpleDefaultView_errorBackground)) {
                    errorView.background = getDrawable(R.styleable.SimpleDefaultView_errorBackground)
                }
            } finally {
                // Recycling in finally releases the TypedArray even when a read throws.
                recycle()
            }
        }

        initViews()
    }

    constructor(context: Context, params: EmptyErrorPageParams) : super(context) {
        this.params = params
        initViews()
    }

    fun initViews() {
        emptyView.apply {
            visibility = View.GONE
            this@SimpleDefaultView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        errorView.apply {
            visibility = View.GONE
            this@SimpleDefaultView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        visibility = View.GONE
    }

    /**
     * Returning false keeps the event from every child and reports it as unhandled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (canRetry) {
            super.dispatchTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * A View constructor can call setBackground before params is assigned. Posting delays the page
     * update until after construction.
     */
    override fun setBackground(background: Drawable?) {
        post {
            emptyView.background = background
            errorView.background = background
        }
        super.setBackground(background)
    }

    override fun showEmpty() {
        post {
            // shown records which page is up. For example, after showError, a showEmpty call sees
            // true and hides the error page. On the first showEmpty it stays GONE from initViews.
            if (shown) {
                errorView.visibility = View.INVISIBLE
            }
            shown = false
            replaceView?.visibility = View.INVISIBLE
            emptyView.visibility = View.VISIBLE
            visibility = View.VISIBLE
        }
    }

    override fun showError() {
        post {
            if (!shown) {
                emptyView.visibility = View.INVISIBLE
            }
            shown = true
            replaceView?.visibility = View.INVISIBLE
            errorView.visibility = View.VISIBLE
            visibility = View.VISIBLE
        }
    }

    /**
     * Only the container is hidden, and the pages keep their states for the next show call.
     */
    override fun hide() {
        post {
            visibility = View.GONE
            replaceView?.visibility = View.VISIBLE
        }
    }
}
