/*
 * Checked exception carrying only a message, for operations without an implementation.
 */
package com.dravotec.huixue.library.base.exception;

/**
 * 接口未实现异常
 */

public final class NotImplementionException extends BaseException {
  public NotImplementionException(String msg) {
    super(msg);
  }
}
