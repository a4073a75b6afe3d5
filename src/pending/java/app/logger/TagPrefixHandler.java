package app.logger;

import app.logger.LogManager;

public class TagPrefixHandler implements d.m.a.g.a {

    @Override
    public d.m.a.b a(d.m.a.b item) {
        // Tags longer than two characters whose first two map in tagMapping are routed to the
        // mapped tag, minus that prefix.
        if (item.c.length() > 2) {
            final String sub = item.c.substring(0, 2);
            final String target = LogManager.instance.registry.channel.tagMapping.get(sub);
            if (target != null) {
                item.b = target;
                item.c = item.c.substring(2);
            }
        }
        return item;
    }

}
