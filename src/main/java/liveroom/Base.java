package liveroom;

import com.google.protobuf.Internal;

public final class Base {
    private Base() {
    }

    /**
     * Numbers are the wire values. UNRECOGNIZED(-1) is never returned by forNumber and has no case of
     * its own.
     */
    public static enum Group implements Internal.EnumLite {
        GroupUndefined(0),
        Control(1),
        Whiteboard(2),
        RichMedia(3),
        Barley(4),
        UNRECOGNIZED(-1);

        public static final int Barley_VALUE = 4;
        public static final int Control_VALUE = 1;
        public static final int GroupUndefined_VALUE = 0;
        public static final int RichMedia_VALUE = 3;
        public static final int Whiteboard_VALUE = 2;
        /**
         * Protobuf lookup that delegates to forNumber, so an unknown number also yields null here.
         */
        public static final Internal.EnumLiteMap<Base.Group> internalValueMap = new GroupValueMap();
        public final int value;

        static class GroupValueMap implements Internal.EnumLiteMap<Base.Group> {
            GroupValueMap() {
            }

            @Override
            public Base.Group findValueByNumber(int number) {
                return Base.Group.forNumber(number);
            }
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static Base.Group valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null, not UNRECOGNIZED, for any number outside 0..4, including -1.
         */
        public static Base.Group forNumber(int value) {
            if (value == 0) {
                return GroupUndefined;
            }
            if (value == 1) {
                return Control;
            }
            switch (value) {
                case 2:
                    return Whiteboard;
                case 3:
                    return RichMedia;
                case 4:
                    return Barley;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Base.Group> internalGetValueMap() {
            return internalValueMap;
        }

        private Group(int value) {
            this.value = value;
        }
    }

    /**
     * Wire numbers are sparse: 0, 10, 100–108, 110–121, 124–128, 130–131, 200, 310–314, 316–321 and
     * 324–326. A new constant needs the same number in three places: its constructor argument, its
     * _VALUE field and a literal case in forNumber.
     */
    public static enum Type implements Internal.EnumLite {
        TypeUndefined(0),
        CTR_NotifyClientStatus(10),
        CTR_StartLive(100),
        CTR_StopLive(101),
        CTR_OpenMark(102),
        CTR_CancelMark(103),
        CTR_KickOut(104),
        CTR_Handsup(105),
        CTR_HandsupAck(106),
        CTR_HandsupCancel(107),
        CTR_KickUserFromSpeak(108),
        CTR_TeacherInvite(110),
        CTR_TeacherInviteAck(111),
        CTR_KickAllUserFromSpeak(112),
        CTR_SetPresenter(113),
        CTR_SetPresenterCancel(114),
        CTR_ForbiddenAll(115),
        CTR_ForbiddenAllCancel(116),
        CTR_Mute(117),
        CTR_MuteCancel(118),
        CTR_Forbidden(119),
        CTR_ForbiddenCancel(120),
        CTR_TeacherInviteCancel(121),
        CTR_RoomInfoModify(124),
        CTR_UpMicrophone(125),
        CTR_DownMicrophone(126),
        CTR_AudioType(127),
        CTR_VideoType(128),
        CTR_EnterRoom(130),
        CTR_LeaveRoom(131),
        WB_BoardOps(200),
        RM_BrainstomPub(310),
        RM_BrainstomReply(311),
        RM_VotePub(312),
        RM_VoteReply(313),
        RM_VoteResult(314),
        RM_AnswercardPub(316),
        RM_AnswercardStuAnswer(317),
        RM_AnswercardTchAnswer(318),
        RM_RewardPub(319),
        RM_CallName(320),
        RM_CallNameAck(321),
        RM_TimeDown(324),
        RM_timeDownStop(325),
        RM_BrainstomCancel(326),
        /**
         * UNRECOGNIZED keeps -1 from its constructor, so getNumber on it returns -1. forNumber never
         * returns it.
         */
        UNRECOGNIZED(-1);

        /**
         * Each _VALUE field repeats a constructor argument above and must stay equal to it. Being
         * compile-time constants, these fields can serve as switch labels.
         */
        public static final int CTR_AudioType_VALUE = 127;
        public static final int CTR_CancelMark_VALUE = 103;
        public static final int CTR_DownMicrophone_VALUE = 126;
        public static final int CTR_EnterRoom_VALUE = 130;
        public static final int CTR_ForbiddenAllCancel_VALUE = 116;
        public static final int CTR_ForbiddenAll_VALUE = 115;
        public static final int CTR_ForbiddenCancel_VALUE = 120;
        public static final int CTR_Forbidden_VALUE = 119;
        public static final int CTR_HandsupAck_VALUE = 106;
        public static final int CTR_HandsupCancel_VALUE = 107;
        public static final int CTR_Handsup_VALUE = 105;
        public static final int CTR_KickAllUserFromSpeak_VALUE = 112;
        public static final int CTR_KickOut_VALUE = 104;
        public static final int CTR_KickUserFromSpeak_VALUE = 108;
        public static final int CTR_LeaveRoom_VALUE = 131;
        public static final int CTR_MuteCancel_VALUE = 118;
        public static final int CTR_Mute_VALUE = 117;
        public static final int CTR_NotifyClientStatus_VALUE = 10;
        public static final int CTR_OpenMark_VALUE = 102;
        public static final int CTR_RoomInfoModify_VALUE = 124;
        public static final int CTR_SetPresenterCancel_VALUE = 114;
        public static final int CTR_SetPresenter_VALUE = 113;
        public static final int CTR_StartLive_VALUE = 100;
        public static final int CTR_StopLive_VALUE = 101;
        public static final int CTR_TeacherInviteAck_VALUE = 111;
        public static final int CTR_TeacherInviteCancel_VALUE = 121;
        public static final int CTR_TeacherInvite_VALUE = 110;
        public static final int CTR_UpMicrophone_VALUE = 125;
        public static final int CTR_VideoType_VALUE = 128;
        public static final int RM_AnswercardPub_VALUE = 316;
        public static final int RM_AnswercardStuAnswer_VALUE = 317;
        public static final int RM_AnswercardTchAnswer_VALUE = 318;
        public static final int RM_BrainstomCancel_VALUE = 326;
        public static final int RM_BrainstomPub_VALUE = 310;
        public static final int RM_BrainstomReply_VALUE = 311;
        public static final int RM_CallNameAck_VALUE = 321;
        public static final int RM_CallName_VALUE = 320;
        public static final int RM_RewardPub_VALUE = 319;
        public static final int RM_TimeDown_VALUE = 324;
        public static final int RM_VotePub_VALUE = 312;
        public static final int RM_VoteReply_VALUE = 313;
        public static final int RM_VoteResult_VALUE = 314;
        public static final int RM_timeDownStop_VALUE = 325;
        public static final int TypeUndefined_VALUE = 0;
        public static final int WB_BoardOps_VALUE = 200;
        /**
         * Protobuf lookup that delegates to forNumber, so an unknown number yields null here too.
         */
        public static final Internal.EnumLiteMap<Base.Type> internalValueMap = new TypeValueMap();
        public final int value;

        static class TypeValueMap implements Internal.EnumLiteMap<Base.Type> {
            TypeValueMap() {
            }

            @Override
            public Base.Type findValueByNumber(int number) {
                return Base.Type.forNumber(number);
            }
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Deprecated alias of forNumber. The name-based valueOf(String) every enum gets is a separate
         * overload and is unaffected.
         */
        @Deprecated
        public static Base.Type valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number without a constant. That includes -1 and the gaps 109, 122, 123,
         * 129, 315, 322 and 323.
         */
        public static Base.Type forNumber(int value) {
            if (value == 0) {
                return TypeUndefined;
            }
            if (value == 10) {
                return CTR_NotifyClientStatus;
            }
            // 200 is split off first: every other number goes into the nested switches, so the return
            // after them is reached only for 200.
            if (value != 200) {
                switch (value) {
                    case 100:
                        return CTR_StartLive;
                    case 101:
                        return CTR_StopLive;
                    case 102:
                        return CTR_OpenMark;
                    case 103:
                        return CTR_CancelMark;
                    case 104:
                        return CTR_KickOut;
                    case 105:
                        return CTR_Handsup;
                    case 106:
                        return CTR_HandsupAck;
                    case 107:
                        return CTR_HandsupCancel;
                    case 108:
                        return CTR_KickUserFromSpeak;
                    default:
                        // Each nested switch covers one contiguous run of numbers. A number in a gap,
                        // such as 109, misses every run, passes through every default and ends at the
                        // innermost null.
                        switch (value) {
                            case 110:
                                return CTR_TeacherInvite;
                            case 111:
                                return CTR_TeacherInviteAck;
                            case 112:
                                return CTR_KickAllUserFromSpeak;
                            case 113:
                                return CTR_SetPresenter;
                            case 114:
                                return CTR_SetPresenterCancel;
                            case 115:
                                return CTR_ForbiddenAll;
                            case 116:
                                return CTR_ForbiddenAllCancel;
                            case 117:
                                return CTR_Mute;
                            case 118:
                                return CTR_MuteCancel;
                            case 119:
                                return CTR_Forbidden;
                            case 120:
                                return CTR_ForbiddenCancel;
                            case 121:
                                return CTR_TeacherInviteCancel;
                            default:
                                switch (value) {
                                    case 124:
                                        return CTR_RoomInfoModify;
                                    case 125:
                                        return CTR_UpMicrophone;
                                    case 126:
                                        return CTR_DownMicrophone;
                                    case 127:
                                        return CTR_AudioType;
                                    case 128:
                                        return CTR_VideoType;
                                    default:
                                        switch (value) {
                                            case 130:
                                                return CTR_EnterRoom;
                                            case 131:
                                                return CTR_LeaveRoom;
                                            default:
                                                switch (value) {
                                                    case 310:
                                                        return RM_BrainstomPub;
                                                    case 311:
                                                        return RM_BrainstomReply;
                                                    case 312:
                                                        return RM_VotePub;
                                                    case 313:
                                                        return RM_VoteReply;
                                                    case 314:
                                                        return RM_VoteResult;
                                                    default:
                                                        switch (value) {
                                                            case 316:
                                                                return RM_AnswercardPub;
                                                            case 317:
                                                                return RM_AnswercardStuAnswer;
                                                            case 318:
                                                                return RM_AnswercardTchAnswer;
                                                            case 319:
                                                                return RM_RewardPub;
                                                            case 320:
                                                                return RM_CallName;
                                                            case 321:
                                                                return RM_CallNameAck;
                                                            default:
                                                                switch (value) {
                                                                    case 324:
                                                                        return RM_TimeDown;
                                                                    case 325:
                                                                        return RM_timeDownStop;
                                                                    case 326:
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
            }
            // Reached only when value is exactly 200; every other number has already returned inside
            // the switches.
            return WB_BoardOps;
        }

        public static Internal.EnumLiteMap<Base.Type> internalGetValueMap() {
            return internalValueMap;
        }

        private Type(int value) {
            this.value = value;
        }
    }
}
