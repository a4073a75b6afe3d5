/*
 * Shows a subscribed remote stream in the student activity's improve area and runs on the UI
 * thread. If the CCStream carries its own SurfaceView, that view is stored in improveSurface,
 * moved into the id_student_hasImprove_container frame and raised on top, and the task returns.
 * Otherwise the SubscribeRemoteStream is attached to the id_student_hasImprove renderer, and
 * hideImproveOnLayout decides whether the renderer and its frame are shown. improveVisible and
 * improveSurface are state this task writes on the activity.
 */
package app.classroom.callback;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.exception.StreamException;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;

import app.ids.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteVideoRenderTask implements Runnable {
    public final RemoteVideoCallback owner;
    public final CCStream stream;

    public RemoteVideoRenderTask(RemoteVideoCallback remoteVideoCallback, CCStream cCStream) {
        this.owner = remoteVideoCallback;
        this.stream = cCStream;
    }

    @Override
    public final void run() {
            // improveVisible is set before the branch, so it is true after either path, including
            // when attaching fails.
            this.owner.activity.improveVisible = true;
            // Path choice: a non-null stream with a SurfaceView uses the direct-view path. A null
            // stream, or one whose getSurfaceView() is null, falls through to the renderer attach
            // below.
            if (this.stream != null && this.stream.getSurfaceView() != null) {
                // Any earlier improveSurface is replaced. Every later step reads the view back
                // through this field.
                this.owner.activity.improveSurface = this.stream.getSurfaceView();
                SurfaceView improveView = this.owner.activity.improveSurface;
                if (improveView != null) {
                    ViewParent parent = improveView.getParent();
                    // A parent that is not a ViewGroup is treated as having no parent. Otherwise
                    // the view is removed from it first, because addView throws
                    // IllegalStateException for a child that still has a parent.
                    if (!(parent instanceof ViewGroup)) {
                        parent = null;
                    }
                    ViewGroup viewGroup = (ViewGroup) parent;
                    if (viewGroup != null) {
                        viewGroup.removeView(this.owner.activity.improveSurface);
                    }
                    SurfaceView improveView2 = this.owner.activity.improveSurface;
                    if (improveView2 != null) {
                        improveView2.setVisibility(View.VISIBLE);
                        // The container comes from the activity's view cache and is made VISIBLE
                        // before the surface is added. A missing view makes the check throw.
                        FrameLayout frameLayout = (FrameLayout) this.owner.activity._$_findCachedViewById(ResourceIds.id_student_hasImprove_container);
                        Intrinsics.checkExpressionValueIsNotNull((Object) frameLayout, "id_student_hasImprove_container");
                        frameLayout.setVisibility(View.VISIBLE);
                        SurfaceView improveView3 = this.owner.activity.improveSurface;
                        if (improveView3 != null) {
                            // Both z-order flags are set while the view is detached, just before
                            // it is added to the container.
                            improveView3.setZOrderOnTop(true);
                            SurfaceView improveView4 = this.owner.activity.improveSurface;
                            if (improveView4 != null) {
                                improveView4.setZOrderMediaOverlay(true);
                                ((FrameLayout) this.owner.activity._$_findCachedViewById(ResourceIds.id_student_hasImprove_container)).addView(this.owner.activity.improveSurface);
                                return;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            try {
                if (false) {
                    throw (StreamException) null;
                }
                // Renderer path: attach may throw StreamException, and its message is toasted. The
                // visibility update below runs either way, so the area can be shown even when
                // attaching failed.
                this.owner.subscribeStream.getRemoteStream().attach((CCSurfaceRenderer) this.owner.activity._$_findCachedViewById(ResourceIds.id_student_hasImprove));
            } catch (StreamException e) {
                this.owner.activity.showToast(e.getMessage());
            }
            // With hideImproveOnLayout the renderer and container become GONE (8). Otherwise both
            // become VISIBLE (0).
            if (this.owner.activity.hideImproveOnLayout) {
                CCSurfaceRenderer cCSurfaceRenderer = (CCSurfaceRenderer) this.owner.activity._$_findCachedViewById(ResourceIds.id_student_hasImprove);
                Intrinsics.checkExpressionValueIsNotNull((Object) cCSurfaceRenderer, "id_student_hasImprove");
                cCSurfaceRenderer.setVisibility(View.GONE);
                FrameLayout frameLayout2 = (FrameLayout) this.owner.activity._$_findCachedViewById(ResourceIds.id_student_hasImprove_container);
                Intrinsics.checkExpressionValueIsNotNull((Object) frameLayout2, "id_student_hasImprove_container");
                frameLayout2.setVisibility(View.GONE);
                return;
            }
            // With the flag clear, the renderer is shown before its container. Each lookup throws
            // if the cached view is missing.
            CCSurfaceRenderer cCSurfaceRenderer2 = (CCSurfaceRenderer) this.owner.activity._$_findCachedViewById(ResourceIds.id_student_hasImprove);
            Intrinsics.checkExpressionValueIsNotNull((Object) cCSurfaceRenderer2, "id_student_hasImprove");
            cCSurfaceRenderer2.setVisibility(View.VISIBLE);
            FrameLayout frameLayout3 = (FrameLayout) this.owner.activity._$_findCachedViewById(ResourceIds.id_student_hasImprove_container);
            Intrinsics.checkExpressionValueIsNotNull((Object) frameLayout3, "id_student_hasImprove_container");
            frameLayout3.setVisibility(View.VISIBLE);
    }
}
