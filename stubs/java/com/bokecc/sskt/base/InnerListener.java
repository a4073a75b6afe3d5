// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base;

/**
 * Type of CCAtlasClient.innerListener; nothing calls into it.
 */
public interface InnerListener {
}
