/*
 * Small draggable popup, 120 by 90 dp, whose content view handles touches itself. A drag moves the
 * window with the finger. A touch that ends without dragging more than 4 pixels on either axis
 * counts as a tap and calls listener.onHide. Touch state lives in the fields: the down and last
 * raw coordinates, dragged, and multiTouch, which stops dragging once a second pointer appears.
 * This class has no show method; addView places content into floating_layout.
 */
package app.replay.ui.popup;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.ids.LayoutRes2;
import app.ids.ResourceIds;
import com.dravotec.huixue.library.utils.ScreenUtils;

public class FloatingWindow {
    public PopupWindow popupWindow;
    public Context context;
    public View contentView;
    public int width;
    public int height;
    public RelativeLayout layout;
    public float lastRawX;
    public float lastRawY;
    public float downRawX;
    public float downRawY;
    /**
     * Set when a second pointer appears and reset by a single-pointer down, so a two-finger
     * gesture does not move the window.
     */
    public boolean multiTouch = false;
    /**
     * Starts true, but each single-pointer down resets it to false before any move.
     */
    public boolean dragged = true;
    public FloatingWindow.OnHideListener listener;
    public int marginLeft = 0;
    /**
     * The initial value is replaced in the constructor and again at the end of each gesture.
     */
    public int maxY = 200;

    public FloatingWindow(Context context) {
        this.context = context;
        this.width = ScreenUtils.dpToPx(context, 120f);
        this.height = ScreenUtils.dpToPx(context, 90f);
        this.marginLeft = ScreenUtils.dpToPx(context, 10f);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        // Example: a 1920 px screen at density 2 gives 1920 - 180 - 112 = 1628.
        this.maxY = screenHeight - height - ScreenUtils.dpToPx(context, 56f);
        contentView = LayoutInflater.from(this.context).inflate(LayoutRes2.popup_window_floating, null);
        popupWindow = new PopupWindow(contentView, width, height);
        layout = (RelativeLayout) contentView.findViewById(ResourceIds.floating_layout);
        // Returning true for every event keeps the gesture routed to this listener, so MOVE and UP
        // arrive after DOWN.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        if (event.getPointerCount() == 1) {
                            multiTouch = false;
                        }

                        if (!multiTouch) {
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();

                            downRawX = event.getRawX();
                            downRawY = event.getRawY();

                            dragged = false;
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:

                        if (event.getPointerCount() > 1) {
                            multiTouch = true;
                        }

                        if (!multiTouch) {
                            dragged = true;
                            int dx = (int) (event.getRawX() - lastRawX);
                            lastRawX = event.getRawX();
                            int dy = (int) (event.getRawY() - lastRawY);
                            lastRawY = event.getRawY();

                            // lastRawX already holds the new position here, so the left edge goes
                            // to the finger plus the step minus half the width. For example,
                            // moving from 500 to 510 with a 240 px width gives 510 + 10 - 120 =
                            // 400.
                            popupWindow.update((int) lastRawX + dx - width / 2, (int) lastRawY + dy - height / 2, -1, -1, true);

                        }
                        break;

                    case MotionEvent.ACTION_UP:

                        if (event.getPointerCount() > 1) {
                            multiTouch = true;
                        }
                        if (!multiTouch) {
                            float upX = event.getRawX();
                            float upY = event.getRawY();
                            int moveXDistance = (int) (upX - downRawX);
                            int moveYDistance = (int) (upY - downRawY);
                            // anything but a drag beyond 4px on either axis counts as a click
                            if (dragged && (Math.abs(moveXDistance) > 4 || Math.abs(moveYDistance) > 4)) {
                            } else {
                                if (listener != null) {
                                    listener.onHide();
                                }
                            }
                            // Raw minus local coordinates gives the content view's screen origin,
                            // which overwrites marginLeft and maxY after each single-pointer
                            // gesture.
                            marginLeft = (int) (event.getRawX() - event.getX());
                            maxY = (int) (event.getRawY() - event.getY());
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    public void dismiss() {
        // Does nothing when the popup is absent or hidden, so repeated calls are harmless.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void addView(View view) {
        if (layout != null) {
            layout.addView(view);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public interface OnHideListener {
        void onHide();
    }
}
