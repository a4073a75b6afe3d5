package app.log.upload;

/**
 * Declares no members, so implementing it adds no methods to write.
 */
public interface LogCollector {

}
