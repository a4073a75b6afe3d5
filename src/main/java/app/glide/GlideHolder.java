/*
 * Static holder for one shared instance and a settable AppGlideModule reference, null until
 * assigned.
 */
package app.glide;

public final class GlideHolder {
    public static final GlideHolder instance = new GlideHolder();
    public static com.bumptech.glide.module.AppGlideModule config;
}
