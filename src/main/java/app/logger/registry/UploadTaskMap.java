/*
 * Holds LogStorage instances keyed by string, inside LogRegistry.
 */
package app.logger.registry;

import app.log.upload.spi.LogStorage;

import java.util.HashMap;

public class UploadTaskMap {
    public HashMap<String, LogStorage> uploadTasks = new HashMap<>();
}
