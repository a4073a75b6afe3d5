/*
 * Holds six int arrays that turn an OperationType or OperationMode constant's ordinal into a small
 * case number. The arrays are filled once, in the static block, when the class loads. Each array
 * is sized by values().length, so every constant's ordinal is a valid index, and any constant not
 * assigned reads 0, the default of a new int array.
 */
package app.document.control;

import com.allalix.cp.document.OperationMode;
import com.allalix.cp.document.OperationType;

public final class OperationSwitchMaps {
    /**
     * Allocated in its declaration, which runs before the static block because it comes first in
     * the text, so the block can write into it at once.
     */
    public static final int[] $SwitchMap$com$allalix$cp$document$OperationType = new int[OperationType.values().length];
    public static final int[] $SwitchMap$com$allalix$cp$document$OperationType$;
    public static final int[] $SwitchMap$com$allalix$cp$document$OperationType$$;
    public static final int[] $SwitchMap$com$allalix$cp$document$OperationMode;
    public static final int[] $SwitchMap$com$allalix$cp$document$OperationType$$$;
    public static final int[] $SwitchMap$com$allalix$cp$document$OperationType$$$$;

    static {
        // The first two arrays hold the same single entry: FLUORESCENT_PEN is 1 and every other
        // type reads 0.
        $SwitchMap$com$allalix$cp$document$OperationType[OperationType.FLUORESCENT_PEN.ordinal()] = 1;
        $SwitchMap$com$allalix$cp$document$OperationType$ = new int[OperationType.values().length];
        $SwitchMap$com$allalix$cp$document$OperationType$[OperationType.FLUORESCENT_PEN.ordinal()] = 1;
        $SwitchMap$com$allalix$cp$document$OperationType$$ = new int[OperationType.values().length];
        // Numbers differ between arrays: CIRCLE reads 2 here but 6 in the two six-entry arrays,
        // and RECT reads 3 here but 5 there.
        $SwitchMap$com$allalix$cp$document$OperationType$$[OperationType.STRAIGHT_LINE.ordinal()] = 1;
        $SwitchMap$com$allalix$cp$document$OperationType$$[OperationType.CIRCLE.ordinal()] = 2;
        $SwitchMap$com$allalix$cp$document$OperationType$$[OperationType.RECT.ordinal()] = 3;
        $SwitchMap$com$allalix$cp$document$OperationMode = new int[OperationMode.values().length];
        // Only MARK_MODE gets 1; every other mode reads 0.
        $SwitchMap$com$allalix$cp$document$OperationMode[OperationMode.MARK_MODE.ordinal()] = 1;
        $SwitchMap$com$allalix$cp$document$OperationType$$$ = new int[OperationType.values().length];
        // This array and the one after it hold identical entries, PEN through CIRCLE as 1 to 6;
        // for example, ERASER reads 3 in both.
        $SwitchMap$com$allalix$cp$document$OperationType$$$[OperationType.PEN.ordinal()] = 1;
        $SwitchMap$com$allalix$cp$document$OperationType$$$[OperationType.FLUORESCENT_PEN.ordinal()] = 2;
        $SwitchMap$com$allalix$cp$document$OperationType$$$[OperationType.ERASER.ordinal()] = 3;
        $SwitchMap$com$allalix$cp$document$OperationType$$$[OperationType.STRAIGHT_LINE.ordinal()] = 4;
        $SwitchMap$com$allalix$cp$document$OperationType$$$[OperationType.RECT.ordinal()] = 5;
        $SwitchMap$com$allalix$cp$document$OperationType$$$[OperationType.CIRCLE.ordinal()] = 6;
        $SwitchMap$com$allalix$cp$document$OperationType$$$$ = new int[OperationType.values().length];
        $SwitchMap$com$allalix$cp$document$OperationType$$$$[OperationType.PEN.ordinal()] = 1;
        $SwitchMap$com$allalix$cp$document$OperationType$$$$[OperationType.FLUORESCENT_PEN.ordinal()] = 2;
        $SwitchMap$com$allalix$cp$document$OperationType$$$$[OperationType.ERASER.ordinal()] = 3;
        $SwitchMap$com$allalix$cp$document$OperationType$$$$[OperationType.STRAIGHT_LINE.ordinal()] = 4;
        $SwitchMap$com$allalix$cp$document$OperationType$$$$[OperationType.RECT.ordinal()] = 5;
        $SwitchMap$com$allalix$cp$document$OperationType$$$$[OperationType.CIRCLE.ordinal()] = 6;
    }
}
