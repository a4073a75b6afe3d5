/*
 * Holds LogUploadListener instances keyed by string, inside LogRegistry.
 */
package app.logger.registry;

import app.log.upload.LogUploadListener;

import java.util.HashMap;

public class TaskMap {
    public HashMap<String, LogUploadListener> tasks = new HashMap<>();
}
