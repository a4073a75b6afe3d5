/*
 * Process-wide holders for the chat service, the RTM and RTC clients and a room cache. The fields
 * are static, so every caller shares them regardless of the singleton instance.
 */
package app.classroom.session;

import d.c0.e.a.callback.Callbacks;
import cloud.garrobex.CloudRequestBuilder;
import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.entity.UserBaseInfo;
import com.allalix.cp.base.yxrtc.YxRTC;
import com.allalix.cp.base.yxrtm.YxRTM;

public final class RtmRegistry {
    public static CloudRequestBuilder chatService;
    public static YxRTM rtm;
    public static YxRTC rtc;
    public static Callbacks roomCache;

    public interface UserInfoCallback {
        void onUserInfo(UserBaseInfo info);

        void onError(YxCPError error);
    }

    public  static final RtmRegistry instance = new RtmRegistry();
}
