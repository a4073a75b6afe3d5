// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.net;

/**
 * Marks the call type a service method hands out.
 */
public interface EasyCallAdapter<T> {
}
