/*
 * DocumentContainerView starts in SCALE_MODE and forwards mode changes to its page.
 */
package com.allalix.cp.document;

/**
 * 文档操作模式，包括缩放模式和涂鸦模式
 */
public enum OperationMode {
  SCALE_MODE,
  MARK_MODE
}
