/*
 * Fills the picker's custom layout: sets the title text and wires the cancel and confirm buttons
 * to ButtonListener with indexes 0 and 1. The picker library calls customLayout with the inflated
 * view.
 */
package app.ui.dialog.picker;

import android.view.View;
import android.widget.TextView;

import app.ui.resource.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * 绑定数据
 */
public final class PickerBinder implements com.bigkoo.pickerview.listener.CustomListener {

    /**
     * This is a back-reference rather than the picker view itself, because PickerDialog builds
     * this binder before it assigns pickerView. Reading it through the dialog at click time sees
     * the finished view.
     */
    public final PickerDialog picker;
    public final String title;

    public PickerBinder(PickerDialog picker, String title) {
        this.picker = picker;
        this.title = title;
    }

    @Override
    public final void customLayout(View v) {
        TextView pickerTitle = null;
        // With a null view nothing is looked up, so no title is set and no listener is attached.
        if (v != null) {
            View found = v.findViewById(ViewIds.pickerTitle);
            // If the layout lacks any of the three ids, the lookup returns null and this check
            // throws.
            Intrinsics.checkExpressionValueIsNotNull(found, "findViewById(id)");
            pickerTitle = (TextView) found;
        }
        TextView cancelBtn = null;
        if (v != null) {
            View found = v.findViewById(ViewIds.cancelBtn);
            Intrinsics.checkExpressionValueIsNotNull(found, "findViewById(id)");
            cancelBtn = (TextView) found;
        }
        TextView okBtn = null;
        if (v != null) {
            View found = v.findViewById(ViewIds.okBtn);
            Intrinsics.checkExpressionValueIsNotNull(found, "findViewById(id)");
            okBtn = (TextView) found;
        }

        if (pickerTitle != null) {
            pickerTitle.setText(title);
        }

        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(new ButtonListener(0, this));
        }
        if (okBtn != null) {
            okBtn.setOnClickListener(new ButtonListener(1, this));
        }
    }
}
