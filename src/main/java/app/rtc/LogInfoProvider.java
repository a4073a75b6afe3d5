/*
 * Builds a log template whose fields are read anew on every call. Device identity comes from a
 * DefaultBaseLogTemplate over the same Context, user fields come from RoomState.instance, and the
 * version comes from the package manager. Because nothing is cached, each getter reflects the room
 * state at the moment a log is written.
 */
package app.rtc;

import android.content.Context;

import app.replay.ui.toast.CommonUtils;
import app.log.template.BaseLogTemplate;
import app.log.template.DefaultBaseLogTemplate;

public final class LogInfoProvider {
  public final BaseLogTemplate appInfo;
  public final Context context;
  public final DefaultBaseLogTemplate deviceInfo;

  public LogInfoProvider(Context context) {
    this.context = context;
    this.deviceInfo = new DefaultBaseLogTemplate(this.context);
    this.appInfo = new BaseLogTemplate() {

      @Override
      public Boolean isEnabled() {
        // Logging is enabled only while the session id, taken from CommonUtils.getIMEI for this
        // Context, is non-empty.
        int length = getSessionId().length();
        return length > 0;
      }

      @Override
      public String getSessionId() {
        String imeiString = CommonUtils.Companion.getIMEI(LogInfoProvider.this.context);
        return imeiString;
      }

      @Override
      public String getDeviceId() {
        return LogInfoProvider.this.deviceInfo.getDeviceId();
      }

      @Override
      public String getOs() {
        LogInfoProvider.this.deviceInfo.getOs();
        return "android";
      }

      @Override
      public String getOsVersion() {
        return LogInfoProvider.this.deviceInfo.getOsVersion();
      }

      @Override
      public String getModel() {
        return LogInfoProvider.this.deviceInfo.getModel();
      }

      @Override
      public String getUserId() {
        return RoomState.instance.getUserId();
      }

      @Override
      public String getUserType() {
        return RoomState.instance.getRole();
      }

      @Override
      public String getAccount() {
        String appVer;
        Context context = LogInfoProvider.this.context;
        try {
          // The account field carries the app's version name; a failed lookup and a null
          // versionName both give "NaN".
          appVer = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
          e.printStackTrace();
          appVer = null;
        }
        if (appVer == null) {
          appVer = "NaN";
        }
        return appVer;
      }

      @Override
      public String getChannel() {
        return RoomState.instance.getNickname();
      }

      @Override
      public String getAppName() {
        return "saas";
      }
    };
  }

}
