package app.classroom;

import android.view.View;
import android.widget.TextView;

import com.dravotec.saas.YxClassRoomActivity;
import com.allalix.cp.document.DocumentContainerView;
import com.allalix.cp.document.OperationMode;

import app.ids.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the document between gesture mode and drawing mode, and relabels the control to match.
 */
public final class ModeToggleListener implements View.OnClickListener {
    public final YxClassRoomActivity activity;

    @Override
    public final void onClick(View v) {
        // chatLocked true means drawing mode is on. A click switches back to SCALE_MODE.
        if (this.activity.chatLocked) {
            this.activity.chatLocked = false;
            ((DocumentContainerView)this.activity._$_findCachedViewById(ResourceIds.documentContainerView)).setOperationMode(OperationMode.SCALE_MODE);
            Object modeLabel = this.activity._$_findCachedViewById(ResourceIds.drag_doc_mode);
            Intrinsics.checkExpressionValueIsNotNull(modeLabel, "drag_doc_mode");
            ((TextView)modeLabel).setText((CharSequence)"手势模式");
        } else {
            // This switches to MARK_MODE, which draws on the document.
            this.activity.chatLocked = true;
            ((DocumentContainerView)this.activity._$_findCachedViewById(ResourceIds.documentContainerView)).setOperationMode(OperationMode.MARK_MODE);
            Object modeLabel = this.activity._$_findCachedViewById(ResourceIds.drag_doc_mode);
            Intrinsics.checkExpressionValueIsNotNull(modeLabel, "drag_doc_mode");
            ((TextView)modeLabel).setText((CharSequence)"绘制模式");
        }
    }

    public ModeToggleListener(YxClassRoomActivity activity) {
        this.activity = activity;
    }
}
