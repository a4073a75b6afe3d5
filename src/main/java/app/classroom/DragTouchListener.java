package app.classroom;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotec.saas.YxClassRoomActivity;

import app.ids.ResourceIds;
import app.replay.ui.toast.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drags the mode label and reports whether the gesture was a drag, so a short tap is still
 * delivered as a click.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final YxClassRoomActivity activity;
    public final RelativeLayout.LayoutParams params;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        int xr = (int)event.getX();
        int yr = (int)event.getY();
        switch(event.getAction()) {
        // ACTION_DOWN records the time and the touch point.
        case 0:
            this.activity.lastTouchTime = System.currentTimeMillis();
            this.activity.touchHandled = false;
            // unusedCounter and pendingCount hold the x and y of the down point.
            this.activity.unusedCounter = xr;
            this.activity.pendingCount = yr;
            break;
        // ACTION_UP. Returning true consumes it, so a click listener fires only for presses of 100
        // ms or less.
        case 1:
            this.activity.lastSyncTime = System.currentTimeMillis();
            // A touch held longer than 100 ms counts as a drag and is consumed.
            if ((double)(this.activity.lastSyncTime - this.activity.lastTouchTime) > (double)100) {
                this.activity.touchHandled = true;
            } else {
                this.activity.touchHandled = false;
            }
            break;
        // ACTION_MOVE. getX and getY are relative to the view, which follows the finger, so the
        // delta stays measured from the down point.
        case 2:
            int updateCountLocal2 = xr - this.activity.unusedCounter;
            int sequenceNum = yr - this.activity.pendingCount;
            // Centering is removed so the margins take effect.
            this.params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            params.topMargin += sequenceNum;
            params.leftMargin += updateCountLocal2;
            // Margins are clamped so the label stays on screen. For example, a screen height of
            // 1920 and a label height of 60 allow a top margin of 0 to 1860.
            if (params.topMargin < 0) {
                this.params.topMargin = 0;
            }

            if (params.leftMargin < 0) {
                this.params.leftMargin = 0;
            }

            if (params.topMargin > CommonUtils.getScreenHeightAlt(this.activity) - ((TextView)this.activity._$_findCachedViewById(ResourceIds.drag_doc_mode)).getHeight()) {
                this.params.topMargin = CommonUtils.getScreenHeightAlt(this.activity) - ((TextView)this.activity._$_findCachedViewById(ResourceIds.drag_doc_mode)).getHeight();
            }

            Intrinsics.checkExpressionValueIsNotNull(this.activity._$_findCachedViewById(ResourceIds.drag_doc_mode), "drag_doc_mode");
            if (this.params.leftMargin > CommonUtils.getScreenWidthAlt(this.activity) - ((TextView)this.activity._$_findCachedViewById(ResourceIds.drag_doc_mode)).getWidth()) {
                this.params.leftMargin = CommonUtils.getScreenWidthAlt(this.activity) - ((TextView)this.activity._$_findCachedViewById(ResourceIds.drag_doc_mode)).getWidth();
            }

            ((TextView)this.activity._$_findCachedViewById(ResourceIds.drag_doc_mode)).setLayoutParams(this.params);
        }

        return this.activity.touchHandled;
    }

    public DragTouchListener(YxClassRoomActivity activity, RelativeLayout.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }
}
