/*
 * Shared stateless click handler: any click asks ARouter to open the screen registered under the
 * phone user route.
 */
package app.curriculum;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 点击 Listener，点击后进入电话用户界面
 */
public final class PhoneUserClickListener implements View.OnClickListener {

    public static final PhoneUserClickListener INSTANCE = new PhoneUserClickListener();

    @Override
    public final void onClick(View v) {
        ARouter.getInstance()
            .build("/hx_user/phoneUserActivity")
            .navigation();
    }

}
