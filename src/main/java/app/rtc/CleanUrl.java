/*
 * Glide URL whose cache key leaves out the query string, so one resource requested with different
 * query parameters shares a single cache entry.
 */
package app.rtc;

import java.util.List;

import kotlin.text.StringsKt;

public final class CleanUrl extends com.bumptech.glide.load.model.GlideUrl {
    public final String url;

    public CleanUrl(String str) {
        super(str);

        this.url = str;
    }

    // 含 "?" 时返回其前的部分
    @Override
    public String getCacheKey() {
        if (StringsKt.contains((CharSequence) this.url, (CharSequence) "?", false)) {
            // Splits at every "?" with no limit; for example, "a.png?x=1?y" gives the key "a.png".
            List parts = StringsKt.split(this.url, new String[]{"?"}, false, 0);
            if (!parts.isEmpty()) {
                return (String) parts.get(0);
            }
        }

        return this.url;
    }
}
