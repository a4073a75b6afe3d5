/*
 * Two-value busy flag for a page: either IDLE or BUSY.
 */
package com.allalix.cp.document;

/**
 * 页面的繁忙状态
 */
public enum DocumentState {
  IDLE,
  BUSY
}
