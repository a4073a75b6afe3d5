/*
 * Fills BaseLogTemplate with fixed values or device properties. The OS name, app name and account
 * are constants; the OS version and model come from android.os.Build; the device id comes from a
 * provider built on the held Context; and user id, channel, user type and session id are empty
 * strings. Each getter except isEnabled also writes a debug log line.
 */
package app.log.template;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.dravotec.huixue.library.utils.helper.DeviceIdProvider;

public class DefaultBaseLogTemplate implements BaseLogTemplate {
    /**
     * Read only by getDeviceId; the constructor stores whatever it is given.
     */
    public Context context;

    public DefaultBaseLogTemplate(Context context) {
        this.context = context;
    }

    @Override
    public String getOs() {
        String os = "android";
        Log.d("DefaultBaseLogTemplate", "getOS = " + os);
        return os;
    }

    @Override
    public String getAccount() {
        String account = "123";
        Log.d("DefaultBaseLogTemplate", "getAccount");
        return account;
    }

    @Override
    public String getDeviceId() {
        // A new provider is built on every call, so nothing is cached in this class.
        String deviceId = new DeviceIdProvider(context).getUuid();
        Log.d("DefaultBaseLogTemplate", "getDeviceId = " + deviceId);
        return deviceId;
    }

    @Override
    public String getOsVersion() {
        String osVersion = Build.VERSION.RELEASE;
        Log.d("DefaultBaseLogTemplate", "getAccount");
        return osVersion;
    }

    @Override
    public String getUserId() {
        // An empty string rather than null, so callers always get a value.
        String userId = "";
        Log.d("DefaultBaseLogTemplate", "getUserId");
        return userId;
    }

    @Override
    public Boolean isEnabled() {
        // Always true, so this template never switches logging off.
        return true;
    }

    @Override
    public String getModel() {
        String model = Build.MODEL;
        Log.d("DefaultBaseLogTemplate", "getAccount");
        return model;
    }

    @Override
    public String getChannel() {
        String channel = "";
        Log.d("DefaultBaseLogTemplate", "getAccount");
        return channel;
    }

    @Override
    public String getUserType() {
        String userType = "";
        Log.d("DefaultBaseLogTemplate", "getUserType");
        return userType;
    }

    @Override
    public String getSessionId() {
        String sessionId = "";
        Log.d("DefaultBaseLogTemplate", "getAccount");
        return sessionId;
    }

    @Override
    public String getAppName() {
        String appName = "saas";
        Log.d("DefaultBaseLogTemplate", "getAccount");
        return appName;
    }
}
