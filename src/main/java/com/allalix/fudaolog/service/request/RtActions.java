package com.allalix.fudaolog.service.request;

import java.util.List;

/**
 * The upload body of a classroom log file: its base line and its action lines (LogParser).
 */
public class RtActions {
    private BaseInfo base;
    private List<Action> log;

    public void setBase(BaseInfo base) { this.base = base; }

    public void setLog(List<Action> log) { this.log = log; }

    public static class BaseInfo {
        private String account, userType, userId, deviceId, osName, osVersion, deviceModel, appId, appVersion;

        public void setAccount(String account) { this.account = account; }

        public void setUserType(String userType) { this.userType = userType; }

        public void setUserId(String userId) { this.userId = userId; }

        public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

        public void setOsName(String osName) { this.osName = osName; }

        public void setOsVersion(String osVersion) { this.osVersion = osVersion; }

        public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }

        public void setAppId(String appId) { this.appId = appId; }

        public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    }

    public static class Action {
        private long time;
        private String network, logType, sessionId, eventType, msg, roomId, liveId;

        public void setTime(long time) { this.time = time; }

        public void setNetwork(String network) { this.network = network; }

        public void setLogType(String logType) { this.logType = logType; }

        public void setSessionId(String sessionId) { this.sessionId = sessionId; }

        public void setEventType(String eventType) { this.eventType = eventType; }

        public void setMsg(String msg) { this.msg = msg; }

        public void setRoomId(String roomId) { this.roomId = roomId; }

        public void setLiveId(String liveId) { this.liveId = liveId; }
    }
}
