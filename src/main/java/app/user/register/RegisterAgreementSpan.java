/*
 * Clickable span for the agreement text on the register screen. On a phone, a click starts
 * WebViewActivity with the privacy policy page and its title. On other devices, it calls the
 * go-to-privacy function from the RegisterFragment companion. Drawing uses a fixed color resource
 * and turns off the default link underline. The fragment supplies the device check and the context
 * for both launching and coloring.
 */
package app.user.register;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dravotec.huixue.library.web.WebViewActivity;
import com.dravotec.huixue.pad.user.register.RegisterFragment;

import app.ui.ids.ColorRes2;

import kotlin.jvm.internal.Intrinsics;

final public class RegisterAgreementSpan extends ClickableSpan {
        final public RegisterFragment fragment;

        public RegisterAgreementSpan(RegisterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View widget) {
            // Kotlin's parameter check throws for a null widget, so the trailing throw only closes
            // the branch.
            if (widget == null) {
                Intrinsics.checkParameterIsNotNull(widget, "widget");
                throw null;
            }
            if (fragment.appInfo.isPhone()) {
                WebViewActivity.Companion launcher = WebViewActivity.Companion;
                Context context = fragment.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                launcher.start(context, "http://web.example", "APP使用许可及隐私协议", "/privaryPolicy");
            } else {
                RegisterFragment.Companion.getGoToPrivacyView().invoke();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (ds == null) {
                Intrinsics.checkParameterIsNotNull(ds, "");
                throw null;
            }
            // requireContext throws if the fragment is detached, so coloring this span needs an
            // attached RegisterFragment.
            ds.setColor(ContextCompat.getColor(fragment.requireContext(), ColorRes2.r25));
            ds.setUnderlineText(false);
        }
    }
