/*
 * Checked exception that carries a YxCPError. The error's string form becomes the message, and the
 * error itself is kept in a public field that getError() also returns.
 */
package com.allalix.cp.base.utils;

import com.allalix.cp.base.YxCPError;

import kotlin.jvm.internal.Intrinsics;

public final class LoginException extends Exception {
  public final YxCPError error;

  public LoginException(YxCPError yxCPError) {
    super(yxCPError.toString());
    if (yxCPError != null) {
      this.error = yxCPError;
    } else {
      Intrinsics.checkNotNullParameter(yxCPError, "error");
      throw null;
    }
  }

  public final YxCPError getError() {
    return this.error;
  }
}
