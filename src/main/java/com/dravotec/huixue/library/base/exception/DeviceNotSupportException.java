package com.dravotec.huixue.library.base.exception;

/**
 * 设备不支持异常
 */

public final class DeviceNotSupportException extends BaseException {
}
