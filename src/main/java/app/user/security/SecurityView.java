/*
 * Security view contract for logging out and for opening the security, password change and privacy
 * screens.
 */
package app.user.security;

public interface SecurityView {
        void onLogout();
        void gotoSecurity();
        void gotoChangePassword();
        void gotoPrivacy();
    }
