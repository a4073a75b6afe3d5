/*
 * Glide request builder subclass whose overrides keep chained calls on the app's own builder type.
 * Each method defers to RequestBuilder and either returns this or casts the superclass result back
 * to AppRequestBuilder. AppRequestManager.as creates these builders, and that is what makes those
 * casts hold.
 */
package app.glide;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * apply, listener, load(Object), thumbnail and transition are declared to return raw
     * RequestBuilder. A chain that needs resize, circleCrop or the other app methods after them
     * must cast back.
     */
    @CheckResult @Override @NonNull public RequestBuilder apply(@NonNull BaseRequestOptions<?> options) {
        super.apply(options);
        return this;
    }

    /**
     * Cloning keeps the runtime class, so the copy casts back to AppRequestBuilder.
     */
    @CheckResult @Override public RequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @CheckResult @Override @NonNull public RequestBuilder listener(@Nullable RequestListener listener) {
        super.listener(listener);
        return this;
    }

    @CheckResult @Override @NonNull public RequestBuilder load(@Nullable Object model) {
        super.load(model);
        return this;
    }

    @CheckResult @Override @NonNull public AppRequestBuilder<TranscodeType> load(@Nullable String model) {
        super.load(model);
        return this;
    }

    @CheckResult @Override @NonNull public RequestBuilder thumbnail(float multiplier) {
        super.thumbnail(multiplier);
        return this;
    }

    @CheckResult @Override @NonNull public RequestBuilder transition(@NonNull TransitionOptions transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }

    /**
     * The cast holds because the superclass returns this builder or a clone of it.
     */
    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> placeholder(@DrawableRes int resId) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(resId);
    }

    /**
     * Despite its name, this sets the disk cache strategy, not a transformation.
     */
    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> transform(
            @NonNull DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @CheckResult @Override @NonNull public AppRequestBuilder<TranscodeType> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    /**
     * Maps to override: resize(200, 100) asks Glide for a 200 by 100 pixel target.
     */
    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> resize(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> circleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }
}
