/*
 * Value record of an app's ids, device, version code, channel and device type. equals, hashCode
 * and toString each cover all six fields. The masked constructor applies defaults to the last
 * three parameters before null-checking the required ones.
 */
package app.update;

import com.dravotec.huixue.library.data.Device;
import com.dravotec.huixue.library.data.DeviceType;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo2 {
    public final String applicationId;
    public final DeviceType deviceType;
    public final String checkVersionId;
    public final Device device;
    public final int versionCode;
    /**
     * The only non-final field; changing it alters hashCode and equals.
     */
    public String channel;

    // set bits of mask mark parameters that take their default value
    public AppInfo2(String applicationId, String checkVersionId, Device device, int versionCode, String channel, DeviceType deviceType, int mask) {
        // Bit 8 sets versionCode to 0, bit 16 sets channel to "", and bit 32 sets deviceType to
        // null. For example, mask 24 keeps only deviceType as passed. Lower bits have no effect
        // here.
        versionCode = (mask & 8) != 0 ? 0 : versionCode;
        channel = (mask & 16) != 0 ? "" : channel;
        deviceType = (mask & 32) != 0 ? null : deviceType;
        // applicationId, checkVersionId and device must be non-null. channel is checked after its
        // default is applied, so a null channel passes when bit 16 is set. deviceType may remain
        // null.
        if (applicationId == null) {
            Intrinsics.checkParameterIsNotNull(applicationId, "applicationId");
            throw null;
        } else if (checkVersionId == null) {
            Intrinsics.checkParameterIsNotNull(checkVersionId, "checkVersionId");
            throw null;
        } else if (device == null) {
            Intrinsics.checkParameterIsNotNull(device, "device");
            throw null;
        } else if (channel != null) {
            this.applicationId = applicationId;
            this.checkVersionId = checkVersionId;
            this.device = device;
            this.versionCode = versionCode;
            this.channel = channel;
            this.deviceType = deviceType;
        } else {
            Intrinsics.checkParameterIsNotNull(channel, "channel");
            throw null;
        }
    }

    public final boolean isPhone() {
        return this.device == Device.PHONE;
    }

    /**
     * The same reference is equal at once; otherwise all six fields must match, and areEqual
     * treats two nulls as equal.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AppInfo2)) {
                return false;
            }
            AppInfo2 appInfo2 = (AppInfo2) obj;
            if (!Intrinsics.areEqual(this.applicationId, appInfo2.applicationId) || !Intrinsics.areEqual(this.checkVersionId, appInfo2.checkVersionId) || !Intrinsics.areEqual(this.device, appInfo2.device)) {
                return false;
            }
            if (!(this.versionCode == appInfo2.versionCode) || !Intrinsics.areEqual(this.channel, appInfo2.channel) || !Intrinsics.areEqual(this.deviceType, appInfo2.deviceType)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Nulls count as 0. The result is ((((appId*31 + checkVersionId)*31 + device)*31 +
     * versionCode)*31) + channel + deviceType. The last two terms are added without a multiplier
     * between them, and each while(true) loop exits on its first pass through the return.
     */
    public final int hashCode() {
        String str = this.applicationId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.checkVersionId;
        int hashCode2 = str2 != null ? str2.hashCode() : 0;
        while (true) {
            int i2 = (hashCode2 + hashCode) * 31;
            Device device = this.device;
            int hashCode3 = device != null ? device.hashCode() : 0;
            while (true) {
                int i3 = (((i2 + hashCode3) * 31) + this.versionCode) * 31;
                String str3 = this.channel;
                int hashCode4 = str3 != null ? str3.hashCode() : 0;
                while (true) {
                    int i4 = i3 + hashCode4;
                    DeviceType deviceType = this.deviceType;
                    if (deviceType != null) {
                        i = deviceType.hashCode();
                    }
                    return i4 + i;
                }
            }
        }
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppInfo(applicationId=");
        sb.append(this.applicationId);
        sb.append(", checkVersionId=");
        sb.append(this.checkVersionId);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(", channel=");
        sb.append(this.channel);
        sb.append(", deviceType=");
        sb.append(this.deviceType);
        sb.append(")");
        return sb.toString();
    }
}
