// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by Maven Central:
// binds the picker's custom layout (title, buttons) once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
