/*
 * Keeps one device identifier record mirrored across three storages: system settings, a file, and
 * shared preferences. loadRecord reads the storages in a fixed order and returns the first record
 * whose mid passes validation, or a fresh default record. refresh takes the loaded record and sets
 * the given mid, filling in IMEI and MAC only when they are missing. It then stamps the current
 * time and hands the record to every storage's save, which writes only where that storage reports
 * support. getInstance returns one shared instance, built from the first context passed in.
 */
package app.device.id;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.common.util.MidUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MID管理器
 *
 */
public final class MidManager {

    /**
     * Context
     */
    public Context context = null;
    /**
     * mid存储器
     */
    public Map<Integer, MidStorage> storages = null;

    /**
     * 实例
     */
    public static MidManager instance = null;

    /**
     * 构造方法
     *
     * @param context Context
     */
    public MidManager(Context context) {
        // Only the application context is kept on the manager; the storages are built with the
        // context argument as passed.
        this.context = context.getApplicationContext();

        this.storages = new HashMap<>(3);
        // Keys 1, 2 and 4 are the priorities loadRecord walks in that order, so settings are read
        // first and shared preferences last.
        this.storages.put(Integer.valueOf(1), new SettingsMidStorage(context));
        this.storages.put(Integer.valueOf(2), new FileMidStorage(context));
        this.storages.put(Integer.valueOf(4), new SharedPrefsMidStorage(context));
    }

    /**
     * 刷新MID
     *
     * @param encMid MID
     */
    public final void refresh(String encMid) {
        MidRecord record = loadRecord();

        record.mid = encMid;
        // IMEI and MAC are looked up only when MidUtil.isNotEmpty rejects the stored value, so
        // values saved earlier are kept on later refreshes.
        if (!MidUtil.isNotEmpty(record.imei)) {
            record.imei = getIMEI(this.context);
        }

        if (!MidUtil.isNotEmpty(record.macAddress)) {
            record.macAddress = getMACAddress(this.context);
        }

        record.timestamp = System.currentTimeMillis();
        // Every registered storage receives the same record, and each one encodes it on its own in
        // save.
        for (Map.Entry<Integer, MidStorage> entry : this.storages.entrySet()) {
            entry.getValue().save(record);
        }
    }

    /**
     * 加载 MID record
     *
     * @return MID record
     */
    public final MidRecord loadRecord() {
        // Fixed lookup order; a key missing from storages is skipped just like an unsupported
        // storage.
        List<Integer> midStoragespriority = new ArrayList<>(Arrays.asList(new Integer[] {
                Integer.valueOf((int) 1),
                Integer.valueOf((int) 2),
                Integer.valueOf((int) 4) }));
        for (Integer storagePriority : midStoragespriority) {
            MidStorage storage = this.storages.get(storagePriority);
            if (storage == null || !storage.isSupported()) {
                continue;
            }
            String content = storage.read();
            // The stored text goes through MidUtil.decode before parsing, and a null result moves
            // the loop on to the next storage.
            content = MidUtil.decode(content);

            if (content != null) {
                MidRecord record = new MidRecord();

                if (MidUtil.isNotEmpty(content)) {
                    try {
                        JSONObject json = new JSONObject(content);
                        if (!json.isNull("")) {
                            record.imei = json.getString("");
                        }

                        if (!json.isNull("")) {
                            record.macAddress = json.getString("");
                        }

                        if (!json.isNull("mid")) {
                            record.mid = json.getString("mid");
                        }

                        if (!json.isNull("")) {
                            record.timestamp = json.getLong("");
                        }

                    }
                    catch (JSONException jsonexception) {
                        // A malformed value is only logged, and the partly filled record is still
                        // checked below.
                        Log.w("MID", jsonexception);
                    }
                }
                // A record is returned only if its mid passes MidUtil.isMidValid; otherwise the
                // next storage is tried.
                if (record != null && MidUtil.isMidValid(record.mid)) {
                    return record;
                }
            }
        }

        // When no storage yields a valid record, a default record with mid "0" and no IMEI or MAC
        // is returned, so callers never get null.
        MidRecord record = new MidRecord();
        return record;
    }

    /**
     * 获取IMEI号
     *
     * @param context Context
     * @return IMEI号
     */
    private String getIMEI(Context context) {
        // Returns an empty string rather than null when the permission is missing, the device ID
        // is null, or any Throwable is thrown.
        String imei = "";
        try {
            if (MidUtil.checkPermission(context, "android.permission.READ_PHONE_STATE")) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");

                imei = telephonyManager.getDeviceId();
                if (imei == null) {
                    imei = "";
                }

            } else {
                Log.i("MID", "Could not get permission of android.permission.READ_PHONE_STATE");
            }

        } catch (Throwable ex) {
            Log.w("MID", ex);
        }

        return imei;
    }

    /**
     * 获取 MAC 地址
     *
     * @param context Context
     * @return MAC 地址
     */
    private String getMACAddress(Context context) {
        // Stays empty when the permission is missing or the Wi-Fi lookup throws.
        String macAddress = "";
        if (MidUtil.checkPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
                if (wifiManager != null) {
                    macAddress = wifiManager.getConnectionInfo().getMacAddress();
                }
            } catch (Exception ex) {
                Log.i("MID", "get wifi address error" + ex);
            }

        } else {
            Log.i("MID", "Could not get permission of android.permission.ACCESS_WIFI_STATE");
        }

        return macAddress;
    }

    /**
     * 获取 MidManager 实例
     *
     * @param context Context
     * @return MidManager 实例
     */
    public static synchronized MidManager getInstance(Context context) {
        // Synchronized so that two first callers cannot build separate instances; any context
        // passed on later calls is ignored.
        if (instance == null) {
            instance = new MidManager(context);
        }

        return instance;
    }
}
