package com.dravotec.huixue.library.base.exception;

/**
 * 手机存储空间不足
 */

public final class ExternalStorageToLowException extends BaseException {
}
