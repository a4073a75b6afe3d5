/*
 * Lookup tables that map enum ordinals to small case numbers so a switch can branch on them:
 * AUDIENCE maps to 1, BROADCASTER to 2 and CONNECTION_STATE_CONNECTED to 1, and every other
 * constant stays at 0.
 */
package telvafen.rtc;

import com.allalix.cp.base.yxrtc.ClientRole;
import com.allalix.cp.base.yxrtc.YxRTC;

public final class RoleSwitchMap {
    /**
     * Each array is sized from values().length, so every ordinal is a valid index even for
     * constants that are never assigned a case.
     */
    public static final int[] $SwitchMap$com$allalix$cp$base$yxrtc$ClientRole = new int[ClientRole.values().length];
    public static final int[] $SwitchMap$com$allalix$cp$base$yxrtc$YxRTC$ConnectionState;

    static {
        $SwitchMap$com$allalix$cp$base$yxrtc$ClientRole[ClientRole.AUDIENCE.ordinal()] = 1;
        $SwitchMap$com$allalix$cp$base$yxrtc$ClientRole[ClientRole.BROADCASTER.ordinal()] = 2;
        // The second table is allocated inside the static block, after the ClientRole entries are
        // filled. Only the connected state gets a nonzero case number.
        $SwitchMap$com$allalix$cp$base$yxrtc$YxRTC$ConnectionState = new int[YxRTC.ConnectionState.values().length];
        $SwitchMap$com$allalix$cp$base$yxrtc$YxRTC$ConnectionState[YxRTC.ConnectionState.CONNECTION_STATE_CONNECTED.ordinal()] = 1;
    }
}
