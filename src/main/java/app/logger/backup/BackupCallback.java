/*
 * Callback that receives a log file when it is backed up; BackupStrategy and NoopBackupCallback
 * implement it.
 */
package app.logger.backup;

import java.io.File;

public interface BackupCallback {
    void onBackup(File file);
}
