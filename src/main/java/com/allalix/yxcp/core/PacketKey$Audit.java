/*
 * Protobuf enum for audit packet keys. Each constant holds its wire number in value, which
 * getNumber returns, and forNumber maps a number back to a constant. internalValueMap and the
 * deprecated valueOf both delegate to forNumber, so all lookups share its result, including null
 * for numbers not listed.
 */
package com.allalix.yxcp.core;

import com.google.protobuf.Internal;

public enum PacketKey$Audit implements Internal.EnumLite {
    AUDIT_UNKNOW(0),
    BH_Auth(51101),
    BH_AuthAck(51102),
    BH_Heartbeat(51103),
    BH_heartbeatAck(51104),
    BH_BeginAuditing(51105),
    BH_BeginAuditingAck(51106),
    BH_FinishAuditing(51107),
    BH_LessonClosed(51108),
    /**
     * UNRECOGNIZED holds -1, but forNumber(-1) returns null, so a number lookup never produces it.
     */
    UNRECOGNIZED(-1);
    
    public static final Internal.EnumLiteMap<PacketKey$Audit> internalValueMap = new Internal.EnumLiteMap<PacketKey$Audit>() {
        @Override
        public PacketKey$Audit findValueByNumber(int i) {
            return PacketKey$Audit.forNumber(i);
        }
    };
    public static final int AUDIT_UNKNOW_VALUE = 0;
    public static final int BH_AuthAck_VALUE = 51102;
    public static final int BH_Auth_VALUE = 51101;
    public static final int BH_BeginAuditingAck_VALUE = 51106;
    public static final int BH_BeginAuditing_VALUE = 51105;
    public static final int BH_FinishAuditing_VALUE = 51107;
    public static final int BH_Heartbeat_VALUE = 51103;
    public static final int BH_LessonClosed_VALUE = 51108;
    public static final int BH_heartbeatAck_VALUE = 51104;
    public final int value;

    private PacketKey$Audit(int i) {
        this.value = i;
    }

    /**
     * 0 is tested first, then the switch covers 51101 to 51108. For example, 51105 gives
     * BH_BeginAuditing, while 51109 or any negative number gives null.
     */
    public static PacketKey$Audit forNumber(int i) {
        if (i == 0) {
            return AUDIT_UNKNOW;
        }
        switch (i) {
            case 51101:
                return BH_Auth;
            case 51102:
                return BH_AuthAck;
            case 51103:
                return BH_Heartbeat;
            case 51104:
                return BH_heartbeatAck;
            case 51105:
                return BH_BeginAuditing;
            case 51106:
                return BH_BeginAuditingAck;
            case 51107:
                return BH_FinishAuditing;
            case 51108:
                return BH_LessonClosed;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PacketKey$Audit> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static PacketKey$Audit valueOf(int i) {
        return forNumber(i);
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
