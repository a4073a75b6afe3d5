/*
 * Waits on a Glide download future until the file is in the cache, logs the file's absolute path
 * through Timber, and returns a file Uri for it. ImageUrlsModel wraps it in Flowable.fromCallable
 * on the IO scheduler, so the blocking wait runs off the caller's thread.
 */
package com.allalix.fudao.resource.model;

import android.net.Uri;

import com.bumptech.glide.request.FutureTarget;

import timber.log.Timber;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.internal.Intrinsics;

public final class CacheImageCallable implements Callable<Uri> {

    public final FutureTarget<File> future;

    @Override
    public final Uri call() throws InterruptedException, ExecutionException {
        // get blocks until the download finishes. An interrupt or a failed load is thrown out of
        // call.
        File file = (File) this.future.get();
        StringBuilder sb = new StringBuilder();
        sb.append("Cache image to file: ");
        // A null file throws NullPointerException here, before anything is logged or a Uri is
        // built.
        Intrinsics.checkNotNullExpressionValue((Object) file, "file");
        sb.append(file.getAbsolutePath());
        Timber.d(sb.toString(), new Object[0]);
        Uri fromFile = Uri.fromFile(file);
        return fromFile;
    }

    public CacheImageCallable(FutureTarget<File> future) {
        this.future = future;
    }
}
