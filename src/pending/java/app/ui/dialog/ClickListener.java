package app.ui.dialog;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public ClickListener(BottomDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Mask 1 makes dismiss use its own default for the boolean argument.
        BottomDialog.dismiss$default(host, false, 1);
    }

    public final BottomDialog host;
}
