package com.allalix.cp.dataadapter;

/**
 * <p> 批注类型
 */
public enum MarkType {
  /**
   * <p> 画线
   */
  DRAW_LINE,
  /**
   * <p> 文字
   */
  DRAW_TEXT,
  /**
   * <p> 矩形
   */
  DRAW_RECT,
  /**
   * <p> 圆形
   */
  DRAW_CIRCLE;
}
