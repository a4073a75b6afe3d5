package classroom.app.core.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.BrainStom;

import app.classroom.popup.base.PopupListener;
import app.ids.R;

/** The teacher's brainstorm question; confirming sends the student's text. */
public class BrainStomPopup extends CCPopup {
    public PopupListener listener;
    public BrainStom brainStom;

    public BrainStomPopup(Context context) {
        super(context);
    }

    public void show(BrainStom brainStom, View parent) {
        this.brainStom = brainStom;
        EditText input = findView(R.id.cc_popup_input);
        input.setText("");
        input.setVisibility(View.VISIBLE);
        show(brainStom.getTileName(), brainStom.getContent(), parent);
    }

    @Override
    public void onConfirm() {
        String text = ((EditText) findView(R.id.cc_popup_input)).getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        CCAtlasClient.getInstance().sendBrainStomData(brainStom.getBrainStomID(), text, brainStom.getTileName());
        dismiss();
    }
}
