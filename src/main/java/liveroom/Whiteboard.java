package liveroom;

import com.google.protobuf.Internal;

/**
 * Whiteboard-group (group 2) enums of the liveroom protocol.
 */
public final class Whiteboard {
    private Whiteboard() {
    }

    /** Layer a whiteboard shape is drawn on. */
    public static enum Layers implements Internal.EnumLite {
        NONE(0),
        UNRECOGNIZED(-1);

        private final int value;

        Layers(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /** Returns null for a number without a constant. */
        public static Layers forNumber(int value) {
            switch (value) {
                case 0:
                    return NONE;
                default:
                    return null;
            }
        }
    }

    /** Whiteboard operation kinds; numbers are the last three digits of the WB_BoardOps_* packet keys. */
    public static enum OpsType implements Internal.EnumLite {
        Ops_Undefined(0),
        Ops_TurnPage(1),
        Ops_Revoke(2),
        Ops_DrawLines(100),
        Ops_DrawRect(101),
        Ops_DrawArc(102),
        Ops_DrawText(103),
        Ops_ApplyErase(104),
        Ops_Clear(105),
        Ops_DocCommand(108),
        UNRECOGNIZED(-1);

        private final int value;

        OpsType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /** Returns null for a number without a constant. */
        public static OpsType forNumber(int value) {
            switch (value) {
                case 0:
                    return Ops_Undefined;
                case 1:
                    return Ops_TurnPage;
                case 2:
                    return Ops_Revoke;
                case 100:
                    return Ops_DrawLines;
                case 101:
                    return Ops_DrawRect;
                case 102:
                    return Ops_DrawArc;
                case 103:
                    return Ops_DrawText;
                case 104:
                    return Ops_ApplyErase;
                case 105:
                    return Ops_Clear;
                case 108:
                    return Ops_DocCommand;
                default:
                    return null;
            }
        }
    }

    /** Document command carried by an Ops_DocCommand operation. */
    public static enum DocCmdType implements Internal.EnumLite {
        DocCmdUndefined(0),
        ADD(1),
        REMOVE(2),
        USE(3),
        UNRECOGNIZED(-1);

        private final int value;

        DocCmdType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /** Returns null for a number without a constant. */
        public static DocCmdType forNumber(int value) {
            switch (value) {
                case 0:
                    return DocCmdUndefined;
                case 1:
                    return ADD;
                case 2:
                    return REMOVE;
                case 3:
                    return USE;
                default:
                    return null;
            }
        }
    }
}
