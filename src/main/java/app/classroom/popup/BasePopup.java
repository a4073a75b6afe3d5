/*
 * Serves as the base for full-screen, centred popups. The constructor inflates the subclass
 * layout, wires the outside view and the animated content view, builds a focusable PopupWindow and
 * then calls initViews. show and dismiss run the subclass's enter and exit animations on animView,
 * and the window itself closes only when the exit animation ends.
 */
package app.classroom.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import app.ids.ResourceIds;

public abstract class BasePopup implements View.OnClickListener {

	public Context context;
	public PopupDismissListener dismissListener;
	public boolean dismissing = false;
	public boolean dismissOnOutsideTap = false;
	public boolean backPressDismissable = false;
	public View contentView;//根视图
	public View animView;//内容视图
	public View outsideView;//外部视图
	public PopupWindow popupWindow;

	/**
	 * getLayoutId and initViews run inside this constructor, before subclass field initializers
	 * and constructor bodies; initViews must not rely on those, and a subclass field declared with
	 * an initializer would overwrite what initViews assigned. The layout must contain the outside
	 * and anim view ids.
	 */
	public BasePopup(Context context) {
		this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(getLayoutId(), null);
		outsideView = findView(ResourceIds.id_popup_window_outside_view);
		animView = findView(ResourceIds.id_popup_window_anim_view);
		ViewGroup.LayoutParams lp = animView.getLayoutParams();
		animView.setLayoutParams(lp);

		outsideView.setClickable(true);
		outsideView.setOnClickListener(this);

		animView.setOnClickListener(this);
		popupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Focus lets key events reach contentView's PopupKeyListener; the window's own animation
		// is turned off because animations run on animView.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(0);
		contentView.setFocusable(true);
		contentView.setFocusableInTouchMode(true);
		contentView.setOnKeyListener(new PopupKeyListener(this));
		initViews();
	}

	@Override
	public void onClick(View v) {
		// Outside taps close the popup only when enabled, and the dismissing flag stops repeated
		// taps from starting a second exit.
		if (v.getId() == ResourceIds.id_popup_window_outside_view && dismissOnOutsideTap) {
			if (!dismissing) {
				dismissing = true;
				dismiss();
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int id) {
		return (T) contentView.findViewById(id);
	}

    public boolean isShowing(){
        return popupWindow.isShowing();
    }
	/**
	 * Does nothing when the window is not showing; otherwise the exit animation plays first.
	 */
	public void dismiss() {
		if (popupWindow != null) {
			if (popupWindow.isShowing()) {
				Animation exitAnim = getExitAnimation();
				exitAnim.setAnimationListener(new PopupAnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						// The window closes only after the exit animation finishes, and then the
						// flag is reset.
						popupWindow.dismiss();
						dismissing = false;
					}
				});
				animView.startAnimation(exitAnim);
			}
		}
	}


    public void show(View anchor) {
        // A second show is a no-op, so the enter animation is not restarted.
        if (isShowing()) {
            return;
        }
        popupWindow.showAtLocation(anchor, Gravity.CENTER,0,0);
        animView.startAnimation(getEnterAnimation());
	}

	public abstract void initViews();

	public abstract int getLayoutId();

	public abstract Animation getEnterAnimation();

	public abstract Animation getExitAnimation();

	/**
	 * Leaves only onAnimationEnd for each listener to implement.
	 */
	public abstract class PopupAnimationListener implements Animation.AnimationListener{
		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}
	}

	public interface PopupDismissListener {
	}
}
