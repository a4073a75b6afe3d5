package classroom.app.core.popup;

import android.content.Context;
import android.view.View;

import com.bokecc.sskt.base.CCAtlasClient;

import app.classroom.popup.named.ActivityPresenter;

/** The teacher's roll call; confirming answers it, and it closes by itself after its duration (seconds). */
public class NamedPopup extends CCPopup {
    public ActivityPresenter listener;

    public NamedPopup(Context context) {
        super(context);
    }

    public void show(int duration, View parent) {
        tipText.setText(String.valueOf(duration));
        show(parent);
        parent.postDelayed(this::dismiss, duration * 1000L);
    }

    /** Answers the roll call. */
    @Override
    public void onConfirm() {
        CCAtlasClient.getInstance().studentNamed();
        dismiss();
    }
}
