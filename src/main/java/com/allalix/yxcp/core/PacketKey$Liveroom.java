/*
 * Protobuf enum for live-room packet keys, grouped by prefix: CTR constants are numbered 21010 to
 * 21131, WB constants 22001 to 22200 and RM constants 23310 to 23326. Each constant stores its
 * wire number in value, which getNumber returns, and forNumber turns a number back into a constant
 * or null. internalValueMap, which the protobuf runtime obtains through internalGetValueMap, and
 * the deprecated valueOf both call forNumber. A change to the number table therefore has to be
 * made in the constant list, the _VALUE fields and forNumber together.
 */
package com.allalix.yxcp.core;

import com.google.protobuf.Internal;

public enum PacketKey$Liveroom implements Internal.EnumLite {
    /**
     * Number 0 is handled by the else branch at the very end of forNumber, not by the switches.
     */
    Liveroom_Unknown(0),
    /**
     * Apart from this one at 21010, CTR numbers run from 21100 to 21131. 21109, 21122, 21123 and
     * 21129 have no constant, so forNumber returns null for them.
     */
    CTR_NotifyClientStatus(21010),
    CTR_StartLive(21100),
    CTR_StopLive(21101),
    CTR_OpenMark(21102),
    CTR_CancelMark(21103),
    CTR_KickOut(21104),
    CTR_Handsup(21105),
    CTR_HandsupAck(21106),
    CTR_HandsupCancel(21107),
    CTR_KickUserFromSpeak(21108),
    CTR_TeacherInvite(21110),
    CTR_TeacherInviteAck(21111),
    CTR_KickAllUserFromSpeak(21112),
    CTR_SetPresenter(21113),
    CTR_SetPresenterCancel(21114),
    CTR_ForbiddenAll(21115),
    CTR_ForbiddenAllCancel(21116),
    CTR_Mute(21117),
    CTR_MuteCancel(21118),
    CTR_Forbidden(21119),
    CTR_ForbiddenCancel(21120),
    CTR_TeacherInviteCancel(21121),
    CTR_RoomInfoModify(21124),
    CTR_UpMicrophone(21125),
    CTR_DownMicrophone(21126),
    CTR_AudioType(21127),
    CTR_VideoType(21128),
    CTR_EnterRoom(21130),
    CTR_LeaveRoom(21131),
    /**
     * WB_BoardOps is numbered 22200, above the other WB constants. Those sit at 22001–22002 and
     * 22100–22105, with 22108 on its own; 22106 and 22107 have no constant.
     */
    WB_BoardOps(22200),
    WB_BoardOps_TurnPage(22001),
    WB_BoardOps_Revoke(22002),
    WB_BoardOps_DrawLine(22100),
    WB_BoardOps_DrawRect(22101),
    WB_BoardOps_DrawArc(22102),
    WB_BoardOps_DrawText(22103),
    WB_BoardOps_ApplyErase(22104),
    WB_BoardOps_Clear(22105),
    WB_BoardOps_Doc_Command(22108),
    /**
     * RM numbers run from 23310 to 23326, with gaps at 23315, 23322 and 23323, which forNumber
     * maps to null.
     */
    RM_BrainstomPub(23310),
    RM_BrainstomReply(23311),
    RM_VotePub(23312),
    RM_VoteReply(23313),
    RM_VoteResult(23314),
    RM_AnswercardPub(23316),
    RM_AnswercardStuAnswer(23317),
    RM_AnswercardTchAnswer(23318),
    RM_RewardPub(23319),
    RM_CallName(23320),
    RM_CallNameAck(23321),
    RM_TimeDown(23324),
    RM_timeDownStop(23325),
    RM_BrainstomCancel(23326),
    /**
     * Holds -1, but forNumber never returns it; callers get null for any number without a
     * constant.
     */
    UNRECOGNIZED(-1);
    
