/*
 * Detects soft keyboard show, hide and resize on each global layout pass of a root view and
 * reports them through the callback. It compares the app display size with the real display size
 * to find a navigation bar and stores the bottom bar's height in the helper. Any gap below the
 * visible frame that is taller than that bar is treated as the keyboard. keyboardShown keeps the
 * last reported state, so callbacks fire only on transitions or offset changes.
 */
package app.audio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;

public class SoftKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SoftKeyboardHelper helper;
    public final View rootView;
    public final Activity activity;
    public final SoftKeyboardHelper.OnSoftKeyBoardChangeListener callback;
    public boolean keyboardShown;

    public SoftKeyboardLayoutListener(SoftKeyboardHelper helper, View rootView, Activity activity, SoftKeyboardHelper.OnSoftKeyBoardChangeListener callback) {
        this.helper = helper;
        this.rootView = rootView;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        // Registers itself in the helper on every pass, so the helper can reach the listener once
        // layout passes start.
        this.helper.layoutListener = this;
        Rect visibleDisplayFrameRect = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleDisplayFrameRect);
        // 屏幕高度
        int screenHeight = rootView.getRootView().getHeight();
        // the navigation bar is the difference between the usable and the real display size
        Point point = new Point();
        WindowManager defaultDisplay = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        // getSize gives the size available to the app, which can exclude the navigation bar, while
        // point1 below receives the full physical size.
        defaultDisplay.getDefaultDisplay().getSize(point);
        Point point1 = new Point();
        WindowManager defaultDisplay2 = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        Display display1 = defaultDisplay2.getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= 17) {
            display1.getRealSize(point1);
        } else {
            try {
                // Before API 17 the raw size is read by reflection. If that fails, point1 stays
                // 0,0, neither comparison below succeeds, and no navigation bar is assumed.
                point1.x = ((Integer) Display.class.getMethod("getRawWidth").invoke(display1));
                point1.y = ((Integer) Display.class.getMethod("getRawHeight").invoke(display1));
            } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                ;
            }
        }

        Point navigationBarSize;
        boolean hasNavigationBar;
        boolean isNavigationAtSide;
        // A narrower usable width means the bar sits at the side; a shorter usable height means it
        // sits at the bottom.
        if (point.x < point1.x) {
            navigationBarSize = new Point(point1.x - point.x, point.y);
            hasNavigationBar = true;
            isNavigationAtSide = true;
        } else if (point.y < point1.y) {
            navigationBarSize = new Point(point.x, point1.y - point.y);
            hasNavigationBar = true;
            isNavigationAtSide = false;
        } else {
            navigationBarSize = new Point();
            hasNavigationBar = false;
            isNavigationAtSide = false;
        }

        int navigationBarHeight = 0;
        // Only a bottom bar takes space under the keyboard, so a side bar leaves the height at 0.
        if (hasNavigationBar && !isNavigationAtSide) {
            if (this.helper.isLandscape(this.activity)) {
                // In landscape, the smaller dimension of the bar is taken as its height.
                navigationBarHeight = Math.min(navigationBarSize.x, navigationBarSize.y);
            } else {
                navigationBarHeight = navigationBarSize.y;
            }
        }
        this.helper.navigationBarHeight = navigationBarHeight;

        // Example: a root height of 1920 and a visible bottom of 1000 give 920; with a 120 px bar,
        // the offset becomes 800.
        int keyboardHeight = screenHeight - visibleDisplayFrameRect.bottom;

        boolean offsetChanged = false;
        int prevOffset = 0;
        if (keyboardHeight > this.helper.navigationBarHeight) {
            // keyboardOffset is updated only while the gap exceeds the bar, so a hide reports the
            // last offset seen while open.
            prevOffset = this.helper.keyboardOffset;
            this.helper.keyboardOffset = keyboardHeight - this.helper.navigationBarHeight;
            offsetChanged = prevOffset != this.helper.keyboardOffset;
        }

        if (this.keyboardShown) {
            if (keyboardHeight <= this.helper.navigationBarHeight) {
                this.keyboardShown = false;
                this.callback.onSoftKeyBoardChange(this.helper.keyboardOffset, false, 0);
            } else if (offsetChanged) {
                // Continuing the example, a visible bottom of 1100 gives an offset of 700 and a
                // delta of 800 - 700 = 100.
                this.callback.onSoftKeyBoardChange(this.helper.keyboardOffset, true, prevOffset - this.helper.keyboardOffset);
            }
        } else if (keyboardHeight > this.helper.navigationBarHeight) {
            this.keyboardShown = true;
            // Opening reports delta 0, as closing does.
            this.callback.onSoftKeyBoardChange(this.helper.keyboardOffset, true, 0);
        }
    }
}
