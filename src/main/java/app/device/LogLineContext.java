package app.device;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.log.template.BaseLogTemplate;

/**
 * The fields of a log file's "base:" line (store) and the time ids of its "log:" lines (generator),
 * as LogFormatter writes them.
 */
public class LogLineContext {
    public final Store store;
    public final RequestIdGenerator generator;

    public LogLineContext(BaseLogTemplate template, RequestIdGenerator generator) {
        this.store = template == null ? null : new Store(template, generator);
        this.generator = generator;
    }

    /** "@" for an empty field, so the ￥-separated columns stay in place. */
    public static String emptyToPlaceholder(String value) {
        return TextUtils.isEmpty(value) ? "@" : value;
    }

    public static class Store {
        public final BaseLogTemplate template;
        public final RequestIdGenerator generator;

        public Store(BaseLogTemplate template, RequestIdGenerator generator) {
            this.template = template;
            this.generator = generator;
        }

        public String getAccount() { return template.getAccount(); }

        public String getUserType() { return template.getUserType(); }

        public String getUserId() { return template.getUserId(); }

        public String getDeviceId() { return template.getDeviceId(); }

        public String getOsName() { return template.getOs(); }

        public String getOsVersion() { return template.getOsVersion(); }

        public String getDeviceModel() { return template.getModel(); }

        public String getAppId() { return template.getAppName(); }

        public String getAppVersion() {
            try {
                return generator.context.getPackageManager()
                        .getPackageInfo(generator.context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                return null;
            }
        }
    }
}
