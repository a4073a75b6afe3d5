/*
 * A SurfaceView that adds nothing beyond the two standard view constructors. Its deprecated
 * setMirror, release and cleanFrame methods have empty bodies and do nothing when called.
 */
package com.bokecc.sskt.base.renderer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CCSurfaceRenderer extends SurfaceView {

    public CCSurfaceRenderer(Context context) {
        super(context);
    }
    public CCSurfaceRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Deprecated
    public void setMirror(boolean mirror) {
    }
    @Deprecated
    public void release() {
    }
    @Deprecated
    public void cleanFrame() {
    }

}
