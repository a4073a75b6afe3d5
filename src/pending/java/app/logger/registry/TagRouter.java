package app.logger.registry;

import app.logger.storage.LogWriter;

import java.util.HashMap;

public class TagRouter implements d.m.a.i.c {
    public HashMap<String, LogWriter> handlers = new HashMap<>();
    public int level = 0;
    public HashMap<String, String> tagMapping = new HashMap<>();
    public HashMap<String, String> tagAliases = new HashMap<>();

    @Override
    public void a(int level, String tag, String message) {
        final d.m.a.i.c printer = handlers.get(tag);
        if (printer != null) {
            printer.a(level, tag, message);
        }
    }
}
