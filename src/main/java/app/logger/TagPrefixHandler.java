package app.logger;

import app.logger.LogManager;

public class TagPrefixHandler implements com.elvishew.xlog.interceptor.Interceptor {

    @Override
    public com.elvishew.xlog.LogItem intercept(com.elvishew.xlog.LogItem item) {
        // Messages longer than two characters whose first two map in tagMapping are routed to the
        // mapped tag, minus that prefix.
        if (item.msg.length() > 2) {
            final String sub = item.msg.substring(0, 2);
            final String target = LogManager.instance.registry.channel.tagMapping.get(sub);
            if (target != null) {
                item.tag = target;
                item.msg = item.msg.substring(2);
            }
        }
        return item;
    }

}
