/*
 * Maps a LogTag header value to the LogCollector that LogHostInterceptor reads.
 */
package app.logger.registry;

import app.log.upload.LogCollector;

import java.util.HashMap;

public class ProcessorMap {
    public HashMap<String, LogCollector> processors = new HashMap<>();
}
