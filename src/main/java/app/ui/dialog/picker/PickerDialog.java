/*
 * Builds a bottom single-wheel options picker from a list of items. It rejects null arguments,
 * fills PickerOptions with a custom layout, colors and sizes, then creates the OptionsPickerView.
 * The view is kept in a public field, where the button listeners read it later.
 */
package app.ui.dialog.picker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import app.ui.common.library.ColorIds;
import app.ui.common.library.LayoutIds;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 底部选择器 dialog
 */
public final class PickerDialog {

    public OptionsPickerView<Object> pickerView;

    @SuppressWarnings("unchecked")
    public PickerDialog(Context context,
                        String title,
                        OnOptionsSelectListener listener,
                        List<? extends Object> options1Items,
                        ViewGroup decorView) {
        // All five arguments are checked in order, and the first null one throws before anything
        // is built.
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (title == null) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            throw null;
        }
        if (listener == null) {
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            throw null;
        }
        if (options1Items == null) {
            Intrinsics.checkParameterIsNotNull(options1Items, "options1Items");
            throw null;
        }
        if (decorView == null) {
            Intrinsics.checkParameterIsNotNull(decorView, "decorView");
            throw null;
        }
        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        options.context = context;
        options.optionsSelectListener = listener;
        int layoutRes = LayoutIds.dialog_picker_options;
        // The binder is created while pickerView is still null, so it keeps this dialog and reads
        // the view only when a button is clicked.
        PickerBinder binder = new PickerBinder(this, title);
        options.layoutRes = layoutRes;
        options.customListener = binder;
        options.decorView = decorView;
        options.bgColorWheel = ContextCompat.getColor(context, ColorIds.c03);
        // The cyclic flags are set false on all three wheels, so none of them wraps from the last
        // item back to the first.
        options.cyclic1 = false;
        options.cyclic2 = false;
        options.cyclic3 = false;
        options.textSizeContent = 14;
        options.textColorCenter = ContextCompat.getColor(context, ColorIds.r12);
        options.textColorOut = ContextCompat.getColor(context, ColorIds.c09);
        options.lineSpacingMultiplier = 2.0F;
        // A color int of 0 is fully transparent, which hides the divider lines.
        options.dividerColor = 0;
        // isDialog false keeps the picker from being shown as a separate dialog. The decorView set
        // above is where it attaches instead.
        options.isDialog = false;
        pickerView = new OptionsPickerView<>(options);
        // Only the first level gets items; the null second and third levels leave a single wheel.
        pickerView.setPicker((List<Object>) options1Items, null, null);
    }
}
