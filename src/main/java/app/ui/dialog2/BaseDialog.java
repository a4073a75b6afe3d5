/*
 * A Dialog subclass whose only constructor passes the context through.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;

public final class BaseDialog extends Dialog {

    protected BaseDialog(Context context) {
        super(context);
    }

}
