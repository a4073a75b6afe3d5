package com.dravotec.huixue.library.base.exception;

/**
 * SD卡状态异常
 */

public final class ExternalStorageNotAbleException extends BaseException {
}
