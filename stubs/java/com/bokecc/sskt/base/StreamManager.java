// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base;

/**
 * The stream service CCAtlasClient creates on construction and drops on release; it calls
 * nothing on it.
 */
public class StreamManager {
}
