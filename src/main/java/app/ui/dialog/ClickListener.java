/*
 * Dismisses the host BottomDialog on any click of the view it is attached to.
 */
package app.ui.dialog;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public ClickListener(BottomDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.dismiss();
    }

    public final BottomDialog host;
}
