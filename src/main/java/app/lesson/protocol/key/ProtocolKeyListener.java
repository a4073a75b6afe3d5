/*
 * Hands the hardware back key on the user protocol page to the fragment's web view wrapper, so
 * back goes to the wrapper before the page itself.
 */
package app.lesson.protocol.key;

import android.view.KeyEvent;
import android.view.View;

import com.dravotec.huixue.lesson.contract.generalprotocol.GeneralProtocolFragment;

/**
 * 用户协议页处理返回按键监听
 */
public final class ProtocolKeyListener implements View.OnKeyListener {

    public final GeneralProtocolFragment fragment;

    public ProtocolKeyListener(GeneralProtocolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key's ACTION_DOWN goes back, so its ACTION_UP takes no second step.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The goBack result becomes the consumed flag, so when it returns false the system
            // handles the back key as usual.
            return fragment.webViewWrapper.goBack();
        }
        // Other keys are not consumed and pass on to the system.
        return false;
    }

}
