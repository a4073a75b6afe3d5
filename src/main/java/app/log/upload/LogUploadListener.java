package app.log.upload;

import com.allalix.commonlog.upload.decode.LogData;

import java.io.File;

/**
 * Uploads one parsed log file; a positive result is a downgrade time (see UploadTask).
 */
public interface LogUploadListener {
    long uploadFile(boolean forceUpload, File file, LogData logData);
}
