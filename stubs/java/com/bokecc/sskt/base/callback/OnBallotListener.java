// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;

public interface OnBallotListener {

    void onStart(Ballot ballot);

    void onResult(BallotResult result);
}
