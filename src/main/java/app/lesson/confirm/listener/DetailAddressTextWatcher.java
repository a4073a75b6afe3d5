/*
 * Caps the detail-address field of a ConfirmOneFragment at 30 characters and keeps a
 * remaining-count label in step with it. onTextChanged stores the latest text in the fragment's
 * beforeText. afterTextChanged then reads that field, records the cursor range on the fragment,
 * removes the newest character when the text is over the limit, and writes the count. All state
 * lives on the shared fragment, so the two callbacks communicate only through its beforeText,
 * selectionStart and selectionEnd fields.
 */
package app.lesson.confirm.listener;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.dravotec.huixue.lesson.contract.confirm.ConfirmOneFragment;

import app.lesson.R;
import kotlin.jvm.internal.Intrinsics;

public final class DetailAddressTextWatcher implements TextWatcher {
    public final ConfirmOneFragment fragment;

    public DetailAddressTextWatcher(ConfirmOneFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void afterTextChanged(Editable editable) {
        EditText detailAddressEt = (EditText) fragment._$_findCachedViewById(R.id.detailAddressEt);
        Intrinsics.checkExpressionValueIsNotNull(detailAddressEt, "detailAddressEt");
        // selectionStart and selectionEnd hold the selection start and end after the edit.
        fragment.selectionStart = detailAddressEt.getSelectionStart();
        EditText detailAddressEt2 = (EditText) fragment._$_findCachedViewById(R.id.detailAddressEt);
        Intrinsics.checkExpressionValueIsNotNull(detailAddressEt2, "detailAddressEt");
        fragment.selectionEnd = detailAddressEt2.getSelectionEnd();
        // beforeText is set in onTextChanged, which Android calls before afterTextChanged, so it
        // holds the text just entered.
        if ((fragment.beforeText != null ? fragment.beforeText.length() : 0) > 30) {
            fragment.toast("\u53ea\u80fd\u8f93\u5165\u4e09\u5341\u4e2a\u5b57");
            if (editable != null) {
                // Deletes from one before the cursor start to the cursor end. With a collapsed
                // cursor at 31 after typing a 31st character, this removes index 30 to 31, which
                // is the character just typed.
                editable.delete(fragment.selectionStart - 1, fragment.selectionEnd);
            }
            EditText detailAddressEt3 =
                    (EditText) fragment._$_findCachedViewById(R.id.detailAddressEt);
            Intrinsics.checkExpressionValueIsNotNull(detailAddressEt3, "detailAddressEt");
            // Setting the text runs this watcher again, so beforeText is refreshed from the
            // trimmed content.
            detailAddressEt3.setText(editable);
        }
        TextView wordsCountTv = (TextView) fragment._$_findCachedViewById(R.id.wordsCountTv);
        Intrinsics.checkExpressionValueIsNotNull(wordsCountTv, "wordsCountTv");
        // A null beforeText counts as empty and gives "30/30". Twelve characters give 30 - 12 =
        // 18, shown as "18/30".
        int length = 30;
        if (fragment.beforeText != null) {
            length -= fragment.beforeText.length();
        }

        wordsCountTv.setText(String.valueOf(length) + "/" + "30");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.beforeText = s;
    }
}
