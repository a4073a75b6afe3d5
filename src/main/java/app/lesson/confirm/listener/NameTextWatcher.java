/*
 * Rewrites the nameEt field of a ConfirmOneFragment whenever its text differs from what
 * filterChinese returns for it, then moves the cursor to the end of the filtered text.
 */
package app.lesson.confirm.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dravotec.huixue.lesson.contract.confirm.ConfirmOneFragment;

import app.lesson.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps nameEt limited to whatever filterChinese returns.
 */
public final class NameTextWatcher implements TextWatcher {
    public final ConfirmOneFragment fragment;

    public NameTextWatcher(ConfirmOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable text) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText nameEt = (EditText) fragment._$_findCachedViewById(R.id.nameEt);
        Intrinsics.checkExpressionValueIsNotNull(nameEt, "nameEt");
        String result = nameEt.getText().toString();
        // The comparison uses areEqual, so a null result from filterChinese also counts as a
        // difference. The setText below fires onTextChanged again, and that cycle ends once the
        // text matches its filtered form.
        if (!Intrinsics.areEqual(result, fragment.filterChinese(result))) {
            ((EditText) fragment._$_findCachedViewById(R.id.nameEt)).setText(fragment.filterChinese(result));
            String filtered = fragment.filterChinese(result);
            ((EditText) fragment._$_findCachedViewById(R.id.nameEt)).setSelection(filtered != null ? filtered.length() : 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
