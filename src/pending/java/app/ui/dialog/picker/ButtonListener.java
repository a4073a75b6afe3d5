package app.ui.dialog.picker;

import android.view.View;

import d.e.a.i.d_2;

import s.q.b.Intrinsics;

/**
 * 0：取消按钮，1：确定按钮
 */
public final class ButtonListener implements View.OnClickListener {

    public final int which;
    public final Object binder;

    public ButtonListener(int which, Object binder) {
        this.which = which;
        this.binder = binder;
    }

    /**
     * Any value of which other than 0 or 1 throws a NullPointerException.
     */
    @Override
    public final void onClick(View v) {
        int i = which;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The binder must be a PickerBinder, and pickerView must already be set, or this
            // throws.
            d_2<Object> pickerView = ((PickerBinder) binder).picker.pickerView;
            if (pickerView == null) {
                Intrinsics.c("pvCustomOptions");
                throw null;
            }
            // Confirm runs g() and then a(); cancel runs only a().
            pickerView.g();
            pickerView.a();
            return;
        }
        d_2<Object> pickerView = ((PickerBinder) binder).picker.pickerView;
        if (pickerView == null) {
            Intrinsics.c("pvCustomOptions");
            throw null;
        }
        pickerView.a();
    }
}
