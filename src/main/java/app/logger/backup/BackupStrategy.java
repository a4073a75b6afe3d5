/*
 * Decides when the active .ing log file is rotated. After rotation it renames the file to .full
 * and queues an UploadTask on the shared executor. Between calls the state lives in startTime, the
 * creation timestamp parsed from the current file's name, and in backedUp, which forces a
 * rotation.
 */
package app.logger.backup;

import android.util.Log;

import app.logger.ExecutorHolder;
import app.logger.LogManager;
import app.log.upload.UploadTask;

import java.io.File;

public class BackupStrategy implements com.elvishew.xlog.printer.file.backup.BackupStrategy, BackupCallback {
    public boolean scheduled = true;
    public boolean backedUp;
    public String uploadName;
    public String baseName;

    public long startTime = -1;

    @Override
    public boolean shouldBackup(File sourceFile) {
        // While backedUp is true, every check requests a backup; onBackup clears the flag.
        if (backedUp) {
            return true;
        }
        if (startTime < 0) {
            String fileName = sourceFile.getName();
            // The timestamp sits between the last '-' and the last '.', so 42&d7-1000.ing gives
            // 1000.
            startTime = Long.parseLong(fileName.substring(fileName.lastIndexOf("-") + 1, fileName
                    .lastIndexOf(".")));
        } else {
            // Once five minutes (300000 ms) have passed since the file's timestamp, the file is
            // backed up whatever its size.
            final boolean overTime = (System.currentTimeMillis() - startTime) > 5 * 60 * 1000;
            if (overTime) {
                startTime = -1;
                if (LogManager.instance.debug) {
                    Log.d("BackupStrategy3", "文件创建了太久，需要备份准备上传");
                }
                return true;
            }
        }
        // Otherwise the file is backed up once it exceeds 5 KiB (5120 bytes) or its name lacks the
        // current user id prefix. Resetting startTime makes the check parse the next file's name.
        boolean backup = sourceFile.length() > 5 * 1024
                || !sourceFile.getName().startsWith(LogManager.instance.registry
                .getNamer(baseName).getUserId());
        if (backup) {
            startTime = -1;
        }
        return backup;
    }

    @Override
    public void onBackup(File sourceFile) {
        backedUp = false;
        // The next file's timestamp is read, also after a backup forced through FudaoRTLog.backup.
        startTime = -1;
        if (sourceFile != null && sourceFile.exists()) {
            String fileName = sourceFile.getName();
            String simpleName = fileName.substring(0, fileName.lastIndexOf("."));
            // For example, 42&d7-1000.ing becomes 42&d7-1000.full.
            if (!sourceFile.renameTo(new File(sourceFile.getParent(), simpleName + ".full"))) {
                Log.e("BackupStrategy3", "备份失败");
            }
        }
        // 用户未启用上传，则不触发 Upload 事件
        if (!LogManager.instance.registry.getNamer(baseName).isEnabled()) {
            return;
        }
        UploadTask task = new UploadTask(baseName, uploadName, scheduled);
        ExecutorHolder.instance.executor.execute(task);
        // scheduled is set back to true after each task is queued.
        scheduled = true;
    }

    public BackupStrategy(String baseName, String uploadName) {
        this.baseName = baseName;
        this.uploadName = uploadName;
    }
}
