/*
 * Maps a URL to a cache name; the default is its MD5 hex.
 */
package app.media.download;

import app.replay.ui.toast.CommonUtils;

/**
 * Url地址的解析
 */
public interface UrlResolver {

    UrlResolver DEFAULT_RESOLVER = CommonUtils::md5Hex;

    String resolveName(String url);

}
