/*
 * Groups the shared lookup tables reached through LogManager.instance: log writers routed by tag,
 * collectors keyed by LogTag, templates keyed by base name, and upload listeners and storages.
 */
package app.logger.registry;

import app.log.template.BaseLogTemplate;

public class LogRegistry {
    /**
     * 上传相关任务 Map
     */
    public UploadTaskMap uploadTasks = new UploadTaskMap();

    /**
     * 日志通道
     */
    public TagRouter channel = new TagRouter();

    /**
     * 上传结果监听任务 Map
     */
    public TaskMap tasks = new TaskMap();

    public ProcessorMap processors = new ProcessorMap();

    public NamerMap namerMap = new NamerMap();

    public BaseLogTemplate getNamer(String baseName) {
        return namerMap.namers.get(baseName);
    }

}
