/*
 * Listens for Wi-Fi state, Wi-Fi network and connectivity broadcasts and logs them. It turns a
 * lost connection into an observer notification only if the loss lasts ten seconds. A disconnect
 * calls startDisconnectTimeout, which clears timeoutArmed and posts DisconnectTimeoutTask on the
 * handler, and a reconnect sets the flag back and removes the posted task. When the task runs with
 * the flag still cleared, it calls notifyObservers from ObservableBroadcastReceiver.
 */
package com.bokecc.ccdocview.net;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Parcelable;

import com.bokecc.sskt.base.util.LogUtil;

public class NetStatusReceive extends ObservableBroadcastReceiver {
    public static final String TAG = NetStatusReceive.class.getSimpleName();

    /**
     * Built with the no-argument constructor, so the delayed task runs on the looper of the thread
     * that creates the receiver.
     */
    public Handler handler = new Handler();
    public DisconnectTimeoutTask disconnectTask = new DisconnectTimeoutTask();
    /**
     * True means no timeout is pending: the task returns early when it sees true, and
     * startDisconnectTimeout only posts while it is true.
     */
    public boolean timeoutArmed = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    LogUtil.i(TAG, "");
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    LogUtil.i(TAG, "");
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:
                    break;
                default:
                    break;
            }
        }
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                LogUtil.i(TAG, isConnected ? "" : "");
            }
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.isConnected()) {
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    LogUtil.e(TAG, "");
                }
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    LogUtil.e(TAG,"当前移动网络连接可用 ");
                }
                // Both steps cancel a pending timeout: removing the task stops it from running,
                // and the flag makes it return early if it runs anyway.
                timeoutArmed = true;
                handler.removeCallbacks(disconnectTask);
            } else {
                // Repeated disconnect broadcasts post only one task, because the first call clears
                // timeoutArmed.
                startDisconnectTimeout();
                LogUtil.e(TAG,"当前没有网络连接，请确保你已经打开网络 ");
            }
        }

    }

    public class DisconnectTimeoutTask implements Runnable {

        @Override
        public void run() {
            if (timeoutArmed) {
                return;
            }

            LogUtil.i(TAG, "网络断开超时");
            notifyObservers();
        }
    }

    public synchronized void startDisconnectTimeout() {
        if (!timeoutArmed) {
            return;
        }

        timeoutArmed = false;
        // The connection must stay down for 10 * 1000 ms, ten seconds, before observers are
        // notified.
        handler.postDelayed(disconnectTask, 10 * 1000);
    }

}