    public static final Internal.EnumLiteMap<PacketKey$Liveroom> internalValueMap = new Internal.EnumLiteMap<PacketKey$Liveroom>() {
        @Override
        public PacketKey$Liveroom findValueByNumber(int i) {
            return PacketKey$Liveroom.forNumber(i);
        }
    };
    /**
     * The _VALUE fields repeat each constant's number as compile-time ints, so they can serve as
     * switch case labels. They are sorted by name, not by number, and each must match the number
     * passed to its constant's constructor.
     */
    public static final int CTR_AudioType_VALUE = 21127;
    public static final int CTR_CancelMark_VALUE = 21103;
    public static final int CTR_DownMicrophone_VALUE = 21126;
    public static final int CTR_EnterRoom_VALUE = 21130;
    public static final int CTR_ForbiddenAllCancel_VALUE = 21116;
    public static final int CTR_ForbiddenAll_VALUE = 21115;
    public static final int CTR_ForbiddenCancel_VALUE = 21120;
    public static final int CTR_Forbidden_VALUE = 21119;
    public static final int CTR_HandsupAck_VALUE = 21106;
    public static final int CTR_HandsupCancel_VALUE = 21107;
    public static final int CTR_Handsup_VALUE = 21105;
    public static final int CTR_KickAllUserFromSpeak_VALUE = 21112;
    public static final int CTR_KickOut_VALUE = 21104;
    public static final int CTR_KickUserFromSpeak_VALUE = 21108;
    public static final int CTR_LeaveRoom_VALUE = 21131;
    public static final int CTR_MuteCancel_VALUE = 21118;
    public static final int CTR_Mute_VALUE = 21117;
    public static final int CTR_NotifyClientStatus_VALUE = 21010;
    public static final int CTR_OpenMark_VALUE = 21102;
    public static final int CTR_RoomInfoModify_VALUE = 21124;
    public static final int CTR_SetPresenterCancel_VALUE = 21114;
    public static final int CTR_SetPresenter_VALUE = 21113;
    public static final int CTR_StartLive_VALUE = 21100;
    public static final int CTR_StopLive_VALUE = 21101;
    public static final int CTR_TeacherInviteAck_VALUE = 21111;
    public static final int CTR_TeacherInviteCancel_VALUE = 21121;
    public static final int CTR_TeacherInvite_VALUE = 21110;
    public static final int CTR_UpMicrophone_VALUE = 21125;
    public static final int CTR_VideoType_VALUE = 21128;
    public static final int Liveroom_Unknown_VALUE = 0;
    public static final int RM_AnswercardPub_VALUE = 23316;
    public static final int RM_AnswercardStuAnswer_VALUE = 23317;
    public static final int RM_AnswercardTchAnswer_VALUE = 23318;
    public static final int RM_BrainstomCancel_VALUE = 23326;
    public static final int RM_BrainstomPub_VALUE = 23310;
    public static final int RM_BrainstomReply_VALUE = 23311;
    public static final int RM_CallNameAck_VALUE = 23321;
    public static final int RM_CallName_VALUE = 23320;
    public static final int RM_RewardPub_VALUE = 23319;
    public static final int RM_TimeDown_VALUE = 23324;
    public static final int RM_VotePub_VALUE = 23312;
    public static final int RM_VoteReply_VALUE = 23313;
    public static final int RM_VoteResult_VALUE = 23314;
    public static final int RM_timeDownStop_VALUE = 23325;
    public static final int WB_BoardOps_ApplyErase_VALUE = 22104;
    public static final int WB_BoardOps_Clear_VALUE = 22105;
    public static final int WB_BoardOps_Doc_Command_VALUE = 22108;
    public static final int WB_BoardOps_DrawArc_VALUE = 22102;
    public static final int WB_BoardOps_DrawLine_VALUE = 22100;
    public static final int WB_BoardOps_DrawRect_VALUE = 22101;
    public static final int WB_BoardOps_DrawText_VALUE = 22103;
    public static final int WB_BoardOps_Revoke_VALUE = 22002;
    public static final int WB_BoardOps_TurnPage_VALUE = 22001;
    public static final int WB_BoardOps_VALUE = 22200;
    /**
     * Wire number set by the constructor and returned by getNumber.
     */
    public final int value;

    private PacketKey$Liveroom(int i) {
        this.value = i;
    }

