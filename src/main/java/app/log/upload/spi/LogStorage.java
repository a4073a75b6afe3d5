package app.log.upload.spi;

/**
 * Declares no members, so implementing it adds no methods to write.
 */
public interface LogStorage {
}
