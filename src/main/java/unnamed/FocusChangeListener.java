package unnamed;

import android.view.View;
import android.widget.EditText;

import com.dravotec.huixue.lesson.contract.confirm.ConfirmOneFragment;
import com.dravotec.huixue.library.data.channel.cache.impl.ContractConfirmCacheImpl;

/**
 * Stores a field of the real-name form in the contract cache when it loses focus; index picks the
 * key ConfirmOneFragment restores the field from.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    private static final String[] KEYS = {"key_username", "key_idNumber", "key_relationship", "key_email", "key_detail_address"};

    public final int index;
    public final ConfirmOneFragment fragment;

    public FocusChangeListener(int index, ConfirmOneFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            ((ContractConfirmCacheImpl) fragment.getCacheStore()).getYxSP()
                    .putString(KEYS[index], ((EditText) v).getText().toString());
        }
    }
}
