package classroom.app.core.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.Vote;

import java.util.ArrayList;

import app.classroom.popup.vote.ActivityPresenter;
import classroom.app.core.ClassroomCache;

/** The teacher's vote (answer card): options A, B, ...; confirming sends the chosen ones. */
public class VotePopup extends ChoicePopup {
    public ActivityPresenter listener;
    public Vote vote;

    public VotePopup(Context context) {
        super(context);
    }

    public void show(Vote vote, View parent) {
        this.vote = vote;
        ArrayList<String> options = new ArrayList<>();
        for (int i = 0; i < vote.getVoteCount(); i++) {
            options.add(String.valueOf((char) ('A' + i)));
        }
        showChoices("", options, vote.getVoteType() != 0, ClassroomCache.voteSelections, parent);
    }

    @Override
    public void onConfirm() {
        if (selections.isEmpty()) {
            return;
        }
        CCAtlasClient client = CCAtlasClient.getInstance();
        try {
            client.sendVoteAnswer(vote.getVoteId(), vote.getPublisherId(), client.getInteractBean().getUserName(),
                    vote.getVoteType() == 0, new ArrayList<>(selections));
        } catch (Exception e) {
            Log.e("VotePopup", "sendVoteAnswer failed", e);
            Toast.makeText(context, "答案发送失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        dismiss();
    }
}
