package classroom.app.core.popup;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import app.classroom.popup.chat.UserPopupCallback;

/** The menu of actions on a user of the room; a chosen position goes to the listener. */
public class ChatPopup extends CCPopup {
    public ArrayAdapter<String> menuAdapter;

    public ChatPopup(Context context) {
        super(context);
    }

    public void setItems(ArrayList<String> items) {
        menuAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(menuAdapter);
    }

    public void addItem(int position, String item) {
        menuAdapter.insert(item, position);
    }

    public void setOnItemClickListener(UserPopupCallback listener) {
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            listener.onActionSelected(position);
        });
    }
}
