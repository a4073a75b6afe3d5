/*
 * Callback whose onReady does nothing, shared through the single static INSTANCE.
 */
package app.user.login;

import app.classroom.callback2.Callback;

final public class LoginNoopCallback implements Callback {

    public static final LoginNoopCallback INSTANCE = new LoginNoopCallback();

    @Override
    final public void onReady() {
    }
}
