package app.ui.dialog.picker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import app.ui.common.library.ColorIds;
import app.ui.common.library.LayoutIds;

import d.e.a.i.d_2;

import java.util.List;

import s.q.b.Intrinsics;

/**
 * 底部选择器 dialog
 */
public final class PickerDialog {

    public d_2<Object> pickerView;

    @SuppressWarnings("unchecked")
    public PickerDialog(Context context,
                        String title,
                        d.e.a.h.d_2 listener,
                        List<? extends Object> options1Items,
                        ViewGroup decorView) {
        // Every argument is required; a null one throws before any picker state is built.
        if (context == null) {
            Intrinsics.a("context");
            throw null;
        }
        if (title == null) {
            Intrinsics.a("title");
            throw null;
        }
        if (listener == null) {
            Intrinsics.a("listener");
            throw null;
        }
        if (options1Items == null) {
            Intrinsics.a("options1Items");
            throw null;
        }
        if (decorView == null) {
            Intrinsics.a("decorView");
            throw null;
        }
        d.e.a.g.a options = new d.e.a.g.a(1);
        options.t = context;
        options.a = listener;
        int layoutRes = LayoutIds.dialog_picker_options;
        // The binder keeps this dialog, not the picker view, because pickerView is assigned only
        // below; ButtonListener reads it when a button is clicked.
        PickerBinder binder = new PickerBinder(this, title);
        options.r = layoutRes;
        options.d_4 = binder;
        options.s = decorView;
        options.A = ContextCompat.getColor(context, ColorIds.c03);
        options.n = false;
        options.o = false;
        options.p = false;
        options.E = 14;
        options.G = ContextCompat.getColor(context, ColorIds.r12);
        options.F = ContextCompat.getColor(context, ColorIds.c09);
        options.J = 2.0F;
        options.H = 0;
        options.K = false;
        // pickerView is null until this line.
        pickerView = new d_2<>(options);
        // Only the first column gets items; the second and third are passed as null.
        pickerView.a((List<Object>) options1Items, null, null);
    }
}
