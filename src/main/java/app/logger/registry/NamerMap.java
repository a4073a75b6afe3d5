/*
 * Maps a base name to the BaseLogTemplate that LogRegistry.getNamer returns.
 */
package app.logger.registry;

import app.log.template.BaseLogTemplate;

import java.util.HashMap;

public class NamerMap {
    public HashMap<String, BaseLogTemplate> namers = new HashMap<>();
}
