/*
 * Static helpers that read device and app details from the Android platform, round a double to two
 * decimals and answer permission checks; no state is kept between calls.
 */
package com.bokecc.sskt.base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.math.BigDecimal;

public class SysUtils {
    /**
     * 获取版本号 String
     */
    public static String getVerName(Context context){
        // Stays empty when the package manager cannot find this app's own package, so callers get
        // "" instead of an exception.
        String versionName = "";
        try {
            versionName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    /**
     * 获取设备型号
     */
    public static String getTem_Model() {
        return android.os.Build.MODEL;
    }
    /**
     * 获取系统版本号
     */
    public static String getTem_Release() {
        return Build.VERSION.RELEASE;
    }
    /**
     * 获取SDK
     */
    public static String getTem_SDK() {
        return Build.VERSION.SDK;
    }
    /**
     * 获取设备系统信息
     */
    public static String getSystemInfo() {
        // With model "X", release "9" and SDK "28" the result is "X_9_28".
        String mSystemInfo = getTem_Model() + "_" + getTem_Release() + "_" + getTem_SDK();
        return mSystemInfo;
    }

    /**
     * 获取设备硬件型号
     *
     * @return 设备硬件型号
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取设备品牌
     *
     * @return 设备品牌
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    public static double getDoubleTwo(double paramDouble)
    {
        // Rounding mode 4 is half-up, applied to the exact binary value of the double, so 1.125
        // gives 1.13 and 1.124 gives 1.12.
        return new BigDecimal(paramDouble).setScale(2, 4).doubleValue();
    }

    public static boolean checkAudioPermission(Context context)
    {
        return true;
    }

    public static boolean checkCameraPermission(Context context)
    {
        return true;
    }

    public static boolean getTem_Microphone_Permission(Context context)
    {
        // True only when the app currently holds the record-audio permission; denied or never
        // requested both give false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean getTem_Speakers_Permission(Context context)
    {

        // Same check, for the permission to modify audio settings.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED;
    }
}
