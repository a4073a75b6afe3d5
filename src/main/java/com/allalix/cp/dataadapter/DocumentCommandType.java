package com.allalix.cp.dataadapter;

/**
 * <p> 用于标识业务消息发送的命令类型
 */
public enum DocumentCommandType {
  /**
   * <p> 添加文档命令
   */
  ADD_DOC,
  /**
   * <p> 删除文档命令
   */
  REMOVE_DOC,
  /**
   * <p> 配置当前文档命令
   */
  USE_DOC
}
