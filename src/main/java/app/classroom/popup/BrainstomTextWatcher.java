/*
 * Enables the brainstorm commit button whenever the input holds any characters and disables it
 * when the input is empty; whitespace counts, and the commit handler does the trimming.
 */
package app.classroom.popup;

import android.text.Editable;
import android.text.TextWatcher;

public class BrainstomTextWatcher implements TextWatcher {

    public final BrainstomPopup popup;

    public BrainstomTextWatcher(BrainstomPopup popup) {
        this.popup = popup;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        popup.commitButton.setEnabled(editable.length() != 0);
    }
}
