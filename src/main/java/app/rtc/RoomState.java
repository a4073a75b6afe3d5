/*
 * Holds the current room and user session process-wide in static fields, so every caller, through
 * the singleton instance, sees the same values. setLoginParams copies ids, tokens, nickname, the
 * forbidden flag and the role from the login and user objects, and turns each missing value into
 * an empty string. reset returns most of these to their defaults. The role string drives
 * isHostRole and isPresenter, and getUserInfo throws while no user info is set.
 */
package app.rtc;

import com.allalix.cp.base.entity.DeviceType;
import com.allalix.cp.base.entity.JoinRTCParams;
import com.allalix.cp.base.entity.LianmaiModel;
import com.allalix.cp.base.entity.LoginRoomParam;
import com.allalix.cp.base.entity.OnlineRole;
import com.allalix.cp.base.entity.UserBaseInfo;
import com.allalix.cp.base.yxrtc.ClientRole;

import kotlin.jvm.internal.Intrinsics;

public final class RoomState {

    /**
     * 外部参数
     */
    public static LoginRoomParam loginParams = null;
    /**
     * Null until setLoginParams receives a non-null user; getUserInfo throws while it is null.
     */
    public static UserBaseInfo userInfo = null;

    /**
     * 中间值
     */
    public static JoinRTCParams rtcParams = new JoinRTCParams("", "", ClientRole.BROADCASTER, "");
    /**
     * Manual host flag that isHostRole returns only when the role is neither presenter nor
     * assistant.
     */
    public static boolean isHost = false;
    public static boolean rtcJoined = false;
    public static boolean screenShare = false;
    /**
     * Set from the user's isForbidden in setLoginParams and by setForbidden; reset leaves it
     * unchanged.
     */
    public static boolean forbidden = false;

    /**
     * 内部参数
     */
    public static String roomId = "";
    public static String liveId = "";
    /**
     * Default 1.0F, which reset restores; setVolume stores any float as given.
     */
    public static float volume = 1.0F;
    public static String rtcUid = "";
    public static String rtmUid = "";
    public static String rtcToken = "";
    public static String userId = "";
    public static String nickname = "";
    public static String role = "";
    public static LianmaiModel lianmaiMode = LianmaiModel.LIANMAI_MODE_NAMED;
    public static DeviceType deviceType = DeviceType.PHONE;
    public static final RoomState instance = new RoomState();

    /**
     * Stores both objects as given, then derives each string field through a null-safe chain,
     * where a null object or a null getter result yields "". For example, null loginParams with a
     * user whose rtcUID is "u1" gives roomId "" and rtcUid "u1".
     */
    public final void setLoginParams(LoginRoomParam loginParams, UserBaseInfo userInfo) {
        RoomState.userInfo = userInfo;
        RoomState.loginParams = loginParams;

        LoginRoomParam loginRoomParam = loginParams;
        String roomId;
        if (loginRoomParam == null || (roomId = loginRoomParam.getRoomId()) == null) {
            roomId = "";
        }

        RoomState.roomId = roomId;
        UserBaseInfo userInfo1 = userInfo;
        String rtcUid;
        if (userInfo1 == null || (rtcUid = userInfo1.getRtcUID()) == null) {
            rtcUid = "";
        }

        RoomState.rtcUid = rtcUid;
        userInfo1 = userInfo;
        String rtmUid;
        if (userInfo1 == null || (rtmUid = userInfo1.getRtmUID()) == null) {
            rtmUid = "";
        }

        RoomState.rtmUid = rtmUid;
        userInfo1 = userInfo;
        if (userInfo1 != null) {
            userInfo1.getRtmToken();
        }

        userInfo1 = userInfo;
        if (userInfo1 != null) {
            userInfo1.getRtmChannel();
        }

        userInfo1 = userInfo;
        String rtcToken;
        if (userInfo1 == null || (rtcToken = userInfo1.getToken()) == null) {
            rtcToken = "";
        }

        RoomState.rtcToken = rtcToken;
        userInfo1 = userInfo;
        String userId;
        if (userInfo1 == null || (userId = userInfo1.getUserId()) == null) {
            userId = "";
        }

        RoomState.userId = userId;
        userInfo1 = userInfo;
        String nickname;
        if (userInfo1 == null || (nickname = userInfo1.getNickname()) == null) {
            nickname = "";
        }

        RoomState.nickname = nickname;
        userInfo1 = userInfo;
        // With no user info this writes false, replacing any earlier setForbidden value.
        RoomState.forbidden = userInfo1 != null ? userInfo1.isForbidden() : false;
        loginRoomParam = loginParams;
        OnlineRole onlineRole;
        String role;
        // The role is set only when all three links are non-null: the params, their OnlineRole,
        // and that role's value.
        if (loginRoomParam == null || (onlineRole = loginRoomParam.getRole()) == null
                || (role = onlineRole.getValue()) == null) {
            role = "";
        }

        RoomState.role = role;
    }

