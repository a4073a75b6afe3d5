/*
 * Clickable text span that opens the privacy agreement page in WebViewActivity. It draws its text
 * in the PayColorRes.r01 colour with no underline.
 */
package app.pay.payment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.pay.res.PayColorRes;

import com.dravotec.huixue.library.web.WebViewActivity;
import com.dravotec.huixue.pay.ui.pay.PaymentFragment;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final PaymentFragment fragment;

    public PrivacyPolicySpan(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // requireContext() throws if the fragment is not attached when the span is clicked.
        Context requireContext = this.fragment.requireContext();
        // Passes the base URL, the page title and the path as three separate arguments.
        WebViewActivity.Companion.start(requireContext, "http://web.example", "APP使用许可及隐私协议", "/privaryPolicy");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(this.fragment.requireContext(), PayColorRes.r01));
        // The underline is turned off here, after the colour is set.
        ds.setUnderlineText(false);
    }
}
