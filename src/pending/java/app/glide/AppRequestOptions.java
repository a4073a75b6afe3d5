package app.glide;

import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import app.glide.RequestOptions;

import d.g.a.o.k.b.i;
import d.g.a.o.k.b.n_2;

/**
 * Every override narrows the parent's result to AppRequestOptions, so chained calls keep access to
 * circleCrop and centerCrop.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    @Override @NonNull
    public RequestOptions a() {
        // The cast throws ClassCastException unless the parent returns an AppRequestOptions
        // instance; the same holds for every override below.
        return (AppRequestOptions) super.a();
    }

    @Override @CheckResult @NonNull
    public RequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override @CheckResult @NonNull
    public RequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    /**
     * The cast depends on the parent's clone returning an AppRequestOptions, not a plain
     * RequestOptions.
     */
    @Override @CheckResult
    public RequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    /**
     * Sets t directly and returns this without delegating to the parent.
     */
    @Override @NonNull
    public RequestOptions e() {
        t = true;
        return this;
    }

    @Override @CheckResult @NonNull
    public RequestOptions f() {
        return (AppRequestOptions) super.f();
    }

    @Override @CheckResult @NonNull
    public RequestOptions g() {
        return (AppRequestOptions) super.g();
    }

    @Override @CheckResult @NonNull
    public RequestOptions h() {
        return (AppRequestOptions) super.h();
    }

    @CheckResult @NonNull
    public final AppRequestOptions circleCrop() {
        // Goes through c(...) with DownsampleStrategy.c_3 and a new i on each call.
        return (AppRequestOptions) c(DownsampleStrategy.c_3, new i());
    }

    @CheckResult @NonNull
    public final AppRequestOptions centerCrop() {
        // Goes through the three-argument a(...) with DownsampleStrategy.a, a new n_2 and true.
        return (AppRequestOptions) a(DownsampleStrategy.a, new n_2(), true);
    }

    @Override @CheckResult @NonNull
    public RequestOptions a(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.a(resourceClass);
    }

    @Override @CheckResult @NonNull
    public RequestOptions b(boolean enabled) {
        return (AppRequestOptions) super.b(enabled);
    }

    @Override @CheckResult @NonNull
    public RequestOptions a(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.a(strategy);
    }

    @Override @CheckResult @NonNull
    public RequestOptions a(@DrawableRes int resId) {
        return (AppRequestOptions) super.a(resId);
    }

    @Override @CheckResult @NonNull
    public RequestOptions a(@NonNull Priority priority) {
        return (AppRequestOptions) super.a(priority);
    }

    @Override @CheckResult @NonNull
    public RequestOptions a(@NonNull d.g.a.o.c option, @NonNull Object value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @Override @CheckResult @NonNull
    public RequestOptions a(@NonNull d.g.a.o.b key) {
        return (AppRequestOptions) super.a(key);
    }

    @Override @CheckResult @NonNull
    public RequestOptions a(@FloatRange(from = 0.0, to = 1.0) float value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override @CheckResult @NonNull
    public RequestOptions a(boolean enabled) {
        return (AppRequestOptions) super.a(enabled);
    }

    @Override @CheckResult @NonNull
    public RequestOptions a(@NonNull d.g.a.o.g transformation) {
        // Calls the two-argument a with true on this object rather than super.a(transformation).
        return (AppRequestOptions) a(transformation, true);
    }

    @Override @CheckResult @NonNull
    public final AppRequestOptions a(int width, int height) {
        return (AppRequestOptions) super.a(width, height);
    }

    @CheckResult @NonNull
    public final AppRequestOptions a(@NonNull d.g.a.o.i.i strategy) {
        return (AppRequestOptions) super.a(strategy);
    }

    @Override @CheckResult @NonNull
    public final AppRequestOptions a(@NonNull RequestOptions options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override @CheckResult @NonNull
    public final AppRequestOptions c(@DrawableRes int resId) {
        return (AppRequestOptions) super.c(resId);
    }
}
