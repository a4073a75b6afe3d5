/*
 * Builds the text of each log line for the file printer, choosing between two layouts by the
 * prefix argument. "base:" yields a header of user, device and app fields read from the context's
 * store; any other prefix yields a "log:" line of request id, network type and the message, read
 * through the context's generator. Fields are joined with "￥" so LogParser can split them back
 * apart.
 */
package app.logparse;

import app.device.LogLineContext;
import app.logger.util.NetworkUtils;

public class LogFormatter implements com.elvishew.xlog.flattener.Flattener {
    /**
     * Read on every call, so replacing it changes the layout of the very next line.
     */
    public LogLineContext context;

    public LogFormatter(LogLineContext context) {
        this.context = context;
    }

    @Override
    public CharSequence flatten(int logLevel, String prefix, String message) {
        String content = "";
        StringBuilder builder;
        // Only an exact "base:" selects the header, and the message argument is ignored for it.
        if (prefix.equals("base:")) {
            builder = new StringBuilder("base:");
            LogLineContext info = this.context;
            // With no store the header is the bare "base:" prefix, which LogParser rejects because
            // it needs nine fields.
            if (info.store != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(LogLineContext.emptyToPlaceholder(info.store.getAccount()));
                sb.append("￥");
                sb.append(LogLineContext.emptyToPlaceholder(info.store.getUserType()));
                sb.append("￥");
                sb.append(LogLineContext.emptyToPlaceholder(info.store.getUserId()));
                sb.append("￥");
                sb.append(LogLineContext.emptyToPlaceholder(info.store.getDeviceId()));
                sb.append("￥");
                sb.append(LogLineContext.emptyToPlaceholder(info.store.getOsName()));
                sb.append("￥");
                sb.append(LogLineContext.emptyToPlaceholder(info.store.getOsVersion()));
                sb.append("￥");
                sb.append(LogLineContext.emptyToPlaceholder(info.store.getDeviceModel()));
                sb.append("￥");
                sb.append(LogLineContext.emptyToPlaceholder(info.store.getAppId()));
                sb.append("￥");
                sb.append(LogLineContext.emptyToPlaceholder(info.store.getAppVersion()));
                // The trailing separator after the app version leaves an empty last field that
                // String.split drops, so the parser sees exactly nine fields.
                sb.append("￥");
                content = sb.toString();
            }
        } else {
            builder = new StringBuilder("log:");
            LogLineContext info = this.context;
            // Without a generator the line is the bare "log:" and the message is not written.
            if (info.generator != null) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(LogLineContext.emptyToPlaceholder(info.generator.createRequestId()));
                sb2.append("￥");
                // The network type is looked up again for each line from the generator's context.
                sb2.append(LogLineContext.emptyToPlaceholder(NetworkUtils.getNetworkType(info.generator.context)));
                sb2.append("￥");
                sb2.append(LogLineContext.emptyToPlaceholder(message));
                content = sb2.toString();
            }
        }
        return builder.append(content).toString();
    }
}
