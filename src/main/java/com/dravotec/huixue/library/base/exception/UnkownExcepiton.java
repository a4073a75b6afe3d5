package com.dravotec.huixue.library.base.exception;

/**
 * 未知异常
 */

public final class UnkownExcepiton extends BaseException {
}
