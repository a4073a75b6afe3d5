/*
 * Adapts a fixed list of image URLs into a PreviewModel. The image count is the list size, and
 * each image is downloaded by Glide and exposed as a local file Uri. loadImageCount emits a single
 * Integer. loadImageUriAt starts one download per call and passes the future to
 * CacheImageCallable, whose blocking wait is subscribed on the IO scheduler. isPdf returns false
 * in every case.
 */
package com.allalix.fudao.resource.model;

import android.content.Context;
import android.net.Uri;

import com.dravotec.huixue.library.widget.preview.PreviewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUrlsModel implements PreviewModel {

    /**
     * Stored for the PreviewModel caller. loadImageUriAt asks for the original image size whatever
     * this flag holds.
     */
    public boolean useOriginPicture;
    public final String title;
    public final List<String> imageUrls;

    public ImageUrlsModel(String title, List<String> imageUrls) {
        // A null title or list raises a NullPointerException that names the parameter, so neither
        // final field can start out null.
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        }
        if (imageUrls == null) {
            Intrinsics.checkNotNullParameter(imageUrls, "imageUrls");
            throw null;
        }
        this.title = title;
        this.imageUrls = imageUrls;
    }

    @Override
    public boolean getUseOriginPicture() {
        return useOriginPicture;
    }

    @Override
    public void setUseOriginPicture(boolean useOriginPicture) {
        this.useOriginPicture = useOriginPicture;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isPdf() {
        return false;
    }

    @Override
    public Flowable<Integer> loadImageCount(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // Emits exactly one value and then completes. With three URLs, subscribers receive 3.
        Flowable<Integer> flowable = Flowable.fromArray(Integer.valueOf(imageUrls.size()));
        Intrinsics.checkNotNullExpressionValue((Object) flowable, "Flowable.fromArray(imageUrls.size)");
        return flowable;
    }

    @Override
    public Flowable<Uri> loadImageUriAt(int i, Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // The index is used at call time, so an i outside 0 to size-1 throws
        // IndexOutOfBoundsException before any Flowable exists. submit starts the download at
        // once, not on subscription. Integer.MIN_VALUE for both sizes is Glide's marker for the
        // original size.
        FutureTarget<File> target = Glide.with(context).downloadOnly().load(imageUrls.get(i)).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
        Intrinsics.checkNotNullExpressionValue((Object) target, "Glide.with(context)\n    …                .submit()");
        Flowable<Uri> flowable = Flowable.fromCallable(new CacheImageCallable(target)).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue((Object) flowable, "Flowable.fromCallable {\n…scribeOn(Schedulers.io())");
        return flowable;
    }
}
