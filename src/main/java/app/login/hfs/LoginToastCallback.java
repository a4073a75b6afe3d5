/*
 * Shows the auth code's message as a toast and ignores the account; a null context or a null code
 * throws through Intrinsics.
 */
package app.login.hfs;

import android.content.Context;
import android.widget.Toast;

import com.dravotec.huixue.library.utils.hfslogin.AuthCode;

import kotlin.jvm.internal.Intrinsics;

public class LoginToastCallback implements HfsLoginHelper.Callback {
    public final Context context;

    public LoginToastCallback(Context context) {
        if (context != null) {
            this.context = context;
        } else {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
    }

    @Override
    public void onAuthResult(AuthCode authCode, Account result) {
        if (authCode != null) {
            // The duration 0 equals Toast.LENGTH_SHORT.
            Toast.makeText(this.context, authCode.getMessage(), 0).show();
            return;
        }
        Intrinsics.checkParameterIsNotNull(authCode, "code");
        throw null;
    }
}
