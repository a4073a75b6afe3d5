// Stands in for a part of the CC live/replay SDK (com.bokecc), which can't be had.
package com.bokecc.sdk.mobile.live.replay.pojo;

/**
 * Parameters of a replay login.
 */
public class ReplayLoginInfo {

    private String roomId;
    private String liveId;
    private String groupId;
    private String recordId;
    private String userId;
    private String viewerName;
    private String viewerToken;

    public String getRoomId() { return roomId; }

    public void setRoomId(String roomId) { this.roomId = roomId; }

    public String getLiveId() { return liveId; }

    public void setLiveId(String liveId) { this.liveId = liveId; }

    public String getGroupId() { return groupId; }

    public void setGroupId(String groupId) { this.groupId = groupId; }

    public String getRecordId() { return recordId; }

    public void setRecordId(String recordId) { this.recordId = recordId; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getViewerName() { return viewerName; }

    public void setViewerName(String viewerName) { this.viewerName = viewerName; }

    public String getViewerToken() { return viewerToken; }

    public void setViewerToken(String viewerToken) { this.viewerToken = viewerToken; }
}
