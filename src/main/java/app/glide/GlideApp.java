package app.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * The entry point Glide's annotation processor makes from DefaultGlideModule (kept by hand: the
 * build runs no annotation processing for Kotlin). Requests come from AppRequestManager, so they
 * have the AppRequestBuilder shortcuts.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static AppRequestManager with(Context context) {
        return (AppRequestManager) Glide.with(context);
    }

    @NonNull
    public static AppRequestManager with(Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }
}
