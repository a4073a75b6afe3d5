// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by Maven Central:
// how an options picker looks and where it reports.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public OnOptionsSelectListener optionsSelectListener;
    public CustomListener customListener;
    public boolean cyclic1, cyclic2, cyclic3;
    /** Layout shown above the wheels, bound by customListener. */
    public int layoutRes;
    /** The view the picker is shown in, over its other content. */
    public ViewGroup decorView;
    public Context context;
    public int bgColorWheel = 0xFFFFFFFF;
    /** In sp. */
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    /** Set by callers; a NumberPicker wheel has no setting for them, and the picker is never a dialog here. */
    public int textColorOut, dividerColor;
    public float lineSpacingMultiplier;
    public boolean isDialog;

    public static final int TYPE_PICKER_OPTIONS = 1;

    /** buildType 1: an options picker, the only kind this stand-in makes. */
    public PickerOptions(int buildType) {
    }
}
