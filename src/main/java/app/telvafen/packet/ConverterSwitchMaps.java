/*
 * Holds two int arrays indexed by enum ordinal, filled once when the class loads. The MarkType
 * array maps DRAW_LINE, DRAW_TEXT, DRAW_CIRCLE and DRAW_RECT to 1 through 4. The
 * DocumentCommandType array maps ADD_DOC, REMOVE_DOC and USE_DOC to 1 through 3. Any other
 * constant reads 0, the default of a new int array.
 */
package app.telvafen.packet;

import com.allalix.cp.dataadapter.DocumentCommandType;
import com.allalix.cp.dataadapter.MarkType;

public final class ConverterSwitchMaps {
    public static final int[] $SwitchMap$com$allalix$cp$dataadapter$MarkType = new int[MarkType.values().length];
    public static final int[] $SwitchMap$com$allalix$cp$dataadapter$DocumentCommandType;

    static {
        $SwitchMap$com$allalix$cp$dataadapter$MarkType[MarkType.DRAW_LINE.ordinal()] = 1;
        $SwitchMap$com$allalix$cp$dataadapter$MarkType[MarkType.DRAW_TEXT.ordinal()] = 2;
        $SwitchMap$com$allalix$cp$dataadapter$MarkType[MarkType.DRAW_CIRCLE.ordinal()] = 3;
        $SwitchMap$com$allalix$cp$dataadapter$MarkType[MarkType.DRAW_RECT.ordinal()] = 4;
        $SwitchMap$com$allalix$cp$dataadapter$DocumentCommandType = new int[DocumentCommandType.values().length];
        $SwitchMap$com$allalix$cp$dataadapter$DocumentCommandType[DocumentCommandType.ADD_DOC.ordinal()] = 1;
        $SwitchMap$com$allalix$cp$dataadapter$DocumentCommandType[DocumentCommandType.REMOVE_DOC.ordinal()] = 2;
        $SwitchMap$com$allalix$cp$dataadapter$DocumentCommandType[DocumentCommandType.USE_DOC.ordinal()] = 3;
    }
}
