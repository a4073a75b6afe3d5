/*
 * Listens for Wi-Fi and connectivity broadcasts, logs state changes, and notifies registered
 * observers only when the network has stayed down for TIMEOUT_MS. When a connectivity broadcast
 * finds no connected active network, it calls startTiming, which sets connected to false and posts
 * TimeoutRunnable once. A later broadcast that reports a connection sets connected back to true
 * and removes the pending runnable. The runnable runs on mHandler's thread and notifies observers
 * only if connected is still false, so drops shorter than the timeout produce no notification.
 */
package com.bokecc.sskt.base.OkhttpNet;

import app.docview.net.DocUpdatable;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Parcelable;

import com.bokecc.sskt.base.util.LogUtil;

/**
 * 网络状态监听
 */

public class NetStatusReceive extends ObservableBroadcastReceiver {
    public static final String TAG = NetStatusReceive.class.getSimpleName();


    public static final long TIMEOUT_MS = 10000L;

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs this receiver, and the timeout runnable runs on that thread.
     */
    public Handler mHandler = new Handler();
    public TimeoutRunnable timeoutTask = new TimeoutRunnable();

    /**
     * Starts true so that the first loss of network starts the timer; false means a timeout is
     * already pending or has already fired.
     */
    public boolean connected = true;
    public void registerNetStatusReceiver(DocUpdatable observer) {
        register(observer);
    }

    public void unregisterNetStatusReceiver(DocUpdatable observer) {
        unregister(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_ENABLED:
                    LogUtil.i(TAG, "WiFi可用");
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    break;
                case WifiManager.WIFI_STATE_DISABLED:
                    LogUtil.i(TAG, "WiFi不可用");
                    break;
            }

        }
        // 监听wifi的连接状态
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {

            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                LogUtil.i(TAG, isConnected ? "WiFi连接成功" : "WiFi连接失败");
            }
        }

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获取当前活动的网络信息
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // 判断当前网络是否已经连接
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    LogUtil.e(TAG, "当前WiFi连接可用 ");
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    LogUtil.e(TAG, "当前移动网络连接可用 ");
                }
                connected = true;
                mHandler.removeCallbacks(timeoutTask);
            } else {
                startTiming();
                LogUtil.e(TAG, "当前没有网络连接，请确保你已经打开网络 ");
            }

        }
    }

    /**
     * Returns early while already disconnected, so repeated loss broadcasts do not restart the
     * countdown: with losses at 0 s and 4 s, observers are still notified at 10 s.
     */
    public synchronized void startTiming() {
        if (!connected) {
            return;
        }
        connected = false;
        mHandler.postDelayed(timeoutTask, TIMEOUT_MS);
    }

    public class TimeoutRunnable implements Runnable {
        @Override
        public void run() {
            if (connected) {
                return;
            }
            LogUtil.i(TAG, "网络断开超时");
            notifyObservers();
        }
    }
}
