/*
 * Protobuf enum for gate packet keys. It stores each wire number in value and maps numbers back to
 * constants through forNumber, which internalValueMap and the deprecated valueOf also use.
 */
package com.allalix.yxcp.core;

import com.google.protobuf.Internal;

public enum PacketKey$Gate implements Internal.EnumLite {
    GATE_UNKNOWN(0),
    Behavior_AuthAck(41102),
    Behavior_heartbeatAck(41104),
    Behavior_Exception(41106),
    Behavior_Kickout(41107),
    /**
     * forNumber never returns this constant: -1 falls to the default branch and yields null.
     */
    UNRECOGNIZED(-1);
    
    public static final Internal.EnumLiteMap<PacketKey$Gate> internalValueMap = new Internal.EnumLiteMap<PacketKey$Gate>() {
        @Override
        public PacketKey$Gate findValueByNumber(int i) {
            return PacketKey$Gate.forNumber(i);
        }
    };
    public static final int Behavior_AuthAck_VALUE = 41102;
    public static final int Behavior_Exception_VALUE = 41106;
    public static final int Behavior_Kickout_VALUE = 41107;
    public static final int Behavior_heartbeatAck_VALUE = 41104;
    public static final int GATE_UNKNOWN_VALUE = 0;
    public final int value;

    private PacketKey$Gate(int i) {
        this.value = i;
    }

    /**
     * Only 0, 41102, 41104, 41106 and 41107 resolve. Numbers between them, such as 41103 or 41105,
     * return null, as does anything outside the list.
     */
    public static PacketKey$Gate forNumber(int i) {
        if (i == 0) {
            return GATE_UNKNOWN;
        }
        if (i == 41102) {
            return Behavior_AuthAck;
        }
        if (i == 41104) {
            return Behavior_heartbeatAck;
        }
        switch (i) {
            case 41106:
                return Behavior_Exception;
            case 41107:
                return Behavior_Kickout;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PacketKey$Gate> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static PacketKey$Gate valueOf(int i) {
        return forNumber(i);
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
