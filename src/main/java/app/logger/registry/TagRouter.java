/*
 * XLog printer that forwards each line to the LogWriter registered under its tag; lines with an
 * unregistered tag are dropped. tagMapping holds the two-character prefixes that TagPrefixHandler
 * turns into tags.
 */
package app.logger.registry;

import app.logger.storage.LogWriter;

import java.util.HashMap;

public class TagRouter implements com.elvishew.xlog.printer.Printer {
    public HashMap<String, LogWriter> handlers = new HashMap<>();
    public int level = 0;
    public HashMap<String, String> tagMapping = new HashMap<>();
    public HashMap<String, String> tagAliases = new HashMap<>();

    @Override
    public void println(int level, String tag, String message) {
        final com.elvishew.xlog.printer.Printer printer = handlers.get(tag);
        if (printer != null) {
            printer.println(level, tag, message);
        }
    }
}
