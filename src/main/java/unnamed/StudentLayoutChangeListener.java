/*
 * Hides a student screen's video panels when a watched view is laid out; the mode chooses the
 * panel. Mode 0 hides the share-screen renderer, its container and any extra share-screen surface.
 * Mode 1 hides the hasImprove renderer and any extra improve surface. Each branch runs only while
 * its hide flag on StudentActivity is true, and then records the panel as not visible. Layout
 * changes fire on every layout pass, so the hiding repeats on each pass while the flag stays true.
 */
package unnamed;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.dravotec.cloundclass.activity.StudentActivity;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;

import app.ids.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

public final class StudentLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int mode;
    /**
     * Cast to StudentActivity in each branch.
     */
    public final Object target;

    public StudentLayoutChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(
            View it,
            int left,
            int top,
            int right,
            int bottom,
            int leftWrap,
            int topWrap,
            int rightWrap,
            int bottomWrap
    ) {
        // Reused for both the cached renderer and the activity's extra surface, since both are
        // SurfaceViews.
        SurfaceView surfaceView;
        switch (this.mode) {
            case 0:
                // Checked on every layout change; with the flag false the callback does nothing.
                if (((StudentActivity)this.target).hideShareScreenOnLayout) {
                    surfaceView = (CCSurfaceRenderer)((StudentActivity)this.target)._$_findCachedViewById(ResourceIds.id_student_share_screen);
                    Intrinsics.checkExpressionValueIsNotNull(surfaceView, "id_student_share_screen");
                    // GONE, so the renderer and its container take no layout space.
                    surfaceView.setVisibility(View.GONE);
                    FrameLayout container = (FrameLayout)((StudentActivity)this.target)._$_findCachedViewById(ResourceIds.id_student_share_screen_container);
                    Intrinsics.checkExpressionValueIsNotNull(container, "id_student_share_screen_container");
                    container.setVisibility(View.GONE);
                    // The extra surface may be null, so it is hidden only when present.
                    if (((StudentActivity)this.target).shareScreenSurface != null) {
                        surfaceView = ((StudentActivity)this.target).shareScreenSurface;
                        if (surfaceView != null) {
                            surfaceView.setVisibility(View.GONE);
                        }
                    }

                    ((StudentActivity)this.target).shareScreenVisible = false;
                }
                break;
            case 1:
                // Same pattern for the improve panel, except that no container is hidden: only the
                // renderer and the extra surface.
                if (((StudentActivity)this.target).hideImproveOnLayout) {
                    surfaceView = (CCSurfaceRenderer)((StudentActivity)this.target)._$_findCachedViewById(ResourceIds.id_student_hasImprove);
                    Intrinsics.checkExpressionValueIsNotNull(surfaceView, "id_student_hasImprove");
                    surfaceView.setVisibility(View.GONE);
                    surfaceView = (CCSurfaceRenderer)((StudentActivity)this.target)._$_findCachedViewById(ResourceIds.id_student_hasImprove);
                    Intrinsics.checkExpressionValueIsNotNull(surfaceView, "id_student_hasImprove");
                    surfaceView.setVisibility(View.GONE);
                    if (((StudentActivity)this.target).improveSurface != null) {
                        surfaceView = ((StudentActivity)this.target).improveSurface;
                        if (surfaceView != null) {
                            surfaceView.setVisibility(View.GONE);
                        }
                    }

                    ((StudentActivity)this.target).improveVisible = false;
                }
                break;
            default:
                // Modes other than 0 and 1 throw a NullPointerException.
                throw null;
        }

    }
}
