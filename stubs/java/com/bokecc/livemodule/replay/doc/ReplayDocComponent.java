// Stands in for a view of the CC live SDK's demo module (com.bokecc.livemodule), which can't be had.
package com.bokecc.livemodule.replay.doc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Area where the replay's document pages are drawn; the document service can't be reached, so it
 * stays empty.
 */
public class ReplayDocComponent extends FrameLayout {

    public ReplayDocComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
