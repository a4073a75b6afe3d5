/*
 * Glide request options subclass that keeps option chains on the app type. Every method defers to
 * RequestOptions and casts the result back to AppRequestOptions. The cast holds because the
 * superclass returns this object or a clone of it, and cloning keeps the runtime class.
 * AppRequestManager wraps any other options into this type through apply.
 */
package app.glide;

import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Most overrides are declared to return plain RequestOptions. Only circleCrop, centerCrop,
     * override, diskCacheStrategy, apply and placeholder keep the AppRequestOptions type, so
     * chains after the others need a cast.
     */
    @Override @NonNull
    public RequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override @CheckResult @NonNull
    public RequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override @CheckResult @NonNull
    public RequestOptions disallowHardwareConfig() {
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    @Override @CheckResult
    public RequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    /**
     * After lock, later changes are rejected unless autoClone is set; in that case they go to a
     * fresh copy, which the casts still accept.
     */
    @Override @NonNull
    public RequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    @Override @CheckResult @NonNull
    public RequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override @CheckResult @NonNull
    public RequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override @CheckResult @NonNull
    public RequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @CheckResult @NonNull
    public final AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @CheckResult @NonNull
    public final AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override @CheckResult @NonNull
    public RequestOptions decode(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    /**
     * onlyRetrieveFromCache(true) makes a load fail rather than fetch when the image is not
     * cached.
     */
    @Override @CheckResult @NonNull
    public RequestOptions onlyRetrieveFromCache(boolean enabled) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(enabled);
    }

    @Override @CheckResult @NonNull
    public RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override @CheckResult @NonNull
    public RequestOptions error(@DrawableRes int resId) {
        return (AppRequestOptions) super.error(resId);
    }

    @Override @CheckResult @NonNull
    public RequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override @CheckResult @NonNull
    public RequestOptions set(@NonNull com.bumptech.glide.load.Option option, @NonNull Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override @CheckResult @NonNull
    public RequestOptions signature(@NonNull com.bumptech.glide.load.Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    /**
     * The multiplier must be between 0 and 1; 0.5 asks for half the target size, so a 400 pixel
     * view loads at 200 pixels.
     */
    @Override @CheckResult @NonNull
    public RequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        return (AppRequestOptions) super.sizeMultiplier(value);
    }

    /**
     * skipMemoryCache(true) bypasses only the in-memory cache; disk caching is set separately
     * through diskCacheStrategy.
     */
    @Override @CheckResult @NonNull
    public RequestOptions skipMemoryCache(boolean enabled) {
        return (AppRequestOptions) super.skipMemoryCache(enabled);
    }

    @Override @CheckResult @NonNull
    public RequestOptions transform(@NonNull com.bumptech.glide.load.Transformation transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    /**
     * override fixes the target size in pixels; override(300, 200) requests a 300 by 200 image
     * whatever the view's size.
     */
    @Override @CheckResult @NonNull
    public final AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @CheckResult @NonNull
    public final AppRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    /**
     * apply copies settings from the given options onto this one; AppRequestManager relies on it
     * to turn plain options into this type.
     */
    @Override @CheckResult @NonNull
    public final AppRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override @CheckResult @NonNull
    public final AppRequestOptions placeholder(@DrawableRes int resId) {
        return (AppRequestOptions) super.placeholder(resId);
    }
}
