/*
 * Catalogue of the SDK's error codes, each constant pairing a numeric code with a Chinese message
 * for display or logging. Codes follow a seven-digit layout: the leading digit names the area (1
 * room, 2 whiteboard, 3 IM, 4 RTC, 6 live, 7 other, 8 logout), the next two digits number the
 * error within that area, and the last four digits are zero except for sub-cases. Callers read
 * code and msg directly or through the getters, and neither changes after construction.
 */
package com.allalix.cp.base;

public enum YxCPErrorCode {
    /**
     * 1-房间----------
     */
    LoginRoomApiError(1010000, "登录房间Api错误"),
    /**
     * 登录RTM失败
     */
    LoginRTMError(1020000, "登录RTM失败"),
    /**
     * 加入RTM频道失败
     */
    JoinRTMChannelError(1030000, "加入RTM频道失败"),
    /***
     * 加入房间超时
     */
    LoginRoomTimeoutError(1040000, "加入房间超时"),
    /**
     * 2-白板----------
     */
    SyncBoardApiError(2010000, "同步画板指令Api错误"),
    DocumentDetailApiError(2020000, "文档详情Api错误"),
    DocumentImageError(2030000, "文档图片下载失败"),
    DocumentUploadError(2040000, "文件上传失败，请重试！"),
    /**
     * Sub-cases keep their parent's first three digits: 2040001 and 2040002 narrow the generic
     * upload failure 2040000 down to a format reason and a size reason.
     */
    DocumentUploadFormatError(2040001, "文件格式不支持，请重新选择！"),
    DocumentUploadSizeError(2040002, "文件超过最大上传限制，最多支持100M！"),
    /**
     * Messages repeat across constants (this one matches 2040000 and 2060000), so tell errors
     * apart by code or constant, never by msg.
     */
    DocumentUploadTranscodeError(2050000, "文件上传失败，请重试！"),
    DocumentUploadRelatedError(2060000, "文件上传失败，请重试！"),
    GetDocumentListError(2070000, "文件获取失败"),
    DeleteDocumentListError(2080000, "删除失败，请稍后重试"),
    /**
     * 3-IM----------
     */
    ServiceUnauthorizedError(3010000, "服务未认证"),
    ServiceDisableError(3020000, "服务不可用"),
    LoginIMError(3030000, "登录IM失败"),
    IMKickoutError(3040000, "用户被IM踢出"),
    LoadHistoryMessageApiError(3050000, "获取历史消息Api错误"),
    SocketDisconnectedError(3060000, "连接断开或尚未建立连接"),
    SendMsgError(3070000, "发送消息失败"),
    GateAuthError(3080000, "Gate认证失败"),
    GateKickoutError(3090000, "Gate服务被踢出"),
    /**
     * 4-RTC----------
     */
    RtcTokenApiError(4010000, "获取RTC Token失败"),
    JoinRtcChannelError(4020000, "加入RTC频道失败"),
    LeaveRtcChannelError(4030000, "离开RTC频道失败"),
    RtcTokenExpireError(4040000, "Rtc Token 过期"),
    RtcInnerError(4050000, "收到RTC内部错误回调"),
    /**
     * 6-直播----------
     */
    StartLiveApiError(6010000, "开启直播失败"),
    StopLiveApiError(6020000, "关闭直播失败"),
    UpdateRoomInfoApiError(6030000, "更改房间配置信息失败"),
    /**
     * 7-其他----------
     */
    RoomInfoApiError(7010000, "房间详情获取失败"),
    RoomMemberApiError(7020000, "获取房间人员列表失败"),
    RtmConnectError(7030000, "收到RTM连接失败的回调"),
    CommondAndLiveIdNotMatchError(7040000, "指令与房间直播信息不匹配"),
    HeartBeatError(7050000, "房间心跳5次失败"),
    UploadError(7060000, "上传文件错误"),
    RoomDetailInfoApiError(7070000, "获取房间人员列表失败"),
    /**
     * 8-登出RTM----------
     */
    LeaveRTMChannelError(8010000, "离开RTM频道失败"),
    LogoutRTMError(8020000, "登出RTM失败"),
    LogoutRoomApiError(8030000, "登出房间Api错误");

    public final int code;
    public final String msg;

    YxCPErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }
}
