/*
 * Declares two no-argument callbacks that an implementer supplies for password-reset and
 * registration navigation.
 */
package app.ui.ids;

public interface LoginNavigator {

  void gotoResetPassword();

  void gotoRegister();
}
