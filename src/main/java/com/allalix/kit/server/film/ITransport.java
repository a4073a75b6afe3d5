/*
 * Contract for a store of named films: add, read body, response and latest entry, clear, and
 * report a modification time.
 */
package com.allalix.kit.server.film;

import android.support.annotation.NonNull;

public interface ITransport {

    void addFilm(@NonNull String filmName);

    @NonNull
    String getBody();

    @NonNull
    String getRespond();

    @NonNull
    String getLastFilm();

    void clear();

    long getLastModified();
}