    public final void setDeviceType(DeviceType deviceType) {
        RoomState.deviceType = deviceType;
    }

    public final void setLiveId(String liveId) {
        RoomState.liveId = liveId;
    }

    public final void setLianmaiMode(LianmaiModel mode) {
        RoomState.lianmaiMode = mode;
    }

    /**
     * Clears ids, tokens, role and both login objects, and restores volume, lianmai mode and
     * device type; nickname, forbidden, isHost, rtcJoined, screenShare and rtcParams keep their
     * values.
     */
    public final void reset() {
        RoomState.roomId = "";
        RoomState.liveId = "";
        RoomState.volume = 1.0F;
        RoomState.rtcUid = "";
        RoomState.rtmUid = "";
        RoomState.rtcToken = "";
        RoomState.userId = "";
        RoomState.loginParams = null;
        RoomState.userInfo = null;
        RoomState.role = "";
        RoomState.lianmaiMode = LianmaiModel.LIANMAI_MODE_NAMED;
        RoomState.deviceType = DeviceType.PHONE;
    }


    public final void setVolume(float volume) {
        RoomState.volume = volume;
    }

    public final void setForbidden(boolean forbidden) {
        RoomState.forbidden = forbidden;
    }

    public final boolean isForbidden() {
        return forbidden;
    }

    public final void setHost(boolean isHost) {
        RoomState.isHost = isHost;
    }

    public final boolean isHostRole() {
        // Presenter and assistant always count as host; any other role falls back to the setHost
        // flag, so role "" with setHost(true) returns true.
        if (Intrinsics.areEqual(role, "presenter") || Intrinsics.areEqual(role, "assistant")) {
            return true;
        }
        return isHost;
    }

    public final boolean isPresenter() {
        return Intrinsics.areEqual(role, "presenter");
    }

    public final DeviceType getDeviceType() {
        return deviceType;
    }

    public final void setRtcJoined(boolean rtcJoined) {
        RoomState.rtcJoined = rtcJoined;
    }

    public final boolean isRtcJoined() {
        return rtcJoined;
    }

    public final JoinRTCParams getRtcParams() {
        return rtcParams;
    }

    public final UserBaseInfo getUserInfo() {
        UserBaseInfo userInfo = RoomState.userInfo;
        if (userInfo == null) {
            // throwNpe throws, so the throw after it is never reached; callers must first pass
            // non-null user info to setLoginParams.
            Intrinsics.throwNpe();
            throw null;
        }
        return userInfo;
    }

    public final LianmaiModel getLianmaiMode() {
        return lianmaiMode;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getRoomId() {
        return roomId;
    }

    public final String getLiveId() {
        return liveId;
    }

    public final float getVolume() {
        return volume;
    }

    public final String getRtcUid() {
        return rtcUid;
    }

    public final String getRtmUid() {
        return rtmUid;
    }

    public final String getRtcToken() {
        return rtcToken;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getRole() {
        return role;
    }

    public final void setScreenShare(boolean screenShare) {
        RoomState.screenShare = screenShare;
    }

    public final boolean isScreenShare() {
        return screenShare;
    }
}
