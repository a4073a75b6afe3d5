/*
 * Contract for supplying device, user, session and app values as strings, plus a flag saying
 * whether it is enabled.
 */
package app.log.template;

/**
 * 接口模版，自定义数据来源规则
 */
public interface BaseLogTemplate {
    String getOs();

    String getAccount();

    String getDeviceId();

    String getOsVersion();

    String getUserId();

    Boolean isEnabled();

    String getModel();

    String getChannel();

    String getUserType();

    String getSessionId();

    String getAppName();
}
