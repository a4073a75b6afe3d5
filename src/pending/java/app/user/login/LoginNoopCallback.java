package app.user.login;

final public class LoginNoopCallback implements d.c0.k.f.b {

    public static final LoginNoopCallback INSTANCE = new LoginNoopCallback();

    @Override
    final public void a() {
    }
}
