package app.upload;

import app.log.upload.LogCollector;

/**
 * The classroom log server (test / online), picked by LogHostInterceptor.
 */
public class UploadServerConfig implements LogCollector {
    @Override
    public String getTestUrl() {
        return "http://testlive-class-log.example";
    }

    @Override
    public String getOnlineUrl() {
        return "http://live-class-log.example";
    }
}
