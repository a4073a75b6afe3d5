// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.bean;

/**
 * The audit RTMP play address.
 */
public class CCRtmpBean {
}
