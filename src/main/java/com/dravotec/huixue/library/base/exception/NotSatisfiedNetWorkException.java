package com.dravotec.huixue.library.base.exception;

/**
 * 网络状态不满足异常
 */

public final class NotSatisfiedNetWorkException extends BaseException {
}
