/*
 * Base for full-screen animated popups. The constructor inflates the subclass layout, wires an
 * outside view and an inner animated view to clicks, wraps the content in a focusable PopupWindow,
 * and then calls init. show places the window centred and plays the subclass's show animation on
 * the inner view. dismiss plays the dismiss animation and closes the window only when that
 * animation ends, then clears dismissing and notifies the optional listener. Back presses go
 * through BackKeyListener, which checks dismissible, while taps on the outside view check
 * dismissOnOutsideTouch.
 */
package app.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import app.ids.ResourceIds;

public abstract class BasePopupWindow implements View.OnClickListener {
    public PopupWindow popupWindow;
    public View contentView;
    public View outsideView;
    public View animView;
    public Context context;
    /**
     * Both close gates start false, so unless a subclass sets them, neither the back key nor
     * outside taps close the popup, and only a direct dismiss() call does.
     */
    public boolean dismissOnOutsideTouch = false;
    public boolean dismissing = false;
    public boolean dismissible = false;
    public DismissListener dismissListener;

    public BasePopupWindow(Context context) {
        this.context = context;
        // getLayoutId and init are called from this constructor, before any subclass field
        // initialisers run, so neither may rely on subclass fields set at declaration.
        contentView = LayoutInflater.from(this.context).inflate(getLayoutId(), null);

        // The layout must contain both ids. A missing one leaves a null view, and the calls just
        // below then throw a NullPointerException.
        outsideView = findView(ResourceIds.id_popup_window_outside_view);
        animView = findView(ResourceIds.id_popup_window_anim_view);
        ViewGroup.LayoutParams layoutParams = animView.getLayoutParams();
        animView.setLayoutParams(layoutParams);

        outsideView.setClickable(true);
        outsideView.setOnClickListener(this);
        // animView gets this listener too, so taps on the inner content are consumed there.
        // onClick acts only on the outside id, so those taps never dismiss.
        animView.setOnClickListener(this);
        // -1 is MATCH_PARENT for width and height, so the window fills the screen and taps beyond
        // the content land on outsideView.
        popupWindow = new PopupWindow(contentView, -1, -1);
        // The window is focusable so its content can receive key events. Its own outside-touch
        // handling and animation are turned off, because closing and animating are driven by the
        // views.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(0);

        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // The content view needs focus, including in touch mode, to receive the back key that this
        // listener handles.
        contentView.setOnKeyListener(new BackKeyListener(this));
        init();
    }

    public abstract int getLayoutId();

    public abstract void init();

    /**
     * Called on every show. The dismiss animation below has its listener replaced by dismiss, so
     * any listener a subclass sets on it is dropped.
     */
    public abstract Animation getShowAnimation();

    public abstract Animation getDismissAnimation();

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) contentView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        // dismissing stops repeated outside taps from starting several dismiss animations, and it
        // is cleared when the animation ends. Only this path sets it; the back key path does not.
        if (v.getId() == ResourceIds.id_popup_window_outside_view && dismissOnOutsideTouch && !dismissing) {
            dismissing = true;
            dismiss();
        }
    }

    public void show(View parent) {
        // A second show while visible does nothing, so the show animation is not restarted.
        if (isShowing()) {
            return;
        }
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        Animation animation = getShowAnimation();
        animView.startAnimation(animation);
    }

    public void dismiss() {

        // Calling dismiss while hidden does nothing, and no listener is notified.
        if (popupWindow != null && popupWindow.isShowing()) {
            Animation animation = getDismissAnimation();
            // the window is only dismissed once the exit animation has finished
            animation.setAnimationListener(new BaseAnimationListener(null) {

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The window closes first, then dismissing is cleared so later outside taps
                    // work again, and only then is the listener told.
                    popupWindow.dismiss();
                    dismissing = false;
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
            });
            animView.startAnimation(animation);
        }
    }

    public interface DismissListener {
        void onDismiss();
    }


    /**
     * Adapter with empty start and repeat callbacks, so anonymous subclasses override only
     * onAnimationEnd. The constructor argument is ignored, and dismiss passes null.
     */
    public abstract class BaseAnimationListener implements Animation.AnimationListener {
        public BaseAnimationListener(BackKeyListener backKeyListener) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }
    }
}
