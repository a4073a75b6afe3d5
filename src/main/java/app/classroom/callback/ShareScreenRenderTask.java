/*
 * Shows a shared screen in the student activity's share-screen area and runs on the UI thread. If
 * the CCStream supplies a SurfaceView, that view becomes shareScreenSurface, is taken from any old
 * parent, made visible, set on top and added to id_student_share_screen_container, and the task
 * returns. Without such a view, the subscribed stream is attached to the id_student_share_screen
 * renderer, and hideShareScreenOnLayout chooses whether the renderer and container end up shown.
 * shareScreenVisible and shareScreenSurface are the activity state it writes.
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

public final class ShareScreenRenderTask implements Runnable {
    public final ShareScreenCallback owner;
    public final CCStream stream;

    public ShareScreenRenderTask(ShareScreenCallback shareScreenCallback, CCStream cCStream) {
        this.owner = shareScreenCallback;
        this.stream = cCStream;
    }

    @Override
    public final void run() {
            // shareScreenVisible becomes true on both paths, before any view work and whether or
            // not attaching later succeeds.
            this.owner.activity.shareScreenVisible = true;
            // A stream with its own SurfaceView returns from inside this block. A null stream, or
            // one without a view, goes on to the renderer attach.
            if (this.stream != null && this.stream.getSurfaceView() != null) {
                // The new surface replaces any stored one, and each following step reads it back
                // from the activity field.
                this.owner.activity.shareScreenSurface = this.stream.getSurfaceView();
                SurfaceView shareSurface = this.owner.activity.shareScreenSurface;
                if (shareSurface != null) {
                    ViewParent parent = shareSurface.getParent();
                    // Any non-null parent is cast straight to ViewGroup, with no instanceof check,
                    // and the surface is removed from it so addView below accepts it.
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(this.owner.activity.shareScreenSurface);
                    }
                    SurfaceView shareSurface2 = this.owner.activity.shareScreenSurface;
                    if (shareSurface2 != null) {
                        shareSurface2.setVisibility(View.VISIBLE);
                        // The container is made VISIBLE before the surface goes in, and a missing
                        // cached view makes the check throw.
                        FrameLayout frameLayout = (FrameLayout) this.owner.activity._$_findCachedViewById(ResourceIds.id_student_share_screen_container);
                        Intrinsics.checkExpressionValueIsNotNull((Object) frameLayout, "id_student_share_screen_container");
                        frameLayout.setVisibility(View.VISIBLE);
                        SurfaceView shareSurface3 = this.owner.activity.shareScreenSurface;
                        if (shareSurface3 != null) {
                            // Both z-order flags are applied before the surface is added to the
                            // container.
                            shareSurface3.setZOrderOnTop(true);
                            SurfaceView shareSurface4 = this.owner.activity.shareScreenSurface;
                            if (shareSurface4 != null) {
                                shareSurface4.setZOrderMediaOverlay(true);
                                FrameLayout frameLayout2 = (FrameLayout) this.owner.activity._$_findCachedViewById(ResourceIds.id_student_share_screen_container);
                                // addView gets the surface read through the field once more, after
                                // its own null check.
                                SurfaceView shareSurface5 = this.owner.activity.shareScreenSurface;
                                if (shareSurface5 != null) {
                                    frameLayout2.addView(shareSurface5);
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
                Intrinsics.throwNpe();
                throw null;
            }
            try {
                if (false) {
                    throw (StreamException) null;
                }
                // Fallback path: a StreamException from attach is shown as a toast, and the
                // visibility update below still runs.
                this.owner.subscribeStream.getRemoteStream().attach((CCSurfaceRenderer) this.owner.activity._$_findCachedViewById(ResourceIds.id_student_share_screen));
            } catch (StreamException e) {
                this.owner.activity.showToast(e.getMessage());
            }
            // With hideShareScreenOnLayout the renderer and container become GONE (8). Otherwise both
            // become VISIBLE (0).
            if (this.owner.activity.hideShareScreenOnLayout) {
                CCSurfaceRenderer cCSurfaceRenderer = (CCSurfaceRenderer) this.owner.activity._$_findCachedViewById(ResourceIds.id_student_share_screen);
                Intrinsics.checkExpressionValueIsNotNull((Object) cCSurfaceRenderer, "id_student_share_screen");
                cCSurfaceRenderer.setVisibility(View.GONE);
                FrameLayout frameLayout3 = (FrameLayout) this.owner.activity._$_findCachedViewById(ResourceIds.id_student_share_screen_container);
                Intrinsics.checkExpressionValueIsNotNull((Object) frameLayout3, "id_student_share_screen_container");
                frameLayout3.setVisibility(View.GONE);
                return;
            }
            // With hideShareScreenOnLayout false, both views are shown at once. A missing cached
            // view throws from the check.
            CCSurfaceRenderer cCSurfaceRenderer2 = (CCSurfaceRenderer) this.owner.activity._$_findCachedViewById(ResourceIds.id_student_share_screen);
            Intrinsics.checkExpressionValueIsNotNull((Object) cCSurfaceRenderer2, "id_student_share_screen");
            cCSurfaceRenderer2.setVisibility(View.VISIBLE);
            FrameLayout frameLayout4 = (FrameLayout) this.owner.activity._$_findCachedViewById(ResourceIds.id_student_share_screen_container);
            Intrinsics.checkExpressionValueIsNotNull((Object) frameLayout4, "id_student_share_screen_container");
            frameLayout4.setVisibility(View.VISIBLE);
    }
}
