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
import app.glide.RequestBuilder;
import app.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import app.glide.RequestOptions;

import d.g.a.o.k.f.c;

/**
 * Creates AppRequestBuilder instances so requests started here get the builder's shortcut methods.
 */
public class AppRequestManager extends RequestManager {
    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override public void a(@NonNull RequestOptions options) {
        // Non-App options are copied into a new AppRequestOptions, so the parent only ever
        // receives that type.
        if (!(options instanceof AppRequestOptions)) {
            options = new AppRequestOptions().a(options);
        }
        super.a(options);
    }

    @CheckResult @NonNull @Override
    public <TranscodeType> RequestBuilder<TranscodeType> a(@NonNull Class<TranscodeType> resourceClass) {
        // The casts in b through e and in the model loaders depend on builders being created
        // through this factory.
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    @CheckResult @NonNull @Override
    public AppRequestBuilder<Bitmap> b() {
        return (AppRequestBuilder<Bitmap>) super.b();
    }

    @CheckResult @NonNull @Override
    public RequestBuilder c() {
        return (AppRequestBuilder) super.c();
    }

    @CheckResult @NonNull @Override
    public AppRequestBuilder<c> d() {
        return (AppRequestBuilder<c>) super.d();
    }

    @CheckResult @NonNull @Override
    public RequestBuilder e() {
        return (AppRequestBuilder) super.e();
    }

    @CheckResult @NonNull @Override
    public AppRequestBuilder<Drawable> a(@DrawableRes @RawRes @Nullable Integer integer) {
        // All model loads go through c(), so they share its builder type.
        return (AppRequestBuilder<Drawable>) c().a(integer);
    }

    @CheckResult @NonNull @Override
    public RequestBuilder a(@Nullable String string) {
        return (AppRequestBuilder) c().a(string);
    }

    @CheckResult @NonNull
    public AppRequestBuilder<Drawable> a(@Nullable Object model) {
        return (AppRequestBuilder<Drawable>) c().a(model);
    }
}
