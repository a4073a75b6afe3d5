package app.rtc;

import java.util.List;

import s.w.k;

public final class CleanUrl extends d.g.a.o.j.g {
    public final String url;

    public CleanUrl(String str) {
        super(str);

        // Keeps the full string, including any query part, for the override below.
        this.url = str;
    }

    // 含 "?" 时返回其后的部分
    @Override
    public String a() {
        if (k.a((CharSequence) this.url, (CharSequence) "?", false, 2)) {
            List parts = k.a(this.url, new String[]{"?"}, false, 0, 6);
            if (!parts.isEmpty()) {
                return (String) parts.get(1);
            }
        }

        // Reached when the branch above does not return; the full stored string is returned.
        return this.url;
    }
}
