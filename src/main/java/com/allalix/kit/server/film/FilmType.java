/*
 * Three log kinds, each tied to a short path string that getPath returns unchanged.
 */
package com.allalix.kit.server.film;

import android.support.annotation.NonNull;

public enum FilmType {
    BOSS_LOG("boss"), RT_LOG("rt"), TEXT("text");

    public String path;

    FilmType(@NonNull String path) {
        this.path = path;
    }

    @NonNull
    public String getPath() {
        return path;
    }
}
