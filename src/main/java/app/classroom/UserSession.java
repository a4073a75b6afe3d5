package app.classroom;

import com.allalix.cp.base.entity.UserBaseInfo;

/**
 * Process-wide user fields. The string fields start empty, and userInfo starts null.
 */
public final class UserSession {
    public static String userId = "";
    public static String userName = "";
    public static String userRole = "";
    public static final UserSession instance = new UserSession();
    public static UserBaseInfo userInfo;
}
