package classroom.app.core.popup;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bokecc.sskt.base.bean.BallotResult;

import java.util.ArrayList;

/** The result of a ballot: its options and the number of votes. */
public class BallotResultPopup extends CCPopup {

    public BallotResultPopup(Context context) {
        super(context);
    }

    public void show(BallotResult result, View parent) {
        ArrayList<String> rows = new ArrayList<>();
        for (BallotResult.choices choice : result.getContent()) {
            rows.add(choice.getContent());
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
        tipText.setText(String.valueOf(result.getBallotResultNum()));
        show(parent);
    }
}
