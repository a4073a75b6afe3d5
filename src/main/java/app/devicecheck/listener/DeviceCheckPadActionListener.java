/*
 * Callback that resets the device state of its DeviceCheckPadFragment when it fires, choosing
 * which device from the fragment's type.
 */
package app.devicecheck.listener;

import app.classroom.callback2.Callback;

import com.dravotec.cloundclass.devicecheck.DeviceCheckPadFragment;

public final class DeviceCheckPadActionListener implements Callback {
    public final DeviceCheckPadFragment fragment;

    public DeviceCheckPadActionListener(DeviceCheckPadFragment deviceCheckPadFragment) {
        this.fragment = deviceCheckPadFragment;
    }

    @Override
    public final void onReady() {
        // Type 3 resets the microphone state, and any other type resets the camera state.
        if (this.fragment.getType() != 3) {
            this.fragment.resetCameraState();
        } else {
            this.fragment.resetMicState();
        }
    }
}
