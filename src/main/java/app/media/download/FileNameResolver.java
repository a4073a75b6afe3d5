/*
 * Derives a cache name from a URL. It prefers a 32-character token after a single '=' in the path
 * and query, then the MD5 of the path, then the MD5 of the whole URL.
 */
package app.media.download;

import android.text.TextUtils;

import app.replay.ui.toast.CommonUtils;

import timber.log.Timber;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 取Url中具有唯一标识符的部分为文件名
 */
public class FileNameResolver extends DownloadTask.DefaultResolver {


    @Override
    public String resolveName(String url) {
        try {
            URL url1 = new URL(url);
            String uri = url1.getFile();
            // Example: "/f?id=" followed by 40 characters splits into two parts and yields the
            // first 32. A query with two '=' splits into three parts and falls through.
            String[] split = uri.split("=");
            if (split.length == 2 && split[1].length()>=32) {
                return split[1].substring(0, 32);
            }

            String  path = url1.getPath();
            if (TextUtils.isEmpty(path)) {
                return super.resolveName(url);
            } else {
              // The query is ignored, so URLs that differ only in their query share a name.
              return CommonUtils.md5Hex(path);
            }

        } catch (MalformedURLException e) {
            Timber.e(e);
            // A malformed URL yields a null name.
            return null;
        }



    }
}
