/*
 * Protobuf enum for IM packet keys with two numbered constants. forNumber, also reached through
 * internalValueMap and the deprecated valueOf, maps 0 and 321 to them.
 */
package com.allalix.yxcp.core;

import com.google.protobuf.Internal;

public enum PacketKey$IM implements Internal.EnumLite {
    IM_UNKNOWN(0),
    Message_Msg_Item(321),
    UNRECOGNIZED(-1);
    
    public static final Internal.EnumLiteMap<PacketKey$IM> internalValueMap = new Internal.EnumLiteMap<PacketKey$IM>() {
        @Override
        public PacketKey$IM findValueByNumber(int i) {
            return PacketKey$IM.forNumber(i);
        }
    };
    public static final int IM_UNKNOWN_VALUE = 0;
    public static final int Message_Msg_Item_VALUE = 321;
    /**
     * Wire number set by the constructor and returned by getNumber.
     */
    public final int value;

    private PacketKey$IM(int i) {
        this.value = i;
    }

    /**
     * Any number other than 0 and 321, including -1 for UNRECOGNIZED, returns null.
     */
    public static PacketKey$IM forNumber(int i) {
        if (i == 0) {
            return IM_UNKNOWN;
        }
        if (i != 321) {
            return null;
        }
        return Message_Msg_Item;
    }

    public static Internal.EnumLiteMap<PacketKey$IM> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static PacketKey$IM valueOf(int i) {
        return forNumber(i);
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
