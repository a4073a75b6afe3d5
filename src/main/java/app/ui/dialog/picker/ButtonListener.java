/*
 * Handles clicks on the picker's custom buttons. It reaches the OptionsPickerView through the
 * PickerBinder that created it, reading the view at click time.
 */
package app.ui.dialog.picker;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 0：取消按钮，1：确定按钮
 */
public final class ButtonListener implements View.OnClickListener {

    public final int which;
    /**
     * Typed Object but always cast to PickerBinder on click; any other type throws
     * ClassCastException.
     */
    public final Object binder;

    public ButtonListener(int which, Object binder) {
        this.which = which;
        this.binder = binder;
    }

    @Override
    public final void onClick(View v) {
        int i = which;
        if (i != 0) {
            if (i != 1) {
                // Any value other than 0 or 1 throws a NullPointerException here.
                throw null;
            }
            OptionsPickerView<Object> pickerView = ((PickerBinder) binder).picker.pickerView;
            // If the picker view is still null when clicked, this throws an uninitialized-property
            // exception naming it.
            if (pickerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pvCustomOptions");
                throw null;
            }
            // Confirm runs returnData() and then dismiss(); cancel runs only dismiss().
            pickerView.returnData();
            pickerView.dismiss();
            return;
        }
        OptionsPickerView<Object> pickerView = ((PickerBinder) binder).picker.pickerView;
        if (pickerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pvCustomOptions");
            throw null;
        }
        pickerView.dismiss();
    }
}
