package com.allalix.cp.base.yxrtc;

/**
 * <p> Rtc模块内部自定义的客户端角色
 *
 */
public enum ClientRole {
  /**
   * <p> 主播
   */
  BROADCASTER(1, "主播"),
  /**
   * <p> 观众
   */
  AUDIENCE(2, "观众");

  /**
   * <p> 角色id
   */
  public final int role;

  /**
   * role holds the fixed ids 1 and 2, not the ordinal, so reordering the constants leaves the ids
   * unchanged.
   */
  ClientRole(int role, String description) {
    this.role = role;
  }

  /**
   * <p> 获取id
   */
  public final int getRole() {
    return role;
  }
}
