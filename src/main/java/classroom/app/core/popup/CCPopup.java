package classroom.app.core.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.ids.R;
import app.replay.ui.toast.CommonUtils;
import app.ui.popup.BasePopupWindow;

/** The CC classroom popups: a title, a text, a tip, a list and confirm/cancel buttons on one layout. */
public abstract class CCPopup extends BasePopupWindow {
    public TextView titleText;
    public TextView contentText;
    public TextView tipText;
    public ListView listView;
    public Button confirmButton;
    public Button cancelButton;

    public CCPopup(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cc_popup_student;
    }

    @Override
    public void init() {
        titleText = findView(R.id.cc_popup_title);
        contentText = findView(R.id.cc_popup_content);
        tipText = findView(R.id.cc_popup_tip);
        listView = findView(R.id.cc_popup_list);
        confirmButton = findView(R.id.cc_popup_confirm);
        cancelButton = findView(R.id.cc_popup_cancel);
        confirmButton.setOnClickListener(v -> onConfirm());
        cancelButton.setOnClickListener(v -> dismiss());
    }

    public void onConfirm() {
        dismiss();
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void close() {
        dismiss();
    }

    public void show(String title, String content, View parent) {
        titleText.setText(title);
        contentText.setText(content);
        show(parent);
    }

    @Override
    public Animation getShowAnimation() {
        return CommonUtils.createScaleOutAnimation();
    }

    @Override
    public Animation getDismissAnimation() {
        return CommonUtils.createFadeInAnimation();
    }
}
