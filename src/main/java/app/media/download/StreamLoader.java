/*
 * Loads a URI into a DownloadResult; by default this goes through HttpFetcher.fetch.
 */
package app.media.download;

import com.dravotec.huixue.library.base.exception.BaseException;

public interface StreamLoader {

    StreamLoader DEFAULT_LOADER = HttpFetcher::fetch;

    DownloadResult load(String uri) throws BaseException;
}
