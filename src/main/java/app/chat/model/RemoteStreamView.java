/*
 * Mutable record that pairs a subscribed remote stream with its renderer and surface view, plus
 * display settings. Every field is public, so the getters and direct field access see the same
 * state. The defaults are not mirrored, zOrder 0, scaleType 1, unmuted and visible.
 */
package app.chat.model;

import android.view.SurfaceView;

import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;

public class RemoteStreamView {
    public SubscribeRemoteStream stream;
    public CCSurfaceRenderer renderer;
    public boolean mirror = false;
    public int zOrder = 0;
    public int scaleType = 1;
    public SurfaceView surfaceView;
    public boolean muted = false;
    public boolean visible = true;

    public int getZOrder() {
        return zOrder;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public CCSurfaceRenderer getRenderer() {
        return renderer;
    }

    public SubscribeRemoteStream getStream() {
        return stream;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public boolean isVisible() {
        return visible;
    }
}
