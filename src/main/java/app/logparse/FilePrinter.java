/*
 * Writes one formatted log line per call to a rolling log file whose state lives in the caller's
 * WriterState. Each call first decides whether the current file can take the line, must be handed
 * to the backup callback and replaced, or must be opened fresh under a name from the naming
 * strategy. It then writes a "log:" line through the flattener and flushes. A new file whose name
 * embeds the creation time gets a "base:" header line first. If the file cannot be created or
 * opened, WriterState.file is cleared and the line is dropped, so the next call tries again.
 */
package app.logparse;

import android.util.Log;
import app.logger.LogManager;
import app.logger.backup.BackupCallback;
import app.logger.storage.LogWriter;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FilePrinter implements LogWriter.LogDispatcher {

    @Override
    public void dispatch(int level, String tag, String msg, LogWriter.WriterState writerState, com.elvishew.xlog.printer.file.backup.BackupStrategy logStrategy, BackupCallback backupCallback, com.elvishew.xlog.printer.file.naming.FileNameGenerator logNameStrategy, com.elvishew.xlog.flattener.Flattener formatter) {
        String base;
        File file = writerState.file;
        // A null or missing file leaves both flags false, which takes the open-a-new-file path.
        boolean needBackup = false;
        boolean keepFile = false;
        if (file != null && file.exists()) {
            if (logStrategy.shouldBackup(file)) {
                needBackup = true;
            } else {
                keepFile = true;
            }
        }
        // an existing file that needs no backup is simply appended to
        if (!keepFile) {
            if (needBackup) {
                // The old writer is closed before the callback receives the old file, and the
                // replacement file is opened only after the callback returns.
                writerState.close();
                if (backupCallback != null) {
                    backupCallback.onBackup(file);
                }
            } else if (writerState.writer != null) {
                // With no usable file but a writer still set, that writer is closed before a new
                // one replaces it.
                writerState.close();
            }
            long cTime = System.currentTimeMillis();
            // The name comes from the level and the same cTime that later decides whether the
            // header is written; a null or blank name throws IllegalArgumentException and nothing
            // is written.
            String name = logNameStrategy.generateFileName(level, cTime);
            if (name == null || name.trim().length() == 0) {
                throw new IllegalArgumentException("File name should not be empty.");
            }
            // The name is resolved under the logWriter's directory and may name a file that
            // already exists, which is then opened for append.
            writerState.file = new File(writerState.logWriter.directory, name);
            boolean open = true;
            if (!writerState.file.exists()) {
                try {
                    File parent = writerState.file.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    // A false result from createNewFile is only logged in debug mode; the open
                    // below still runs.
                    if (!writerState.file.createNewFile() && LogManager.instance.debug) {
                        Log.d("RtFilePrinter", "创建新文件失败");
                    }
                } catch (IOException e) {
                    if (LogManager.instance.debug) {
                        Log.d("open", e.getMessage());
                    }
                    open = false;
                }
            }
            if (open) {
                try {
                    // Append mode, so reopening an existing name never truncates earlier lines.
                    writerState.writer = new BufferedWriter(new FileWriter(writerState.file, true));
                } catch (Exception e) {
                    if (LogManager.instance.debug) {
                        Log.d("open", e.getMessage());
                    }
                    open = false;
                }
            }
            if (!open) {
                writerState.file = null;
                return;
            }
            // a newly created file starts with the base info header
            if (name.contains("" + cTime)) {
                try {
                    base = formatter.flatten(level, "base:", msg).toString();
                    writerState.writer.write(base);
                    writerState.writer.newLine();
                    writerState.writer.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached on both paths; on the append path this relies on writerState.writer still being
        // open from an earlier call. Write errors are printed and the line is lost.
        base = formatter.flatten(level, "log:", msg).toString();
        try {
            writerState.writer.write(base);
            writerState.writer.newLine();
            writerState.writer.flush();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }
}
