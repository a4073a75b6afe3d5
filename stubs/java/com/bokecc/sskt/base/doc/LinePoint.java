// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.doc;

/**
 * One point of a line drawn on a document page.
 */
public class LinePoint {
    public float x;
    public float y;
}
