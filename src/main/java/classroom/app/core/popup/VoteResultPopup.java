package classroom.app.core.popup;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bokecc.sskt.base.bean.VoteResult;

import java.util.ArrayList;

/** The result of a vote: each option's count and share, with the student's own choice. */
public class VoteResultPopup extends CCPopup {

    public VoteResultPopup(Context context) {
        super(context);
    }

    public void show(VoteResult result, ArrayList<Integer> selection, View parent) {
        ArrayList<String> rows = new ArrayList<>();
        for (VoteResult.Statisic statisic : result.getStatisics()) {
            rows.add((char) ('A' + statisic.getOption()) + "  " + statisic.getCount() + "  " + statisic.getPercent()
                    + (selection != null && selection.contains(statisic.getOption()) ? "  ✓" : ""));
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
        show(parent);
    }
}
