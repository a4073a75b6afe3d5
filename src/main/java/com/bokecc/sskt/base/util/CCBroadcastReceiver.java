/*
 * Handles audio-route broadcasts, and acts only when CCAtlasClient reports a HuoDe platform value
 * of 0. It switches the AudioManager to communication mode and then chooses speaker, wired headset
 * or Bluetooth SCO from the intent action and the current connection state. Any exception is
 * printed and swallowed, so a failed routing change leaves the previous route in place.
 */
package com.bokecc.sskt.base.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;

import com.bokecc.sskt.base.CCAtlasClient;

public class CCBroadcastReceiver extends BroadcastReceiver {

    public AudioManager audioManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            //只有火德平台才会因为切换播放设备需要调这里的代码
            if (CCAtlasClient.getInstance().getHuoDePlatform() != 0) return;

            // Fetched lazily from the first context received and reused afterwards.
            if (audioManager == null)
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);//模式

            //监听蓝牙状态
            if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(intent.getAction())) {
		// SCO state change: a Bluetooth headset or a wired headset turns the speaker off; with
		// neither connected, output goes to the speaker with the microphone unmuted.
		if (isBluetoothConnected()) {
		    audioManager.setSpeakerphoneOn(false);
		    Log.d("蓝牙===onReceive==", "蓝牙连接====");
		} else if (audioManager.isWiredHeadsetOn()) {
		    audioManager.setSpeakerphoneOn(false);
		    audioManager.setMicrophoneMute(false);
		    audioManager.setSpeakerphoneOn(false);
		    Log.d("蓝牙==onReceive==", "有限耳机连接====");
		} else {
		    audioManager.setMicrophoneMute(false);
		    audioManager.setSpeakerphoneOn(true);
		    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
		    Log.d("蓝牙===onReceive==", "有限无线耳机都没有连接====");
		}
	    }

            //监听耳机拔插
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                // Output is leaving a headset, so sound is moved back to the loudspeaker.
                audioManager.setMicrophoneMute(false);
                audioManager.setSpeakerphoneOn(true);
            } else if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())
                    && audioManager.isWiredHeadsetOn()) { // 插入有限耳机
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMicrophoneMute(false);
            } else if (isBluetoothConnected()) { //连接蓝牙
                audioManager.setMicrophoneMute(false);
                audioManager.setSpeakerphoneOn(false);
                audioManager.setBluetoothScoOn(true);
                audioManager.startBluetoothSco();
            }
        }catch (Exception e){

            e.printStackTrace();
        }

    }

    private boolean isBluetoothConnected() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter yields false rather than failing.
        return bluetoothAdapter != null
                && bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET)
                == BluetoothHeadset.STATE_CONNECTED;
    }
}
