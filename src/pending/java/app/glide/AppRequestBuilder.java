package app.glide;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import app.glide.RequestBuilder;
import app.glide.RequestManager;
import app.glide.RequestOptions;

import d.g.a.k;
import d.g.a.s.f;

/**
 * The shortcut methods below store their result in f, converting the current options to
 * AppRequestOptions first when needed.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult @Override @NonNull public RequestBuilder a(@NonNull RequestOptions options) {
        super.a(options);
        return this;
    }

    /**
     * The cast depends on the parent's clone returning an AppRequestBuilder.
     */
    @CheckResult @Override public RequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @CheckResult @Override @NonNull public RequestBuilder a(@Nullable f listener) {
        super.a(listener);
        return this;
    }

    @CheckResult @Override @NonNull public RequestBuilder a(@Nullable Object model) {
        // Both model overloads set h and n directly instead of calling super.
        this.h = model;
        n = true;
        return this;
    }

    @CheckResult @Override @NonNull public RequestBuilder a(@Nullable String model) {
        this.h = model;
        n = true;
        return this;
    }

    @CheckResult @Override @NonNull public RequestBuilder a(float multiplier) {
        super.a(multiplier);
        return this;
    }

    @CheckResult @Override @NonNull public RequestBuilder a(@NonNull k transitionOptions) {
        super.a(transitionOptions);
        return this;
    }

    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> placeholder(@DrawableRes int resId) {
        // If a() is already an AppRequestOptions it is used as the base; otherwise f is copied
        // into a new one. Either way the result replaces f.
        this.f = ((AppRequestOptions) (this.a() instanceof AppRequestOptions ?
                (AppRequestOptions) this.a() : new AppRequestOptions().a((RequestOptions) this.f)))
                .c(resId);
        return this;
    }

    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> transform(
            @NonNull d.g.a.o.i.i strategy) {
        this.f = ((AppRequestOptions) (this.a() instanceof AppRequestOptions ?
                (AppRequestOptions) this.a() : new AppRequestOptions().a((RequestOptions) this.f)))
                .a(strategy);
        return this;
    }

    @CheckResult @Override @NonNull public AppRequestBuilder<TranscodeType> a(@DrawableRes @RawRes @Nullable Integer resourceId) {
        // The cast throws unless the parent returns an AppRequestBuilder.
        return (AppRequestBuilder) super.a(resourceId);
    }

    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> resize(int width, int height) {
        this.f = ((AppRequestOptions) (this.a() instanceof AppRequestOptions ?
                (AppRequestOptions) this.a() : new AppRequestOptions().a((RequestOptions) this.f)))
                .a(width, height);
        return this;
    }

    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> circleCrop() {
        this.f = ((AppRequestOptions) (this.a() instanceof AppRequestOptions ?
                (AppRequestOptions) this.a() : new AppRequestOptions().a((RequestOptions) this.f)))
                .circleCrop();
        return this;
    }

    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> centerCrop() {
        this.f = ((AppRequestOptions) (this.a() instanceof AppRequestOptions ?
                (AppRequestOptions) this.a() : new AppRequestOptions().a((RequestOptions) this.f)))
                .centerCrop();
        return this;
    }
}
