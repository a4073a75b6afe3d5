// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.bean;

import java.io.Serializable;

/**
 * The message part of a chat line.
 */
public class ChatMsg implements Serializable {
}
