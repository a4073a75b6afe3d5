/*
 * Builds a RequestBodyBaseInfoBean in one pass from several sources: the device id, the stored
 * signed-in user, the app version and package, screen size and class, the OS version, the network
 * type and the mobile carrier. The user comes from the Kodein binding for UserCacheSource, cast to
 * UserSpImpl. Each lookup that may fail (the package version, the telephony device id and the
 * subscriber id) is caught and replaced by a fallback value, so one failing source does not stop
 * the body from being built.
 */
package app.request.info;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dravotec.huixue.library.data.channel.cache.impl.UserSpImpl;
import com.github.salomonbrys.kodein.conf.ConfigurableKodein;
import com.cydedor.filewr.AppInfo;
import com.cydedor.filewr.DeviceBaseInfo;
import com.cydedor.filewr.DeviceInfo;
import com.cydedor.filewr.LocationInfo;
import com.cydedor.filewr.NetWorkInfo;
import com.cydedor.filewr.OSInfo;
import com.cydedor.filewr.RequestBodyBaseInfoBean;
import com.cydedor.filewr.UserInfo;

import app.kodein.config.KodeinHolder;
import com.dravotec.huixue.library.utils.helper.DeviceIdProvider;
import app.shared.base.common.utils.network.NetWorkStateUtils;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class RequestBodyFactory {
    public static final RequestBodyFactory INSTANCE = new RequestBodyFactory();

    /**
     * A null context throws at once through the Kotlin null check.
     */
    public final RequestBodyBaseInfoBean buildRequestBody(Context context) {
        String versionName;
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        ConfigurableKodein kodein = KodeinHolder.kodein;
        kodein.getKodein();
        // UserSpTypeToken keeps the generic UserCacheSource type so Kodein can find that binding.
        // The cast below assumes the bound object is a UserSpImpl.
        Object userSp = kodein.Instance(new UserSpTypeToken(), null);
        RequestBodyBaseInfoBean requestBodyBaseInfoBean = new RequestBodyBaseInfoBean();
        requestBodyBaseInfoBean.setKey("YOUR_API_KEY");
        DeviceIdProvider deviceIdProvider = new DeviceIdProvider(context);
        requestBodyBaseInfoBean.setUuid(deviceIdProvider.getUuid());
        UserSpImpl userSpImpl = (UserSpImpl) userSp;
        requestBodyBaseInfoBean.setUser_id(userSpImpl.getUserId());
        requestBodyBaseInfoBean.setSessionId("");
        AppInfo appInfo = new AppInfo();
        appInfo.setApp_id("2");
        // getPackageInfo throws NameNotFoundException for an unknown package. That case, or a null
        // versionName, becomes the text NaN.
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = null;
        }
        if (versionName == null) {
            versionName = "NaN";
        }
        appInfo.setApp_version(versionName);
        appInfo.setApp_package_id(context.getPackageName());
        appInfo.setSdk_version(String.valueOf(Build.VERSION.SDK_INT));
        requestBodyBaseInfoBean.setApp_info(appInfo);
        UserInfo userInfo = new UserInfo();
        // The student id repeats the top-level user id, and the stored name fills both the nick
        // name and the user name.
        userInfo.setStudent_id(userSpImpl.getUserId());
        // Grade is stored as an int and sent as its decimal text, so 3 becomes "3".
        userInfo.setGrade(String.valueOf(userSpImpl.getGrade()));
        userInfo.setNick_name(userSpImpl.getName());
        userInfo.setUser_name(userSpImpl.getName());
        userInfo.setAvatar_url(userSpImpl.getAvatar());
        requestBodyBaseInfoBean.setUser_info(userInfo);
        // Location is an empty LocationInfo; no location is read here.
        requestBodyBaseInfoBean.setLocation(new LocationInfo());
        DeviceInfo deviceInfo = new DeviceInfo();
        DeviceBaseInfo deviceBaseInfo = new DeviceBaseInfo();
        // "phone" is the telephony service name. Without that service, the device id stays empty.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        String deviceId = "";
        if (telephonyManager != null) {
            try {
                // getDeviceId can throw SecurityException when the phone-state permission is
                // missing. The error is logged and the id stays empty.
                deviceId = telephonyManager.getDeviceId();
            } catch (Exception e) {
                Timber.e(e);
            }
            // A null or empty id from the system is normalised to the empty string before it is
            // stored.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "";
            }
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) deviceId, "CommonUtils.getIMEI(context)");
        deviceBaseInfo.setDevice_id(deviceId);
        // Large and xlarge screen layouts count as tablets
        deviceBaseInfo.setDevice_type((context.getResources().getConfiguration().screenLayout & 15) >= 3 ? "tablet" : "phone");
        String brand = Build.BRAND;
        Intrinsics.checkExpressionValueIsNotNull((Object) brand, "Build.BRAND");
        deviceBaseInfo.setDevice_brand(brand);
        String model = Build.MODEL;
        Intrinsics.checkExpressionValueIsNotNull((Object) model, "Build.MODEL");
        deviceBaseInfo.setDevice_model(model);
        // Pixel sizes follow the current display metrics, so width and height swap with
        // orientation.
        deviceBaseInfo.setScreen_width(context.getResources().getDisplayMetrics().widthPixels);
        deviceBaseInfo.setScreen_height(context.getResources().getDisplayMetrics().heightPixels);
        deviceInfo.setBase_info(deviceBaseInfo);
        OSInfo oSInfo = new OSInfo();
        oSInfo.setOs_name("android");
        String release = Build.VERSION.RELEASE;
        Intrinsics.checkExpressionValueIsNotNull((Object) release, "Build.VERSION.RELEASE");
        oSInfo.setOs_version(release);
        deviceInfo.setOs(oSInfo);
        NetWorkInfo netWorkInfo = new NetWorkInfo();
        String networkType = NetWorkStateUtils.getCurrentNetworkType(context);
        Intrinsics.checkExpressionValueIsNotNull((Object) networkType, "NetWorkStateUtils.getCurrentNetworkType(context)");
        netWorkInfo.setNetwork_type(networkType);
        String provider;
        try {
            // A null service or a SecurityException from getSubscriberId lands in the catch block
            // below, which returns the fallback label.
            TelephonyManager manager = (TelephonyManager) context.getSystemService("phone");
            String subscriberId = manager.getSubscriberId();
            // Map the MCC+MNC prefix to the carrier; without an IMSI use the SIM operator once the SIM is ready
            if (subscriberId == null) {
                // SIM state 5 is SIM_STATE_READY. Any other state returns the fallback label
                // without reading the operator.
                if (manager.getSimState() != 5) {
                    provider = "\u672a\u77e5";
                } else {
                    String simOperator = manager.getSimOperator();
                    if (simOperator == null) {
                        provider = "\u672a\u77e5";
                    } else if (simOperator.equals("46000") || simOperator.equals("46002") || simOperator.equals("46007")) {
                        provider = "\u4e2d\u56fd\u79fb\u52a8";
                    } else if (simOperator.equals("46001")) {
                        provider = "\u4e2d\u56fd\u8054\u901a";
                    } else if (simOperator.equals("46003")) {
                        provider = "\u4e2d\u56fd\u7535\u4fe1";
                    } else {
                        provider = "\u672a\u77e5";
                    }
                }
            } else if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002") || subscriberId.startsWith("46007")) {
                // Example: a subscriber id starting with 46002 matches here, just as 46000 or
                // 46007 would. A bare operator code in the branch above must instead equal one of
                // them exactly.
                provider = "\u4e2d\u56fd\u79fb\u52a8";
            } else if (subscriberId.startsWith("46001")) {
                provider = "\u4e2d\u56fd\u8054\u901a";
            } else if (subscriberId.startsWith("46003")) {
                provider = "\u4e2d\u56fd\u7535\u4fe1";
            } else {
                // Prefixes outside the five listed codes fall back to the same label that a
                // failure produces.
                provider = "\u672a\u77e5";
            }
        } catch (Exception e) {
            Timber.e(e);
            provider = "\u672a\u77e5";
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) provider, "NetWorkStateUtils.getProvider(context)");
        netWorkInfo.setNetwork_operator(provider);
        deviceInfo.setNetwork(netWorkInfo);
        requestBodyBaseInfoBean.setDevice(deviceInfo);
        return requestBodyBaseInfoBean;
    }
}
