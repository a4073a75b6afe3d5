/*
 * Runnable that uploads the log files in one directory for one log type. uploadFile skips names
 * not ending in .full or .upd and deletes empty or unparsable files. It passes every other file to
 * the uploader registered for logType in LogManager. A positive result stops the first walk, files
 * modified at or before that time are deleted recursively, the time is recorded in preferences,
 * and the directory is walked again.
 */
package app.log.upload;

import android.util.Log;

import com.allalix.commonlog.upload.decode.LogData;

import app.logger.LogManager;

import java.io.File;

public class UploadTask implements Runnable {

    public String logType;
    public String logDir;
    public boolean forceUpload;

    public UploadTask(String logType, String logDir, boolean forceUpload) {
        this.logType = logType;
        this.logDir = logDir;
        this.forceUpload = forceUpload;
    }

    @Override
    public void run() {
        // Any exception from the registry lookups or the upload is printed and swallowed, so the
        // thread running this task is not ended by it.
        try {
            uploadDirectory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传目录中的日志文件
     * 上传返回降级时间时，批量删除该时间之前修改的文件，再上传剩余文件
     */
    public final void uploadDirectory() {
        File logDir = new File(this.logDir);
        if (!logDir.exists()) {
            return;
        }

        // Stays 0 unless an upload returns a positive time; the -1 returned for skipped or deleted
        // files does not stop the loop.
        long lastLogFileCreateTime = 0;
        File[] logFiles = logDir.listFiles();
        if (logFiles == null || logFiles.length == 0) {
            return;
        }
        for (File logFile : logFiles) {
            lastLogFileCreateTime = uploadFile(logFile);
            if (lastLogFileCreateTime > 0) {
                break;
            }
        }
        if (lastLogFileCreateTime > 0) {
            deleteOlderFiles(lastLogFileCreateTime);
            // The time, as a decimal string, is the preference key, with true as its value; for
            // example, a time of 5000 is stored under the key "5000".
            LogManager.instance.prefs.edit().putBoolean(lastLogFileCreateTime + "",
                    true).apply();
            log("&&记录降级时间：" + lastLogFileCreateTime);
            logFiles = logDir.listFiles();
            if (logFiles == null || logFiles.length == 0) {
                return;
            }
            for (File logFile : logFiles) {
                // This pass ignores returned times, so a second downgrade value triggers no
                // further cleanup.
                uploadFile(logFile);
            }
        }
    }

    public final void log(String msg) {
        if (LogManager.instance.debug) {
            Log.d("UploadTask." ,msg);
        }
    }

    /**
     * 批量删除不晚于指定时间修改的文件
     */
    public final void deleteOlderFiles(long lastSuccessCreateTime) {
        deleteOlderFiles(new File(logDir), lastSuccessCreateTime);
    }

    private void deleteOlderFiles(File rootFile, long lastSuccessCreateTime) {
        if (!rootFile.exists()) {
            return;
        }
        if (!rootFile.isDirectory()) {
            return;
        }
        File[] files = rootFile.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                long createTime = file.lastModified();
                // The comparison is inclusive: a file whose lastModified equals the downgrade time
                // is removed as well.
                if (createTime <= lastSuccessCreateTime) {
                    file.delete();
                    log("&&批量删除降级文件" + file.getName());
                }
            } else if (file.isDirectory()) {
                deleteOlderFiles(file, lastSuccessCreateTime);
            }
        }
    }

    /**
     * 上传文件
     */
    public final long uploadFile(File logFile) {
        boolean suffixPassed = logFile.getName().endsWith(".full")
                || logFile.getName().endsWith(".upd");
        if (!suffixPassed) {
            log("&&还不能上传：" + logFile.getName());
            return -1;
        }
        // True when the file has zero bytes; such files are deleted and skipped.
        boolean sizePassed = logFile.length() == 0;
        if (sizePassed) {
            log("&&文件异常，被删除");
            if (!logFile.delete()) {
                log("文件删除失败");
            }
            return -1;
        }
        LogData logData = LogManager.instance.registry.uploadTasks.uploadTasks.get(logType).parse(logFile);
        if (logData == null) {
            log("&&文件内容异常，被删除");
            if (!logFile.delete()) {
                log("文件删除失败");
            }
            return -1;
        }
        log("&&开始上传");
        // The uploader's result is returned unchanged, and uploadDirectory treats only values
        // above 0 as a downgrade time.
        return LogManager.instance.registry.tasks.tasks.get(logType).uploadFile(forceUpload, logFile, logData);
    }

}
