package classroom.app.core.popup;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** A popup whose list options the student picks (one, or several when multiple) into selections. */
public abstract class ChoicePopup extends CCPopup {
    public ArrayList<Integer> selections;

    public ChoicePopup(Context context) {
        super(context);
    }

    public void showChoices(String title, List<String> options, boolean multiple, ArrayList<Integer> selections, View parent) {
        this.selections = selections;
        selections.clear();
        listView.setChoiceMode(multiple ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context,
                multiple ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_single_choice, options));
        listView.setOnItemClickListener((p, view, position, id) -> {
            selections.clear();
            for (int i = 0; i < options.size(); i++) {
                if (listView.isItemChecked(i)) {
                    selections.add(i);
                }
            }
        });
        titleText.setText(title);
        show(parent);
    }

    public ArrayList<Integer> getSelection() {
        return selections;
    }
}
