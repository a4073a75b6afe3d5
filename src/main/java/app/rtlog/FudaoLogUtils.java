package app.rtlog;

import android.text.TextUtils;

import app.device.LogLineContext;
import app.logger.LogManager;

/**
 * Writes one classroom log line to the "fd_do_not_be_evil" printer: its prefix, then
 * type￥session￥room￥live￥event￥msg (the 8-column "log:" line LogParser reads).
 */
public class FudaoLogUtils {
    public void report(String type, String msg, String sessionId, String eventType, String roomId, String liveId) {
        String prefix = LogManager.instance.registry.channel.tagAliases.get("fd_do_not_be_evil");
        if (!LogManager.instance.upload || prefix == null || LogManager.instance.logger == null) {
            return;
        }
        LogManager.instance.logger.e(prefix + column(type) + "￥" + column(sessionId) + "￥" + column(roomId)
                + "￥" + column(liveId) + "￥" + column(eventType) + "￥" + column(msg));
    }

    private static String column(String value) {
        return TextUtils.isEmpty(value) ? LogLineContext.emptyToPlaceholder(value)
                : value.replace("￥", " ").replace("\n", " ");
    }
}
