/*
 * Routes call audio between speaker, wired headset and Bluetooth SCO in response to system
 * broadcasts and phone call states. The instance from getInstance needs initial() before its first
 * broadcast, because every branch uses audioManager. onReceive dispatches on the action: most
 * broadcasts register the phone state listener, a Bluetooth connection starts SCO, the noisy
 * signal resets the route and headset plugging toggles the speaker. speakerEnabled, shared by
 * these paths and the call listener, decides whether the speaker comes back when a call ends.
 */
package com.bokecc.sskt.base.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bokecc.sskt.base.CCAtlasClient;

/**
 * 广播监听类. 负责耳机插拔、蓝牙SCO连接及通话状态对音频路由的处理
 */

public class MyBroadcastReceiver extends BroadcastReceiver {
    public static MyBroadcastReceiver instance;
    public BroadcastReceiver scoReceiver;
    public AudioManager audioManager;
    public Context mContext;
    /**
     * Cleared on headset plug-in and on SCO connect. Set again on unplug and on route reset.
     */
    public boolean speakerEnabled = true;
    /**
     * Set on ringing or off-hook, so that the return to idle turns sub-stream audio back on only
     * once.
     */
    public boolean wasInCall = false;
    public MyBroadcastReceiver() {
        // Example: a call rings, so sub-stream audio is muted, the speaker goes off and wasInCall
        // becomes true. On hang-up the state goes idle, audio is restored and wasInCall is
        // cleared. The speaker comes back only if speakerEnabled is still true.
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        if (wasInCall) {
                            CCAtlasClient.getInstance().setSubStreamAudio(true);
                            wasInCall = false;
                        }
                        if (speakerEnabled){
                            // For the listed models the speakerphone is set off instead of on. The
                            // test matches when Build.MODEL equals the first entry or is a
                            // substring of any other entry.
                            if("MI 5".equals(Build.MODEL) || "vivo Xplay5".contains(Build.MODEL) || "vivo play5".contains(Build.MODEL) || "OPPO R9s".contains(Build.MODEL)|| "CPN-AL00".contains(Build.MODEL)|| "CPN-W09".contains(Build.MODEL)) {
                                audioManager.setSpeakerphoneOn(false);
                            } else {
                                audioManager.setSpeakerphoneOn(true);
                            }
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        CCAtlasClient.getInstance().setSubStreamAudio(false);
                        audioManager.setSpeakerphoneOn(false);
                        wasInCall = true;
                        break;
                }
            }
        };
    }

    public PhoneStateListener phoneStateListener;

    /**
     * Returns to normal mode with SCO and wired routing off, then applies the model-dependent
     * speaker choice and allows the speaker to return after calls.
     */
    private void resetAudioRoute() {
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setWiredHeadsetOn(false);
        if("MI 5".equals(Build.MODEL) || "vivo Xplay5".contains(Build.MODEL) || "vivo play5".contains(Build.MODEL) || "OPPO R9s".contains(Build.MODEL)|| "CPN-AL00".contains(Build.MODEL)|| "CPN-W09".contains(Build.MODEL)) {
            audioManager.setSpeakerphoneOn(false);
        } else {
            audioManager.setSpeakerphoneOn(true);
        }
        speakerEnabled = true;
    }

    public static MyBroadcastReceiver getInstance() {
        if (instance == null) {
            synchronized (MyBroadcastReceiver.class) {
                if (instance == null){
                    instance = new MyBroadcastReceiver();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any broadcast arrives, since every handler reads audioManager from this
     * field.
     */
    public void initial(Context context, AudioManager audioManager) {
        this.audioManager = audioManager;
        this.mContext = context;
        audioManager.setMode(AudioManager.MODE_NORMAL);
        if("vivo Xplay5".contains(Build.MODEL) || "vivo play5".contains(Build.MODEL) || "OPPO R9s".contains(Build.MODEL)|| "CPN-AL00".contains(Build.MODEL)|| "CPN-W09".contains(Build.MODEL))
            audioManager.setSpeakerphoneOn(false);
        else
            audioManager.setSpeakerphoneOn(true);
    }

    public void unMyBroadcastReceiver() {
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        // An outgoing call only reads the number. Every other action, including the Bluetooth and
        // headset ones below, registers phoneStateListener again.
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            /**
             * 外拨电话
             */
            String phone = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
        } else {
            /**
             * 来电
             */
            //设置一个监听器
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }

        }
        // The checks below are separate if statements, so one intent runs every branch whose
        // action matches.
        if ("android.bluetooth.device.action.ACL_CONNECTED".equals(action)) {
            // One SCO receiver at a time: a new connection replaces the one still waiting.
            if (scoReceiver != null) {
                context.unregisterReceiver(scoReceiver);
            }
            scoReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Value 1 is AudioManager.SCO_AUDIO_STATE_CONNECTED. This one-shot receiver
                    // unregisters only on success. Any other state retries startBluetoothSco a
                    // second later, without holding the receiving thread.
                    if (1 == intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)) {
                        audioManager.setBluetoothScoOn(true);
                        speakerEnabled = false;
                        context.unregisterReceiver(this);
                        scoReceiver = null;
                        Log.d("ww", "连接sco成功");
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    audioManager.startBluetoothSco();
                                } catch (Exception e){

                                }
                            }
                        }, 1000);
                    }
                }
            };
            // The receiver is registered before startBluetoothSco, so the first state update that
            // call triggers is caught. If the start throws, the receiver stays registered until a
            // later update or the next connection.
            context.registerReceiver(scoReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
            try{
                audioManager.startBluetoothSco();
            } catch (Exception e){

            }
        }
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
            resetAudioRoute();
        }
        if (intent.getAction().equals("android.intent.action.HEADSET_PLUG")) {
            // A missing state extra defaults to 0 and is handled as unplugged.
            int state = intent.getIntExtra("state", 0);
            switch (state) {
                case 0: //未插入
                    if("MI 5".equals(Build.MODEL) || "vivo Xplay5".contains(Build.MODEL) || "vivo play5".contains(Build.MODEL) || "OPPO R9s".contains(Build.MODEL)|| "CPN-AL00".contains(Build.MODEL)|| "CPN-W09".contains(Build.MODEL)) {
                        audioManager.setSpeakerphoneOn(false);
                    } else {
                        audioManager.setSpeakerphoneOn(true);
                    }
                    speakerEnabled = true;
                    break;
                case 1: //插入
                    // Plug-in keeps audio in the headset and stops the call listener from turning
                    // the speaker back on after a call.
                    speakerEnabled = false;
                    audioManager.setSpeakerphoneOn(false);

                    break;
            }
        }
    }
}
