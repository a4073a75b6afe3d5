/*
 * On every change, asks the fragment's check-device manager to show its permission tip. The
 * fragment's type is passed along, read at call time rather than stored.
 */
package app.devicecheck.listener;

import app.classroom.callback2.Listener;

import com.dravotec.cloundclass.devicecheck.DeviceCheckPadFragment;

public final class DeviceCheckPadStartListener implements Listener {
    public final DeviceCheckPadFragment fragment;

    public DeviceCheckPadStartListener(DeviceCheckPadFragment deviceCheckPadFragment) {
        this.fragment = deviceCheckPadFragment;
    }

    @Override
    public final void onChange() {
        this.fragment.getMCheckDeviceManager().showPermissionTip(this.fragment.getType());
    }
}
