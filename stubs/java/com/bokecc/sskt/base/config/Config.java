// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.config;

/**
 * The SDK's settings: the room service's host, the default that CCAtlasClient also starts from.
 */
public final class Config {
    public static final String HOST = "https://api.example/";
}
