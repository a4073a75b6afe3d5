/*
 * Tells whether an HFS client app is installed by looking up its package name with the package
 * manager. init must run first, and its flag decides whether ".debug" is appended to the name.
 * Callback carries an auth code and an Account to result handlers such as
 * HfsAuthCallbackFragment's callback.
 */
package app.login.hfs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dravotec.huixue.library.utils.hfslogin.AuthCode;
import com.dravotec.huixue.library.utils.hfslogin.HFSClientType;

import kotlin.jvm.internal.Intrinsics;

public final class HfsLoginHelper {
    public static final HfsLoginHelper INSTANCE = new HfsLoginHelper();
    public static boolean initialized;
    /**
     * Written only by init; read by getPackageNameFor.
     */
    public static boolean isDebug;

    /**
     * Readies the helper once, at the app's start; debug points it at the clients' ".debug" builds.
     */
    public static void init(boolean debug) {
        isDebug = debug;
        initialized = true;
    }

    public interface Callback {
        void onAuthResult(AuthCode authCode, Account account);
    }

    /**
     * Null arguments throw through Intrinsics, and a call before init throws
     * IllegalArgumentException. A package that is not found is caught and yields false, as does an
     * empty package name.
     */
    public final boolean isClientInstalled(Context context, HFSClientType clientType) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        } else if (clientType != null) {
            if (initialized) {
                ApplicationInfo info = null;
                String packageName = getPackageNameFor(clientType);
                if (!TextUtils.isEmpty(packageName)) {
                    try {
                        info = context.getPackageManager().getApplicationInfo(packageName, 8192);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
                return info != null;
            }
            throw new IllegalArgumentException("Please use init method to initialize first!");
        } else {
            Intrinsics.checkParameterIsNotNull(clientType, "clientType");
            throw null;
        }
    }

    public final String getPackageNameFor(HFSClientType clientType) {
        if (isDebug) {
            // Example: a client package "x.y" becomes "x.y.debug" when isDebug is set.
            return clientType.getPackageName() + ".debug";
        }
        return clientType.getPackageName();
    }
}
