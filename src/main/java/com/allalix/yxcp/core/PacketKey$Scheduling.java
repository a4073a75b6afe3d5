/*
 * Protobuf enum for scheduling packet keys. Room constants take numbers 112 to 119 and Dial
 * constants 12101 to 12105, each stored in value for getNumber. forNumber maps a number back to a
 * constant, and internalValueMap and the deprecated valueOf both go through it.
 */
package com.allalix.yxcp.core;

import com.google.protobuf.Internal;

public enum PacketKey$Scheduling implements Internal.EnumLite {
    Scheduling_Unknown(0),
    Room_JoinRoomAck(112),
    Room_LeaveRoomAck(114),
    Room_Kickout(115),
    Room_AuthAck(117),
    Room_CancelAuthAck(119),
    Dial_SetTeacherAck(12101),
    Dial_SetStudent(12102),
    Dial_SetStudentCancel(12105),
    /**
     * -1 has no case in forNumber, so forNumber never returns UNRECOGNIZED.
     */
    UNRECOGNIZED(-1);
    
    public static final Internal.EnumLiteMap<PacketKey$Scheduling> internalValueMap = new Internal.EnumLiteMap<PacketKey$Scheduling>() {
        @Override
        public PacketKey$Scheduling findValueByNumber(int i) {
            return PacketKey$Scheduling.forNumber(i);
        }
    };
    public static final int Dial_SetStudentCancel_VALUE = 12105;
    public static final int Dial_SetStudent_VALUE = 12102;
    public static final int Dial_SetTeacherAck_VALUE = 12101;
    public static final int Room_AuthAck_VALUE = 117;
    public static final int Room_CancelAuthAck_VALUE = 119;
    public static final int Room_JoinRoomAck_VALUE = 112;
    public static final int Room_Kickout_VALUE = 115;
    public static final int Room_LeaveRoomAck_VALUE = 114;
    public static final int Scheduling_Unknown_VALUE = 0;
    public final int value;

    private PacketKey$Scheduling(int i) {
        this.value = i;
    }

    /**
     * 0, the Room numbers and 12105 are tested one by one, then a switch covers 12101 and 12102.
     * Numbers between them, such as 113, 116, 118, 12103 and 12104, return null; for example,
     * forNumber(12104) is null while forNumber(12105) is Dial_SetStudentCancel.
     */
    public static PacketKey$Scheduling forNumber(int i) {
        if (i == 0) {
            return Scheduling_Unknown;
        }
        if (i == 112) {
            return Room_JoinRoomAck;
        }
        if (i == 114) {
            return Room_LeaveRoomAck;
        }
        if (i == 115) {
            return Room_Kickout;
        }
        if (i == 117) {
            return Room_AuthAck;
        }
        if (i == 119) {
            return Room_CancelAuthAck;
        }
        if (i == 12105) {
            return Dial_SetStudentCancel;
        }
        switch (i) {
            case 12101:
                return Dial_SetTeacherAck;
            case 12102:
                return Dial_SetStudent;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PacketKey$Scheduling> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static PacketKey$Scheduling valueOf(int i) {
        return forNumber(i);
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
