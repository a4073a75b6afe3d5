/*
 * Reports a user and device identity record as one line through the log uploader. Fields are
 * joined with "￥" in the order account, duid, os, uk, version, nick name, and the line is sent
 * only while uploading is enabled.
 */
package app.report;

import android.text.TextUtils;
import app.device.LogLineContext;
import app.logger.LogManager;

public class ReportSender {
    public void report(String account, String nickName, String duid, String version, String os, String uk) {
        String cache = LogLineContext.emptyToPlaceholder(account) + "￥" + LogLineContext.emptyToPlaceholder(duid) + "￥" + LogLineContext.emptyToPlaceholder(os) + "￥" + LogLineContext.emptyToPlaceholder(uk) + "￥" + LogLineContext.emptyToPlaceholder(version) + "￥";
        // nickName must not be null. Replacing "￥" and newlines with spaces keeps the nick name as
        // a single field on a single line.
        if (nickName.contains("￥")) {
            nickName = nickName.replaceAll("￥", " ");
        }
        if (nickName.contains("\n")) {
            nickName = nickName.replaceAll("\n", " ");
        }
        String cache2 = cache + LogLineContext.emptyToPlaceholder(nickName);
        if (LogManager.instance.upload && !TextUtils.isEmpty(cache2)) {
            try {
                // The line is prefixed with the alias looked up in the registry channel's tag
                // aliases.
                LogManager.instance.logger.e(LogManager.instance.registry.channel.tagAliases.get("fd_do_not_be_evil") + cache2);
            } catch (Exception e) {
                // reporting failures are ignored
            }
        }
    }
}
