/*
 * Handles classroom tool events arriving through the RTM data adapter: answer cards, votes,
 * brainstorms, countdown timers, rewards and name calls. Each handler reaches the classroom
 * activity through the tool's session listener. It either forwards the event to that listener or
 * drives the activity's popups (anchored on the student close button), timer, event bus and reward
 * animation. Handlers run on the caller's thread, except the name call, which is moved to the UI
 * thread. Null object arguments throw before any work.
 */
package app.classroom.session;

import android.widget.ImageButton;

import app.ids.ResourceIds;
import app.rtc.RoomMemberRegistry;
import app.classroom.ShowNamePopupTask;
import com.dravotec.saas.YxClassRoomActivity;
import com.dravotec.saas.ClassSessionListener;
import com.dravotec.saas.entity.MessageEvent;
import com.dravotec.saas.entity.MessageType;
import com.allalix.cp.base.entity.AnswerCard;
import com.allalix.cp.base.entity.AnswerCardResult;
import com.allalix.cp.base.entity.Brainstom;
import com.allalix.cp.base.entity.PresenterVoteRelay;
import com.allalix.cp.base.entity.RoomMemberInfo;
import com.allalix.cp.base.entity.StudentAnswerCardResult;
import com.allalix.cp.base.entity.Vote;
import com.allalix.cp.base.entity.VoteResult;
import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.allalix.yxclassplatform.ToolImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ToolEventCallback implements RTMDataAdapter.PresenterCallback {

    public final ToolImpl tool;

    public ToolEventCallback(ToolImpl tool) {
        this.tool = tool;
    }

    /**
     * The student's answer card result goes straight to the session listener without touching the
     * activity.
     */
    public void onStudentAnswerCard(final StudentAnswerCardResult result) {
        if (result == null) {
            Intrinsics.checkParameterIsNotNull(result, "result");
            throw null;
        }
        ((ClassSessionListener) tool.classSessionListener).onAnswerCardResult(result);
    }

    public void onCallNameAck(final String uid) {
        if (uid == null) {
            Intrinsics.checkParameterIsNotNull(uid, "uid");
            throw null;
        }
        // A uid missing from the member registry is reported as not presenter; for example, an
        // unknown uid yields onPresenterChanged(uid, false).
        RoomMemberInfo member = RoomMemberRegistry.INSTANCE.memberByUid(uid);
        ((ClassSessionListener) tool.classSessionListener).onPresenterChanged(uid, member != null && member.isPresenter());
    }

    public void onVoteReply(final  PresenterVoteRelay replay) {
        if (replay == null) {
            Intrinsics.checkParameterIsNotNull(replay, "replay");
            throw null;
        }
        ((ClassSessionListener) tool.classSessionListener).onPresenterVote(replay);
    }

    public void onVotePub(final  Vote vote) {
        if (vote == null) {
            Intrinsics.checkParameterIsNotNull(vote, "vote");
            throw null;
        }
        final YxClassRoomActivity activity = ((ClassSessionListener) tool.classSessionListener).activity;
        // The anchor view is looked up through the activity's cached-view finder and cast to
        // ImageButton, the same way the other popups get theirs.
        activity.votePopup.showVote(vote, (ImageButton) activity._$_findCachedViewById(ResourceIds.id_student_close));
    }

    public void onVoteResult(final VoteResult voteResult) {
        if (voteResult == null) {
            Intrinsics.checkParameterIsNotNull(voteResult, "voteResult");
            throw null;
        }
        final YxClassRoomActivity activity = ((ClassSessionListener) tool.classSessionListener).activity;
        // Closes an open vote popup first so the result popup does not show on top of it. The
        // result is shown whether or not a vote was open.
        if (activity.votePopup.isShowing()) {
            voteResult.getVoteId();
            activity.votePopup.dismissPopup();
        }
        activity.voteResultPopup.showResult(voteResult, (ImageButton) activity._$_findCachedViewById(ResourceIds.id_student_close));
    }









    public void onAnswerCardResult(final  AnswerCardResult answercardResult) {

        if (answercardResult == null) {
            Intrinsics.checkParameterIsNotNull(answercardResult, "answercardResult");
            throw null;
        }
        final YxClassRoomActivity activity = ((ClassSessionListener) tool.classSessionListener).activity;
        // Same ordering as vote results: any open answer card is closed before its result popup
        // opens.
        if (activity.answerCardPopup.isShowing()) {
            answercardResult.getQvoteId();
            activity.answerCardPopup.close();
        }
        answercardResult.getChoiceCount();
        activity.answerCardresultPopup.showResult(answercardResult, (ImageButton) activity._$_findCachedViewById(ResourceIds.id_student_close));

    }

    /**
     * The seconds count becomes milliseconds, with the current time as the start; for example, 30
     * gives a 30000 ms timer. The int product wraps for values above 2147483.
     */
    public void onTimeDown(final int time) {
        ((ClassSessionListener) tool.classSessionListener).activity.showTimer(System.currentTimeMillis(), time * 1000);

    }

    public void onTimeDownStop() {
        ((ClassSessionListener) tool.classSessionListener).activity.dismissTimer();
    }

    public void onAnswerCardPub(final  AnswerCard card) {
        if (card == null) {
            Intrinsics.checkParameterIsNotNull(card, "card");
            throw null;
        }
        final YxClassRoomActivity activity = ((ClassSessionListener) tool.classSessionListener).activity;
        activity.answerCardPopup.showAnswerCard(card, (ImageButton) activity._$_findCachedViewById(ResourceIds.id_student_close));
    }

    /**
     * Opens the brainstorm popup that onBrainstomCancel later dismisses.
     */
    public void onBrainstomPub(final Brainstom brainstom) {
        if (brainstom == null) {
            Intrinsics.checkParameterIsNotNull(brainstom, "brainstom");
            throw null;
        }
        final YxClassRoomActivity activity = ((ClassSessionListener) tool.classSessionListener).activity;
        activity.brainStomPopup.showBrainstom(brainstom, (ImageButton) activity._$_findCachedViewById(ResourceIds.id_student_close));
    }

    public void onBrainstomCancel() {
        final YxClassRoomActivity activity = ((ClassSessionListener) tool.classSessionListener).activity;
        // A cancel with no brainstorm popup open does nothing.
        if (activity.brainStomPopup.isShowing()) {
            activity.brainStomPopup.dismiss();
        }

    }

    /**
     * All three strings must be non-null; the reply is forwarded to the listener unchanged.
     */
    public void onBrainstomReply(final String brainStormId, final String nickname, final String content) {
        if (brainStormId == null) {
            Intrinsics.checkParameterIsNotNull(brainStormId, "brainStormId");
            throw null;
        }

        if (nickname == null) {
            Intrinsics.checkParameterIsNotNull(nickname, "nickname");
            throw null;
        }

        if (content == null) {
            Intrinsics.checkParameterIsNotNull(content, "content");
            throw null;
        }
        ((ClassSessionListener) tool.classSessionListener).onBrainStormMessage(brainStormId, nickname, content);
    }

    public void onReward(final String userId, final String nickName) {
        if (userId == null) {
            Intrinsics.checkParameterIsNotNull(userId, "userId");
            throw null;
        }

        if (nickName == null) {
            Intrinsics.checkParameterIsNotNull(nickName, "nickName");
            throw null;
        }
        final YxClassRoomActivity activity = ((ClassSessionListener) tool.classSessionListener).activity;
        // The trophy count comes from the member registry. An unknown userId skips the cup event,
        // but the reward animation still plays.
        RoomMemberInfo member = RoomMemberRegistry.INSTANCE.memberByUid(userId);
        if (member != null) {
            activity.bus.post(new MessageEvent(MessageType.SET_CUP.getValue(), userId, member.getTrophyCount()));
        }
        activity.playRewardAnimation(userId, nickName);
    }

    public void onCallName(final int position) {
        final YxClassRoomActivity activity = ((ClassSessionListener) tool.classSessionListener).activity;
        // The other handlers touch the activity on the calling thread, but this one posts the
        // popup task, carrying the given position, to the UI thread.
        activity.runOnUiThread(new   ShowNamePopupTask(((ClassSessionListener) tool.classSessionListener), position));
    }

}
