/*
 * Clears the student's reward display when an animation finishes by hiding the animation image,
 * the reward layout and the flower animation image. Start and repeat do nothing except reject a
 * null animation.
 */
package app.classroom.callback;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravotec.cloundclass.activity.StudentActivity;

import app.ids.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

public final class StudentAnimationListener implements Animation.AnimationListener {
    public final StudentActivity activity;

    public StudentAnimationListener(StudentActivity studentActivity) {
        this.activity = studentActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The views are set GONE, not INVISIBLE, so they stop taking layout space. Each is fetched
        // through the activity's view cache, and a missing one throws from the check before later
        // views are hidden.
        if (animation != null) {
            ImageView imageView = (ImageView) this.activity._$_findCachedViewById(ResourceIds.id_student_animation_image);
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "id_student_animation_image");
            imageView.setVisibility(View.GONE);
            RelativeLayout relativeLayout = (RelativeLayout) this.activity._$_findCachedViewById(ResourceIds.id_student_reward);
            Intrinsics.checkExpressionValueIsNotNull((Object) relativeLayout, "id_student_reward");
            relativeLayout.setVisibility(View.GONE);
            ImageView imageView2 = (ImageView) this.activity._$_findCachedViewById(ResourceIds.id_student_flower_animation_image);
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView2, "id_student_flower_animation_image");
            imageView2.setVisibility(View.GONE);
            return;
        }
        // A null animation throws here, before any view is hidden.
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        throw null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Repeat needs no work. Its only effect is throwing for a null animation.
        if (animation == null) {
            Intrinsics.checkParameterIsNotNull(animation, "animation");
            throw null;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Same as onAnimationRepeat: only a null argument has any effect.
        if (animation == null) {
            Intrinsics.checkParameterIsNotNull(animation, "animation");
            throw null;
        }
    }
}
