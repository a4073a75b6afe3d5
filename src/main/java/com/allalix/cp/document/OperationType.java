package com.allalix.cp.document;

/**
 * 文档标注的类型
 */
public enum OperationType {
  /**
   * 钢笔模式
   */
  PEN,
  /**
   * 荧光笔模式
   */
  FLUORESCENT_PEN,
  /**
   * 橡皮模式
   */
  ERASER,
  /**
   * 文字模式
   */
  TEXT,
  /**
   * 方块模式
   */
  RECT,
  /**
   * 圆形模式
   */
  CIRCLE,
  /**
   * 直线模式
   */
  STRAIGHT_LINE;

  /**
   * True only for straight line, rectangle and circle; pen, fluorescent pen, eraser and text are
   * not shapes.
   */
  public final boolean isShape() {
    return this == STRAIGHT_LINE || this == RECT || this == CIRCLE;
  }

}
