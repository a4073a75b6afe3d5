package com.allalix.cp.dataadapter;

/**
 * <p> 用于标识业务消息发送的内容类型
 */
public enum DocumentOperationType {
  /**
   * <p> 撤销批注事件
   */
  OPERATION_REVOKE,
  /**
   * <p> 翻页事件
   */
  OPERATION_TURN_PAGE,
  /**
   * <p> 清理事件
   */
  OPERATION_CLEAN,
  /**
   * <p> 指示命令事件
   */
  OPERATION_DOC_COMMAND;
}
