/*
 * Listens to an animation on behalf of a BottomDialog and hands control back to it once the
 * animation finishes.
 */
package app.ui.dialog;

import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

/**
 * 动画结束时，remove root 视图
 */
public final class AnimationEndListener implements Animation.AnimationListener {

    public AnimationEndListener(BottomDialog host) {
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (animation == null) {
            // A null animation throws here, in every callback.
            Intrinsics.checkParameterIsNotNull(animation, "animation");
            throw null;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (animation == null) {
            Intrinsics.checkParameterIsNotNull(animation, "animation");
            throw null;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == null) {
            Intrinsics.checkParameterIsNotNull(animation, "animation");
            throw null;
        }
        // This is the only callback that reaches the host, and it runs only after the null check
        // has passed.
        host.removeRootViewLater();
    }

    public final BottomDialog host;
}
