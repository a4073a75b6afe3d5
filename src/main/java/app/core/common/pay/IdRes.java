package app.core.common.pay;

import com.dravotec.huixue.pad.R;

public final class IdRes {
    public static final int channelIv = R.id.channelIv;
    public static final int channelTv = R.id.channelTv;
    public static final int selectIv = R.id.selectIv;
}
