/*
 * Serializable record of one resource package holding an id, an index, a url, a path and a title.
 * The string setters and the five-argument constructor reject null through
 * Intrinsics.checkNotNullParameter. The no-argument constructor goes through the masked
 * constructor to fill every string with "" and the index with 0. toString shows only the url and
 * the title.
 */
package com.dravotec.huixue.library.data.channel.api;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResourcePkg implements Serializable {
    public String id;
    public int index;
    public String path;
    public String title;
    public String url;

    /**
     * Rejects null before assigning. setPath, setTitle and setUrl follow the same pattern, while
     * setIndex takes a primitive and needs no check.
     */
    public final void setId(String id) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            throw null;
        }
        this.id = id;
    }

    public final void setPath(String path) {
        if (path == null) {
            Intrinsics.checkNotNullParameter(path, "<set-?>");
            throw null;
        }
        this.path = path;
    }

    public final void setTitle(String title) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            throw null;
        }
        this.title = title;
    }

    public final void setUrl(String url) {
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "<set-?>");
            throw null;
        }
        this.url = url;
    }

    /**
     * Checks the string arguments in the order id, url, path, title. The first null one makes
     * checkNotNullParameter throw before any field is assigned.
     */
    public ResourcePkg(String id, int index, String url, String path, String title) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(id, "id");
            throw null;
        }
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        }
        if (path == null) {
            Intrinsics.checkNotNullParameter(path, "path");
            throw null;
        }
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        }
        this.id = id;
        this.index = index;
        this.url = url;
        this.path = path;
        this.title = title;
    }

    public final String getId() {
        return this.id;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Prints only the url and the title. For example, url "u" and title "t" give "Resource Pkg =>
     * url:u title:t".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Resource Pkg => url:");
        sb.append(this.url);
        sb.append(" title:");
        sb.append(this.title);
        String result = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "sb.toString()");
        return result;
    }

    // Each set bit of mask selects the default value for the matching argument
    public ResourcePkg(String id, int index, String url, String path, String title, int mask, DefaultConstructorMarker marker) {
        // Example: mask 31 (binary 11111) replaces all five arguments, which gives "" for id, url,
        // path and title and 0 for index. Mask 2 would zero only the index.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? 0 : index, (mask & 4) != 0 ? "" : url, (mask & 8) != 0 ? "" : path,
                (mask & 16) != 0 ? "" : title);
    }

    /**
     * Passes mask 31 so every argument takes its default, and the null placeholders are never
     * checked.
     */
    public ResourcePkg() {
        this(null, 0, null, null, null, 31, null);
    }
}
