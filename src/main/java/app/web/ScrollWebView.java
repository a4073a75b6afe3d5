/*
 * WebView subclass that reports scroll changes to a registered listener. The only listener handled
 * is a ConfirmTwoFragmentDelegate. Once the delegate's presenter can no longer scroll down, the
 * fragment's next button gets its reached-bottom background and the fragment is flagged as
 * scrolled to the bottom. Until setScrollListener is called, scroll events do nothing beyond the
 * WebView default.
 */
package app.web;

import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import app.course.DrawableIds;
import app.course.ViewIds;
import app.lesson.confirm.listener.ConfirmTwoFragmentDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollWebView extends WebView {
    /**
     * Stays null until setScrollListener is called, and scroll events are ignored while it is
     * null.
     */
    public ScrollListener scrollListener;

    public interface ScrollListener {
    }

    public ScrollWebView(Context context) {
        super(requireContext(context));
    }

    // Rejects a null context before it reaches the WebView constructor.
    private static Context requireContext(Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        return context;
    }

    /**
     * A null listener makes Intrinsics throw, so once set, the listener cannot be cleared through
     * this method.
     */
    public final void setScrollListener(ScrollListener scrollListener) {
        if (scrollListener != null) {
            this.scrollListener = scrollListener;
        } else {
            Intrinsics.checkParameterIsNotNull(scrollListener, "scrollListener");
            throw null;
        }
    }

    @Override
    public void onScrollChanged(int horizontal, int vertical, int oldHorizontal, int oldVertical) {
        super.onScrollChanged(horizontal, vertical, oldHorizontal, oldVertical);
        ScrollListener listener = scrollListener;
        if (listener != null) {
            // The listener interface has no methods; its only implementation is handled here directly.
            ConfirmTwoFragmentDelegate delegate = (ConfirmTwoFragmentDelegate) listener;
            // Direction 1 asks about scrolling down; false means the bottom is reached. This check
            // repeats on every scroll event, and the flag set below is never cleared here.
            if (!delegate.presenter.canScrollVertically(1)) {
                TextView textView = (TextView) delegate.fragment._$_findCachedViewById(ViewIds.nextBtn);
                Intrinsics.checkExpressionValueIsNotNull(textView, "nextBtn");
                textView.setBackground(delegate.presenter.getResources().getDrawable(DrawableIds.bg_next_r25));
                delegate.fragment.scrolledToBottom = true;
            }
        }
    }
}
