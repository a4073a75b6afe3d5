// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.bean;

/**
 * A remote stream this client plays.
 */
public class CCSubScriptionBean {
    public CCStream stream;

    public CCStream getStream() {
        return stream;
    }
}
