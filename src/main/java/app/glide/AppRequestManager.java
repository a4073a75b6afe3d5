/*
 * Glide request manager that hands out AppRequestBuilder instances and stores only
 * AppRequestOptions. as() is the factory the other builder methods reach, and the typed as...
 * methods cast what the superclass returns. Each load overload starts from asDrawable, so the
 * builders it returns are AppRequestBuilder instances.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override public void setRequestOptions(@NonNull RequestOptions options) {
        // Plain options are copied into a new AppRequestOptions through apply, so stored options
        // always have the app type. For example, a RequestOptions with a placeholder becomes an
        // AppRequestOptions with the same placeholder.
        if (!(options instanceof AppRequestOptions)) {
            options = new AppRequestOptions().apply(options);
        }
        super.setRequestOptions(options);
    }

    @CheckResult @NonNull @Override
    public <TranscodeType> RequestBuilder<TranscodeType> as(@NonNull Class<TranscodeType> resourceClass) {
        // The casts in the as... methods and in the model loaders depend on builders being created
        // through this factory.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @CheckResult @NonNull @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    /**
     * asDrawable and downloadOnly are declared to return raw RequestBuilder, so callers must cast
     * to reach the app methods.
     */
    @CheckResult @NonNull @Override
    public RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @CheckResult @NonNull @Override
    public AppRequestBuilder<GifDrawable> asGif() {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }

    @CheckResult @NonNull @Override
    public RequestBuilder downloadOnly() {
        return (AppRequestBuilder) super.downloadOnly();
    }

    @CheckResult @NonNull @Override
    public AppRequestBuilder<Drawable> load(@DrawableRes @RawRes @Nullable Integer integer) {
        // All model loads go through asDrawable(), so they share its builder type.
        return (AppRequestBuilder<Drawable>) asDrawable().load(integer);
    }

    /**
     * Goes through asDrawable like the other loads, so a string model yields a Drawable builder of
     * the app type, though the declared type is raw.
     */
    @CheckResult @NonNull @Override
    public RequestBuilder load(@Nullable String string) {
        return (AppRequestBuilder) asDrawable().load(string);
    }

    @CheckResult @NonNull
    public AppRequestBuilder<Drawable> load(@Nullable Object model) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(model);
    }
}
