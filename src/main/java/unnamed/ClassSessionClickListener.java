/*
 * Handles the whiteboard toolbar of the classroom. Mode 0 shows the paint color panel, 1 and 2
 * clear the drawing or the document through the document manager, and 3 and 4 turn pages. On each
 * click the target is cast to YxClassRoomActivity and its class session to ClassSessionImpl.
 */
package unnamed;

import android.view.View;

import com.dravotec.saas.YxClassRoomActivity;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.allalix.yxclassplatform.ClassSessionImpl;

import app.classroom.ColorPanel;
import com.cpiz.android.bubbleview.BubblePopupWindow;
import kotlin.jvm.internal.Intrinsics;

public final class ClassSessionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClassSessionClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                ColorPanel instance = ((YxClassRoomActivity)this.target).getDrawPaintHelper();
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // The color panel's bubble popup must already be built; if it is null, throwNpe
                // fails the click with a NullPointerException.
                BubblePopupWindow bubbleDrawer = instance.bubbleDrawer;
                if (bubbleDrawer == null) {
                    Intrinsics.throwNpe();
                }

                // The popup is anchored to the clicked view with its arrow pointing up.
                bubbleDrawer.showArrowTo(it, BubbleStyle.ArrowDirection.Up, 20);
                return;
            case 1:
                ((ClassSessionImpl)((YxClassRoomActivity)this.target).classSession).documentImpl.getManager().clearDrawing();
                return;
            case 2:
                ((ClassSessionImpl)((YxClassRoomActivity)this.target).classSession).documentImpl.getManager().cleanDocument();
                return;
            case 3:
                ((ClassSessionImpl)((YxClassRoomActivity)this.target).classSession).documentImpl.prevPage();
                return;
            case 4:
                ((ClassSessionImpl)((YxClassRoomActivity)this.target).classSession).documentImpl.nextPage();
                return;
            default:
                // Unknown modes throw a NullPointerException.
                throw null;
        }

    }
}
