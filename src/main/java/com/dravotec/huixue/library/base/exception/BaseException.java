package com.dravotec.huixue.library.base.exception;

/**
 * 通用异常
 */

public class BaseException extends Exception {

  public Exception originalException;

  public BaseException() {
    super();
  }

  public BaseException(String msg) {
    super(msg);
  }

  public BaseException(Exception exception) {
    super(exception);
    // Only this constructor sets originalException, so only here does rethrow throw the wrapped
    // exception.
    this.originalException = exception;
  }

  /**
   * Throws the original exception if there is one, otherwise this exception,
   * without declaring it.
   */
  public final void rethrow() {
    Exception e = originalException;
    Exception exception = e == null? this : e;
    // The RuntimeException type argument lets a checked exception escape without a throws clause.
    BaseException.<RuntimeException>sneakyThrow(exception);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
