/*
 * Serializable message that carries a batch of recorded actions together with one shared block of
 * device and user details. The outer object holds an upload key, a message id, a single BaseInfo
 * and a list of Action entries. Each Action records one event with its time, resource, location
 * strings, stay time and network details, while BaseInfo carries the fields common to the whole
 * batch. Every class exposes public fields alongside getters and setters that store and return
 * values unchanged, so both paths read and write the same state. Nothing requires fields to be
 * set, or set in any order; unset object fields stay null and unset numbers stay 0.
 */
package com.allalix.bosslog.service.quest;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the whole batch, including baseInfo and each Action in msgs, which
 * works because both nested types also implement Serializable.
 */
public class BossActions implements Serializable {
    public String uploadKey;
    public String msgId;
    public BaseInfo baseInfo;
    /**
     * Held by reference: the list passed to setMsgs is the same one getMsgs returns, so later
     * changes by either holder show up in this batch. Serializing the outer object succeeds only
     * if the runtime list type is serializable too.
     */
    public List<Action> msgs;


    /**
     * Static nested, so an instance holds no reference to an enclosing BossActions and can be
     * built and serialized on its own; one instance serves the whole batch, unlike the per-entry
     * Action.
     */
    public static class BaseInfo implements Serializable {
        public String deviceId;
        public String deviceModel;
        public String deviceBrand;
        public String appId;
        public String grade;
        public String appPackageId;
        public String appVersion;
        public String userId;
        public String studentId;
        public String devideType;
        public String osName;
        public String osVersion;
        public String schoolId;
        /**
         * Screen sizes are primitive ints, so an unset value reads as 0 rather than null, unlike
         * the String fields above.
         */
        public int screenHeight;
        public int screenWidth;

        public String getAppId() {
            return appId;
        }

        public String getAppPackageId() {
            return appPackageId;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getDeviceBrand() {
            return deviceBrand;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getDevideType() {
            return devideType;
        }

        public String getOsName() {
            return osName;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public int getScreenHeight() {
            return screenHeight;
        }

        public int getScreenWidth() {
            return screenWidth;
        }

        public String getUserId() {
            return userId;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getGrade() {
            return grade;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppPackageId(String appPackageId) {
            this.appPackageId = appPackageId;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setDeviceBrand(String deviceBrand) {
            this.deviceBrand = deviceBrand;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public void setDevideType(String devideType) {
            this.devideType = devideType;
        }

        public void setOsName(String osName) {
            this.osName = osName;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public void setScreenHeight(int screenHeight) {
            this.screenHeight = screenHeight;
        }

        public void setScreenWidth(int screenWidth) {
            this.screenWidth = screenWidth;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }
    }

    /**
     * One entry in msgs; like BaseInfo it is static nested and Serializable, so a list of these
     * serializes with the outer object.
     */
    public static class Action implements Serializable {
        public String eventId;
        /**
         * eventTime and stayTime are primitive longs that default to 0; no unit is fixed here, so
         * writers and readers must agree on one.
         */
        public long eventTime;
        public String resourceId;
        public String resourceModule;
        /**
         * Coordinates are kept as Strings, so nothing parses or range-checks them here and any
         * format passes through unchanged.
         */
        public String lng;
        public String lat;
        public long stayTime;
        public String deviceNetwork;
        public String deviceCarrier;

        public String getEventId() {
            return eventId;
        }

        public long getEventTime() {
            return eventTime;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getResourceId() {
            return resourceId;
        }

        public String getResourceModule() {
            return resourceModule;
        }

        public long getStayTime() {
            return stayTime;
        }

        public String getDeviceCarrier() {
            return deviceCarrier;
        }

        public String getDeviceNetwork() {
            return deviceNetwork;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setEventTime(long eventTime) {
            this.eventTime = eventTime;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setResourceModule(String resourceModule) {
            this.resourceModule = resourceModule;
        }

        public void setStayTime(long stayTime) {
            this.stayTime = stayTime;
        }

        public void setDeviceCarrier(String deviceCarrier) {
            this.deviceCarrier = deviceCarrier;
        }

        public void setDeviceNetwork(String deviceNetwork) {
            this.deviceNetwork = deviceNetwork;
        }
    }

    /**
     * Returns the shared BaseInfo object itself, so changes made through it alter this batch; null
     * until setBaseInfo is called or the field is assigned.
     */
    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public List<Action> getMsgs() {
        return msgs;
    }


    public String getUploadKey() {
        return uploadKey;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setMsgs(List<Action> msgs) {
        this.msgs = msgs;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }
}