    /**
     * forNumber handles 0 last, in the else branch. Seven numbers that sit outside any run are
     * tested with separate ifs, then nested switches each cover one unbroken run and pass anything
     * else to their default. For example, 21115 misses the ifs and the first switch (21100–21108),
     * then matches CTR_ForbiddenAll in the second (21110–21121). 23322 falls through every switch
     * and returns null.
     */
    public static PacketKey$Liveroom forNumber(int i) {
        if (i != 0) {
            // None of 21010, 22108, 22200, 21130, 21131, 22001 and 22002 falls inside the runs
            // below, so each one needs its own test here.
            if (i == 21010) {
                return CTR_NotifyClientStatus;
            }
            if (i == 22108) {
                return WB_BoardOps_Doc_Command;
            }
            if (i == 22200) {
                return WB_BoardOps;
            }
            if (i == 21130) {
                return CTR_EnterRoom;
            }
            if (i == 21131) {
                return CTR_LeaveRoom;
            }
            if (i == 22001) {
                return WB_BoardOps_TurnPage;
            }
            if (i == 22002) {
                return WB_BoardOps_Revoke;
            }
            // First run: 21100 to 21108. Anything else, such as 21109, drops to the nested
            // default.
            switch (i) {
                case 21100:
                    return CTR_StartLive;
                case 21101:
                    return CTR_StopLive;
                case 21102:
                    return CTR_OpenMark;
                case 21103:
                    return CTR_CancelMark;
                case 21104:
                    return CTR_KickOut;
                case 21105:
                    return CTR_Handsup;
                case 21106:
                    return CTR_HandsupAck;
                case 21107:
                    return CTR_HandsupCancel;
                case 21108:
                    return CTR_KickUserFromSpeak;
                default:
                    // Second run: 21110 to 21121. 21109 reaches this switch, matches nothing and
                    // moves on to the next default.
                    switch (i) {
                        case 21110:
                            return CTR_TeacherInvite;
                        case 21111:
                            return CTR_TeacherInviteAck;
                        case 21112:
                            return CTR_KickAllUserFromSpeak;
                        case 21113:
                            return CTR_SetPresenter;
                        case 21114:
                            return CTR_SetPresenterCancel;
                        case 21115:
                            return CTR_ForbiddenAll;
                        case 21116:
                            return CTR_ForbiddenAllCancel;
                        case 21117:
                            return CTR_Mute;
                        case 21118:
                            return CTR_MuteCancel;
                        case 21119:
                            return CTR_Forbidden;
                        case 21120:
                            return CTR_ForbiddenCancel;
                        case 21121:
                            return CTR_TeacherInviteCancel;
                        default:
                            // Third run: 21124 to 21128. 21122, 21123 and 21129 pass through to
                            // the later switches and end as null.
                            switch (i) {
                                case 21124:
                                    return CTR_RoomInfoModify;
                                case 21125:
                                    return CTR_UpMicrophone;
                                case 21126:
                                    return CTR_DownMicrophone;
                                case 21127:
                                    return CTR_AudioType;
                                case 21128:
                                    return CTR_VideoType;
                                default:
                                    // WB run 22100 to 22105. 22106 and 22107 continue downward and
                                    // end as null.
                                    switch (i) {
                                        case 22100:
                                            return WB_BoardOps_DrawLine;
                                        case 22101:
                                            return WB_BoardOps_DrawRect;
                                        case 22102:
                                            return WB_BoardOps_DrawArc;
                                        case 22103:
                                            return WB_BoardOps_DrawText;
                                        case 22104:
                                            return WB_BoardOps_ApplyErase;
                                        case 22105:
                                            return WB_BoardOps_Clear;
                                        default:
                                            // RM run 23310 to 23314.
                                            switch (i) {
                                                case 23310:
                                                    return RM_BrainstomPub;
                                                case 23311:
                                                    return RM_BrainstomReply;
                                                case 23312:
                                                    return RM_VotePub;
                                                case 23313:
                                                    return RM_VoteReply;
                                                case 23314:
                                                    return RM_VoteResult;
                                                default:
                                                    // RM run 23316 to 23321, after the gap at 23315.
                                                    switch (i) {
                                                        case 23316:
                                                            return RM_AnswercardPub;
                                                        case 23317:
                                                            return RM_AnswercardStuAnswer;
                                                        case 23318:
                                                            return RM_AnswercardTchAnswer;
                                                        case 23319:
                                                            return RM_RewardPub;
                                                        case 23320:
                                                            return RM_CallName;
                                                        case 23321:
                                                            return RM_CallNameAck;
                                                        default:
                                                            // Last run: 23324 to 23326. Any number not caught by
                                                            // now, including negatives such as -1 and values
                                                            // above 23326, returns null.
                                                            switch (i) {
                                                                case 23324:
                                                                    return RM_TimeDown;
                                                                case 23325:
                                                                    return RM_timeDownStop;
                                                                case 23326:
                                                                    return RM_BrainstomCancel;
                                                                default:
                                                                    return null;
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
            }
        } else {
            // Reached only for 0.
            return Liveroom_Unknown;
        }
    }

    /**
     * Gives the protobuf runtime the shared map, whose lookup delegates to forNumber.
     */
    public static Internal.EnumLiteMap<PacketKey$Liveroom> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Returns exactly what forNumber returns, including null for unknown numbers.
     */
    @Deprecated
    public static PacketKey$Liveroom valueOf(int i) {
        return forNumber(i);
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
