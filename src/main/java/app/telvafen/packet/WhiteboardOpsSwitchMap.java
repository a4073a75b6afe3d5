/*
 * Maps each Whiteboard.OpsType ordinal to a case number from 1 to 10, so code can switch on ints
 * rather than on the enum.
 */
package app.telvafen.packet;

import liveroom.Whiteboard;

public final class WhiteboardOpsSwitchMap {
    /**
     * Sized from values().length, so every ordinal is a valid index. Any OpsType not assigned
     * below reads 0 and matches none of cases 1-10.
     */
    public static final int[] $SwitchMap$liveroom$Whiteboard$OpsType = new int[Whiteboard.OpsType.values().length];

    static {
        $SwitchMap$liveroom$Whiteboard$OpsType[Whiteboard.OpsType.Ops_ApplyErase.ordinal()] = 1;
        $SwitchMap$liveroom$Whiteboard$OpsType[Whiteboard.OpsType.Ops_DrawLines.ordinal()] = 2;
        $SwitchMap$liveroom$Whiteboard$OpsType[Whiteboard.OpsType.Ops_DrawRect.ordinal()] = 3;
        $SwitchMap$liveroom$Whiteboard$OpsType[Whiteboard.OpsType.Ops_DrawArc.ordinal()] = 4;
        $SwitchMap$liveroom$Whiteboard$OpsType[Whiteboard.OpsType.Ops_DrawText.ordinal()] = 5;
        $SwitchMap$liveroom$Whiteboard$OpsType[Whiteboard.OpsType.Ops_DocCommand.ordinal()] = 6;
        $SwitchMap$liveroom$Whiteboard$OpsType[Whiteboard.OpsType.Ops_Clear.ordinal()] = 7;
        $SwitchMap$liveroom$Whiteboard$OpsType[Whiteboard.OpsType.Ops_Revoke.ordinal()] = 8;
        $SwitchMap$liveroom$Whiteboard$OpsType[Whiteboard.OpsType.Ops_TurnPage.ordinal()] = 9;
        $SwitchMap$liveroom$Whiteboard$OpsType[Whiteboard.OpsType.Ops_Undefined.ordinal()] = 10;
    }
}
