package app.log.upload;

/**
 * The log server of one log type, by the LogTag header value (LogHostInterceptor).
 */
public interface LogCollector {
    String getTestUrl();

    String getOnlineUrl();
}
