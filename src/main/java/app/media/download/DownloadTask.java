/*
 * Downloads a URL into a DiskLruCache directory, keyed by the name a UrlResolver derives from the
 * URL, and returns the cached file's path. Builder supplies the URL, directory, resolver and
 * StreamLoader. execute runs download once on a shared thread pool and reports through
 * DownloadCallback. A non-empty cached entry is reused unless forceDownload is set. The volatile
 * cancelled flag is read by the copy loop and by execute, so another thread can stop a running
 * download.
 */
package app.media.download;

import com.dravotec.huixue.library.base.exception.BaseException;

import app.replay.ui.toast.CommonUtils;

import com.bumptech.glide.disklrucache.DiskLruCache;

import timber.log.Timber;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadTask {


    /**
     * One unbounded cached pool is shared by every task, so concurrent executes each get a thread.
     */
    public static ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public String url;

    public String cacheDir;

    public UrlResolver resolver;

    public StreamLoader loader;

    /**
     * Set under the task's lock in execute, so a task can run at most once.
     */
    public boolean executed;

    /**
     * When true, an existing cached file is deleted and fetched again.
     */
    public boolean forceDownload;
    //下载任务取消
    public volatile boolean cancelled;


    public interface DownloadListener {

    }

    /**
     * Both methods run on the pool thread, not on the thread that called execute.
     */
    public interface DownloadCallback {
        void onSuccess(DownloadTask task, File file);

        void onFailure(Throwable error);
    }

    /**
     * Uses the MD5 hex of the whole URL as the cache key.
     */
    public static class DefaultResolver implements UrlResolver {
        @Override
        public String resolveName(String url) {
            return CommonUtils.md5Hex(url);
        }
    }

    public static class Builder {
        public String url;
        public String cacheDir;
        public UrlResolver resolver;
        public StreamLoader loader;
        public DownloadListener listener;
        public boolean forceDownload;

        /**
         * Defaults: a fixed cacheDir, the MD5 resolver, the HTTP loader and forceDownload false.
         */
        public Builder(String url) {
            this.url = url;
            this.cacheDir = "/learnapp/download";
            this.resolver = UrlResolver.DEFAULT_RESOLVER;
            this.loader = StreamLoader.DEFAULT_LOADER;

        }

        public DownloadTask build() {
            return new DownloadTask(this);
        }

    }

    public DownloadTask(Builder builder) {
        this.url = builder.url;
        this.resolver = builder.resolver;
        this.cacheDir = builder.cacheDir;
        this.loader = builder.loader;
        DownloadListener listener = builder.listener;
        this.forceDownload = builder.forceDownload;
    }

    /**
     * Returns a path only for an entry whose first value file exists and is non-empty. A
     * zero-length file counts as a miss.
     */
    public final String findCachedFile(DiskLruCache cache, String name) throws IOException {
        DiskLruCache.Value editor = cache.get(name);
        if (editor != null) {
            File file = editor.getFile(0);
            if (file != null && file.exists() && file.length() > 0) {
                return file.getAbsolutePath();
            }

        }
        return null;
    }

    /**
     * Clears cancelled on entry, so a cancel raised before this call is lost. execute checks the
     * flag before calling it.
     */
    public final String download() throws BaseException {
        cancelled = false;
        DiskLruCache cache = null;
        try {

            File file = new File(CommonUtils.ensureExternalDir(cacheDir));
            String name = resolver.resolveName(url);
            // Opens the cache with app version 1 and one value per entry, capped at 55,000,000
            // bytes. The cache is opened and closed again on every download.
            cache = DiskLruCache.open(file, 1, 1, 55 * 1000 * 1000L);

            String cachedFile = findCachedFile(cache, name);
            if (cachedFile != null) {
                if (!forceDownload) {  //不强制下载，直接返回
                    return cachedFile;
                } else {
                    //清除缓存
                    new File(cachedFile).delete();
                }
            }
            DiskLruCache.Editor editor = cache.edit(name);
            String filePath = null;
            BufferedInputStream in = null;
            BufferedOutputStream out = null;
            FileOutputStream os = null;
            try {
                DownloadResult result = loader.load(url);
                long contentLength = result.contentLength;
                // Copies in 2048-byte chunks.
                byte[] buf = new byte[2048];
                in = new BufferedInputStream(result.stream);
                os = new FileOutputStream(editor.getFile(0));
                out = new BufferedOutputStream(os);
                int len = 0;
                // The flag is checked after each read, so the chunk read when a cancel is seen is
                // not written.
                while ((len = in.read(buf)) != -1 && !cancelled) {
                    out.write(buf, 0, len);
                }
                // Flush before verifying so buffered bytes count toward the file length.
                out.flush();
                // Only an uncancelled copy whose length equals contentLength is committed;
                // otherwise BaseException is thrown.
                if (!cancelled) {
                    try {
                        // For example, contentLength 1000 with 800 bytes written throws, and the
                        // edit is aborted so no partial entry is kept.
                        verifyFile(editor.getFile(0).getAbsolutePath(), contentLength);  //校验文件完整性
                    } catch (BaseException e) {
                        editor.abort();
                        throw e;
                    }
                    // 提交缓存
                    editor.commit();
                    // Re-read after commit. A zero-byte body with contentLength 0 passes
                    // verifyFile but yields null here, because findCachedFile rejects empty files.
                    filePath = findCachedFile(cache, name);
                } else {
                    //移除缓存
                    editor.abort();
                    // A null path after cancelling makes execute return without any callback.
                    filePath = null;
                }
            } catch (IOException e) {
                // An IOException during load or copy aborts the edit and surfaces as
                // BaseException.
                editor.abort();
                throw new BaseException(e);
            } finally {
                // Close failures are only logged and do not change the result.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Timber.e(e);
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        Timber.e(e);
                    }
                }

                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        Timber.e(e);
                    }
                }
            }


            return filePath;
        } catch (IOException e) {
            throw new BaseException(e);
        } finally {
            // Runs on every exit, including the early return of a cached path.
            if (cache != null) {
                try {
                    cache.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
        }

    }

    /**
     * executed is set before the null-callback check, so a call with a null callback still uses up
     * the task's one run.
     */
    public void execute(final DownloadCallback callback) {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already Executed");
            }
            executed = true;
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback can not be null");
        }
        Runnable task = () -> {
            // A task cancelled before it starts ends with no callback.
            if(cancelled){
                return;
            }
            BaseException exception = null;
            try {
                String filePath = download();
                if (filePath != null) {
                    callback.onSuccess(this, new File(filePath));
                    return;
                } else {
                    if(cancelled){
                        return;
                    }
                    exception = new BaseException("download fail:filePath is null");
                }
            } catch (BaseException  ex) {
                exception = ex;
                // Sets the pool thread's interrupt flag before onFailure runs.
                Thread.currentThread().interrupt();
            }

            callback.onFailure(exception);
        };
        EXECUTOR.execute(task);

    }

    /**
     * 文件完整性校验
     */
    public final void verifyFile(String filePath, long length) throws BaseException {
        // A null or empty path, or a missing file, fails as a save error.
        if (filePath == null || filePath.length() == 0) {
            throw new BaseException("文件保存失败");
        }
        File file = new File(filePath);
        if (!file.exists()) {
            throw new BaseException("文件保存失败");
        }
        // A negative length skips the size check. HttpURLConnection reports -1 when the length is
        // unknown, so then only the file's existence is verified.
        if (length >= 0 && file.length() != length) {
            throw new BaseException("文件不完整");
        }
    }


}
