/*
 * Routes clicks from several classroom controls to one handler. The mode given at construction
 * picks the action, and the target is cast to YxClassRoomActivity on every click. Mode 0 toggles
 * the video row, 1 opens the user list, 2 raises or lowers a hand in auto link mode, 3 handles the
 * link-mic button according to the activity's link mode, and 4 opens the resolution dialog. The
 * listener keeps no state of its own. The toggles read and write flags on the activity (flagC,
 * handingUp, localMediaReady, linkMicActive) and the media layer's hand-up status, so those values
 * must match what is on screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravotec.saas.UserListActivity;
import com.dravotec.saas.YxClassRoomActivity;
import com.allalix.cp.base.entity.HandupStatus;
import com.allalix.cp.base.entity.LianmaiModel;
import com.allalix.yxclassplatform.ClassSessionImpl;

import app.ids.DrawableRes2;
import app.ids.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

public final class ClassRoomClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; only 0 to 4 are handled, and any other value makes every
     * click throw.
     */
    public final int mode;
    /**
     * Held as Object and cast on each click, so a target of the wrong type fails with a
     * ClassCastException only when the button is pressed.
     */
    public final Object target;

    @Override
    public final void onClick(View it) {
        // Shared result for modes 0 and 3: it stays false unless a branch sets it, and is then
        // written to flagC or linkMicActive, so one assignment covers both outcomes of each
        // toggle.
        boolean enabled = false;
        switch(this.mode) {
            case 0:
                // flagC records whether the video row is shown: true hides the row and stores
                // false, false shows it and stores true. For example, two clicks starting from
                // false end back at false with the row hidden.
                if (((YxClassRoomActivity)this.target).flagC) {
                    LinearLayout videoLl = (LinearLayout)((YxClassRoomActivity)this.target)._$_findCachedViewById(ResourceIds.videoLl);
                    // The check throws if the cached lookup returned null, so a missing view fails
                    // here rather than at setVisibility.
                    Intrinsics.checkExpressionValueIsNotNull(videoLl, "videoLl");
                    videoLl.setVisibility(View.GONE);
                } else {
                    LinearLayout videoLl = (LinearLayout)((YxClassRoomActivity)this.target)._$_findCachedViewById(ResourceIds.videoLl);
                    Intrinsics.checkExpressionValueIsNotNull(videoLl, "videoLl");
                    videoLl.setVisibility(View.VISIBLE);
                    enabled = true;
                }

                ((YxClassRoomActivity)this.target).flagC = enabled;
                return;
            case 1:
                Activity activity = (YxClassRoomActivity)this.target;
                // The activity serves both as the Intent's context and as the caller that starts
                // the user list on top of the classroom.
                activity.startActivity(new Intent(activity, UserListActivity.class));
                return;
            case 2:
                // Hand-raise acts only in auto link mode; in any other mode the click reaches the
                // break and changes nothing.
                if (((YxClassRoomActivity)this.target).lianmaiModel == LianmaiModel.LIANMAI_MODE_AUTO) {
                    // The current state is read from the media layer's handupStatus rather than
                    // the activity's handingUp flag, so the branch follows the media layer even if
                    // handingUp differs.
                    if (((ClassSessionImpl)((YxClassRoomActivity)this.target).classSession).mediaImpl.handupStatus == HandupStatus.HandUping) {
                        ((ClassSessionImpl)((YxClassRoomActivity)this.target).classSession).mediaImpl.stopLink();
                        ((YxClassRoomActivity)this.target).handingUp = false;
                        ((LinearLayout)((YxClassRoomActivity)this.target)._$_findCachedViewById(ResourceIds.id_student_handstyle)).setBackgroundResource(DrawableRes2.shape_rect_half_c13_50_16dp);
                        // Cancelling restores the idle look: the default background, the icon
                        // shown with the default hand image, and the label back to "举手".
                        ImageView handupIcon = (ImageView)((YxClassRoomActivity)this.target)._$_findCachedViewById(ResourceIds.id_student_handupstyle_icon);
                        Intrinsics.checkExpressionValueIsNotNull(handupIcon, "id_student_handupstyle_icon");
                        handupIcon.setVisibility(View.VISIBLE);
                        handupIcon = (ImageView)((YxClassRoomActivity)this.target)._$_findCachedViewById(ResourceIds.id_student_handupstyle_icon);
                        Intrinsics.checkExpressionValueIsNotNull(handupIcon, "id_student_handupstyle_icon");
                        handupIcon.setImageDrawable(ContextCompat.getDrawable((YxClassRoomActivity)this.target, DrawableRes2.shangke_icon_jushou_dfault));
                        TextView handupDes = (TextView)((YxClassRoomActivity)this.target)._$_findCachedViewById(ResourceIds.id_student_handupstyle_des);
                        Intrinsics.checkExpressionValueIsNotNull(handupDes, "id_student_handupstyle_des");
                        handupDes.setText("举手");
                    } else {
                        ((ClassSessionImpl)((YxClassRoomActivity)this.target).classSession).mediaImpl.requestLink();
                        ((YxClassRoomActivity)this.target).handingUp = true;
                        // Raising sets the label to "取消", so the same button cancels on the next
                        // click, and switches the background to the other rounded style.
                        TextView handupDes = (TextView)((YxClassRoomActivity)this.target)._$_findCachedViewById(ResourceIds.id_student_handupstyle_des);
                        Intrinsics.checkExpressionValueIsNotNull(handupDes, "id_student_handupstyle_des");
                        handupDes.setText("取消");
                        ImageView handupIcon = (ImageView)((YxClassRoomActivity)this.target)._$_findCachedViewById(ResourceIds.id_student_handupstyle_icon);
                        Intrinsics.checkExpressionValueIsNotNull(handupIcon, "id_student_handupstyle_icon");
                        handupIcon.setImageDrawable(ContextCompat.getDrawable((YxClassRoomActivity)this.target, DrawableRes2.shangke_icon_jushou_dfault));
                        ImageView handupIconView = (ImageView)((YxClassRoomActivity)this.target)._$_findCachedViewById(ResourceIds.id_student_handupstyle_icon);
                        Intrinsics.checkExpressionValueIsNotNull(handupIconView, "id_student_handupstyle_icon");
                        handupIconView.setVisibility(View.VISIBLE);
                        ((LinearLayout)((YxClassRoomActivity)this.target)._$_findCachedViewById(ResourceIds.id_student_handstyle)).setBackgroundResource(DrawableRes2.shape_rect_half_r25_16dp);
                    }
                }
                // Reached from auto mode after either branch, or directly in other modes; nothing
                // runs after the outer switch.
                break;
            case 3:
                // The link mode decides the action. Auto mode, and free or named mode once
                // localMediaReady is true, all end at the media control dialog below.
                LianmaiModel model = ((YxClassRoomActivity)this.target).lianmaiModel;

                switch(model) {
                    case LIANMAI_MODE_AUTO:
                        break;
                    case LIANMAI_MODE_FREE:
                        // In free mode the first click only requests permissions, refreshes the
                        // link-mic text and sets localMediaReady, then returns; the media dialog
                        // opens from the second click on.
                        if (((YxClassRoomActivity)this.target).localMediaReady) {
                            break;
                        }

                        ((YxClassRoomActivity)this.target).requestPermissions(true);
                        ((YxClassRoomActivity)this.target).reInitLinkMicText();
                        ((YxClassRoomActivity)this.target).localMediaReady = true;
                        return;
                    case LIANMAI_MODE_NAMED:
                        // In named mode, while media is not ready, the click toggles the link
                        // request instead of opening the dialog.
                        if (((YxClassRoomActivity)this.target).localMediaReady) {
                            break;
                        }

                        // linkMicActive true means a link was requested: the click stops it and
                        // stores false. Otherwise it requests a link and stores true through
                        // enabled. The link-mic text is refreshed in both cases.
                        if (((YxClassRoomActivity)this.target).linkMicActive) {
                            ((ClassSessionImpl)((YxClassRoomActivity)this.target).classSession).mediaImpl.stopLink();
                            ((YxClassRoomActivity)this.target).reInitLinkMicText();
                        } else {
                            ((ClassSessionImpl)((YxClassRoomActivity)this.target).classSession).mediaImpl.requestLink();
                            ((YxClassRoomActivity)this.target).reInitLinkMicText();
                            enabled = true;
                        }

                        ((YxClassRoomActivity)this.target).linkMicActive = enabled;
                        return;
                    // Any other link mode ignores the click.
                    default:
                        return;
                }

                // Auto mode, or media already set up: show the media controls
                ((YxClassRoomActivity)this.target).showMediaControlDialog();
                return;
            case 4:
                ((YxClassRoomActivity)this.target).showResolutionDialog();
                return;
            default:
                // An unknown mode throws null, which raises a NullPointerException.
                throw null;
        }

    }

    /**
     * The target must be a YxClassRoomActivity, since every branch casts to it.
     */
    public ClassRoomClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
