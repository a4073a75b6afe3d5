package classroom.app.core.popup;

import android.content.Context;
import android.view.View;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.Ballot;

import java.util.ArrayList;

import classroom.app.core.ClassroomCache;

/** The teacher's ballot: its texts as options; confirming sends the chosen ones. */
public class BallotPopup extends ChoicePopup {
    public Listener listener;
    public Ballot ballot;

    public BallotPopup(Context context) {
        super(context);
    }

    public void show(Ballot ballot, View parent) {
        this.ballot = ballot;
        ArrayList<String> options = new ArrayList<>();
        for (Ballot.Statisic statisic : ballot.getContent()) {
            options.add(statisic.getContent());
        }
        showChoices(ballot.getTileName(), options, ballot.getBallotType() != 0, ClassroomCache.ballotSelections, parent);
    }

    @Override
    public void onConfirm() {
        if (selections.isEmpty()) {
            return;
        }
        CCAtlasClient.getInstance().sendBallotData(ballot.getBallotId(), new ArrayList<>(selections), ballot.getTileName());
        dismiss();
    }

    public interface Listener {
    }
}
