/*
 * Handles only request code 11 and turns the login activity's result into at most one onAuthResult
 * call on the stored callback. A non-empty token wins over a name and key pair. With neither, the
 * callback gets FAILE and a null account; a non-OK result gives CANCEL and a null account. Nothing
 * is reported when callback is null.
 */
package app.login.hfs;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.dravotec.huixue.library.utils.hfslogin.AuthCode;

import java.util.HashMap;


import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HfsAuthCallbackFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    public HashMap _$_findViewCache;
    /**
     * Set from outside; each branch below checks it for null and does nothing when it is unset.
     */
    public HfsLoginHelper.Callback callback;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final HfsAuthCallbackFragment newInstance() {
            return new HfsAuthCallbackFragment();
        }
    }

    @Override // android.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // android.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        HfsLoginHelper.Callback callback2;
        AuthCode code;
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes reach only the superclass call.
        if (requestCode == 11) {
            // Any result code but RESULT_OK is reported as CANCEL.
            if (resultCode != Activity.RESULT_OK) {
                callback2 = this.callback;
                if (callback2 == null) {
                    return;
                }
                code = AuthCode.CANCEL;
            } else {
                String name = data != null ? data.getStringExtra("name") : null;
                String key = data != null ? data.getStringExtra("key") : null;
                String token = data != null ? data.getStringExtra("token") : null;
                // A non-empty token is used alone: mask 3 nulls name and key, giving Account(null,
                // null, token).
                if ((token == null || token.length() == 0 ? 1 : 0) == 0) {
                    Account account = new Account(null, null, token, 3);
                    HfsLoginHelper.Callback callback3 = this.callback;
                    if (callback3 != null) {
                        callback3.onAuthResult(AuthCode.SUCCESS, account);
                    }
                    return;
                } else if ((name == null || name.length() == 0 ? 1 : 0) == 0 && (key == null || key.length() == 0 ? 1 : 0) == 0) {
                    Account account2 = new Account(name, key, null, 4);
                    HfsLoginHelper.Callback callback4 = this.callback;
                    if (callback4 != null) {
                        callback4.onAuthResult(AuthCode.SUCCESS, account2);
                    }
                    return;
                } else {
                    callback2 = this.callback;
                    if (callback2 == null) {
                        return;
                    }
                    code = AuthCode.FAILE;
                }
            }
            // Shared exit for CANCEL and FAILE; the account is always null here.
            callback2.onAuthResult(code, null);
        }
    }
}
