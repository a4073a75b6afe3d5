/*
 * Lets the user drag the floating operation bar around the classroom screen. A down event stores
 * the touch point in two activity fields. Each move event adds the offset from that point to the
 * bar's top and left margins, clamps them so the whole bar stays on screen, and reapplies the
 * layout params. Every event is consumed, so this listener receives the whole gesture.
 */
package app.classroom;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.ids.ResourceIds;
import app.replay.ui.toast.CommonUtils;
import com.dravotec.saas.YxClassRoomActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OperationBarDragListener implements View.OnTouchListener {
    public final YxClassRoomActivity activity;
    public final RelativeLayout.LayoutParams params;

    public OperationBarDragListener(YxClassRoomActivity yxClassRoomActivity, RelativeLayout.LayoutParams layoutParams) {
        this.activity = yxClassRoomActivity;
        this.params = layoutParams;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        switch (motionEvent.getAction()) {
            case 0:
                // Remember where the drag started.
                this.activity.unusedCounter = x;
                this.activity.pendingCount = y;
                break;
            // Action 2 is ACTION_MOVE. Other actions, such as up, change nothing but are still
            // consumed.
            case 2:
                int i = x - this.activity.unusedCounter;
                int i2 = y - this.activity.pendingCount;
                // Rule 14 is RelativeLayout.CENTER_HORIZONTAL. Clearing it lets leftMargin set the
                // bar's horizontal position instead of the centring rule.
                this.params.addRule(14, 0);
                this.params.topMargin += i2;
                this.params.leftMargin += i;
                // Keep the operation bar inside the screen.
                if (this.params.topMargin < 0) {
                    this.params.topMargin = 0;
                }
                if (this.params.leftMargin < 0) {
                    this.params.leftMargin = 0;
                }
                // Each upper bound is the screen size minus the bar's size. For example, a 1920 px
                // tall screen and a 200 px tall bar cap topMargin at 1720.
                if (this.params.topMargin > CommonUtils.getScreenHeightAlt(this.activity) - ((RelativeLayout) this.activity._$_findCachedViewById(ResourceIds.operationBarRl)).getHeight()) {
                    this.params.topMargin = CommonUtils.getScreenHeightAlt(this.activity) - ((RelativeLayout) this.activity._$_findCachedViewById(ResourceIds.operationBarRl)).getHeight();
                }
                if (this.params.leftMargin > CommonUtils.getScreenWidthAlt(this.activity) - ((RelativeLayout) this.activity._$_findCachedViewById(ResourceIds.operationBarRl)).getWidth()) {
                    this.params.leftMargin = CommonUtils.getScreenWidthAlt(this.activity) - ((RelativeLayout) this.activity._$_findCachedViewById(ResourceIds.operationBarRl)).getWidth();
                }
                ((RelativeLayout) this.activity._$_findCachedViewById(ResourceIds.operationBarRl)).setLayoutParams(this.params);
                break;
        }
        // Returning true for every action keeps later move events coming to this listener.
        return true;
    }
}
