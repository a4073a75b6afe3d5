package app.classroom;

import com.allalix.cp.base.entity.LianmaiModel;
import com.allalix.cp.base.entity.LinkMicroStatus;

public final class LianmaiSwitchMaps {
    /**
     * Maps an enum ordinal to a case number. Constants not listed map to 0. For example,
     * LIANMAI_MODE_FREE gives 2. Arrays are sized from values().
     */
    public static final int[] $SwitchMap$com$allalix$cp$base$entity$LianmaiModel = new int[LianmaiModel.values().length];
    public static final int[] $SwitchMap$com$allalix$cp$base$entity$LinkMicroStatus;

    static {
        $SwitchMap$com$allalix$cp$base$entity$LianmaiModel[LianmaiModel.LIANMAI_MODE_AUTO.ordinal()] = 1;
        $SwitchMap$com$allalix$cp$base$entity$LianmaiModel[LianmaiModel.LIANMAI_MODE_FREE.ordinal()] = 2;
        $SwitchMap$com$allalix$cp$base$entity$LianmaiModel[LianmaiModel.LIANMAI_MODE_NAMED.ordinal()] = 3;
        $SwitchMap$com$allalix$cp$base$entity$LinkMicroStatus = new int[LinkMicroStatus.values().length];
        $SwitchMap$com$allalix$cp$base$entity$LinkMicroStatus[LinkMicroStatus.INIT.ordinal()] = 1;
        $SwitchMap$com$allalix$cp$base$entity$LinkMicroStatus[LinkMicroStatus.LINK_MICING.ordinal()] = 2;
        $SwitchMap$com$allalix$cp$base$entity$LinkMicroStatus[LinkMicroStatus.SORT_MICING.ordinal()] = 3;
    }
}
