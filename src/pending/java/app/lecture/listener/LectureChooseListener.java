/*
 * Forwards a choice made in a ChatPopup to the OnChooseBottomClickListener obtained from
 * parentListener.this$0. It passes the chosen value first and then the index fixed at
 * construction. When no listener is set, the choice is silently dropped.
 */
package app.lecture.listener;

import com.dravotec.cloundclass.fragment.ClassBaseFragment;
import com.dravotec.cloundclass.fragment.LectureFragment$l;

import app.cloud.classroom.chat.ChatPopup;

import kotlin.jvm.internal.Intrinsics;

public final class LectureChooseListener implements ChatPopup.OnChooseListener {
    public final LectureFragment$l parentListener;
    public final int index;

    public LectureChooseListener(LectureFragment$l lVar, int i) {
        this.parentListener = lVar;
        this.index = i;
    }

    @Override
    public void onChoose(int i) {
        // The getter is read twice. The inner check throws a NullPointerException through
        // Intrinsics only if the listener turns null between the two reads.
        if (this.parentListener.this$0.getMOnChooseBottomClickListener() != null) {
            ClassBaseFragment.OnChooseBottomClickListener mOnChooseBottomClickListener = this.parentListener.this$0.getMOnChooseBottomClickListener();
            if (mOnChooseBottomClickListener != null) {
                mOnChooseBottomClickListener.onChooseBottomClick(i, this.index);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
