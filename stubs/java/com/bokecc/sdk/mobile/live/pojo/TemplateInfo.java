// Stands in for a part of the CC live/replay SDK (com.bokecc), which can't be had.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * Layout template of a live room, handed over on login.
 */
public class TemplateInfo {
}
