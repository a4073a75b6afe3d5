/*
 * Lists four network types, WIFI, CMNET, CMWAP and NONE.
 */
package com.dravotec.cloundclass.utils;

/**
 * 网络类型
 */
public enum NetUtils$NetType {
    WIFI, CMNET, CMWAP, NONE;

    NetUtils$NetType() {
    }
}
