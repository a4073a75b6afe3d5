/*
 * Pairs a ScrollWebView with a ConfirmTwoFragment as a ScrollWebView.ScrollListener. Both
 * references are final and set once in the constructor, and the class declares no methods of its
 * own.
 */
package app.lesson.confirm.listener;

import com.dravotec.huixue.lesson.contract.confirm.ConfirmTwoFragment;

import app.web.ScrollWebView;

public final class ConfirmTwoFragmentDelegate implements ScrollWebView.ScrollListener {
    public final ScrollWebView presenter;
    public final ConfirmTwoFragment fragment;

    public ConfirmTwoFragmentDelegate(ScrollWebView presenter, ConfirmTwoFragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }
}
