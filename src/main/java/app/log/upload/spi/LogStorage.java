package app.log.upload.spi;

import com.allalix.commonlog.upload.decode.LogData;

import java.io.File;

/**
 * Reads a rolled log file back; null when its content is not a log.
 */
public interface LogStorage {
    LogData parse(File file);
}
