/*
 * Holds one process-wide factory. The factory is created by the class-holder idiom the first time
 * getInstance touches FilmTransportHolder, and JVM class initialisation makes that creation lazy
 * and thread-safe. getTransport ignores the requested FilmType and returns the one shared
 * transport object. clear forwards to that same object.
 */
package com.allalix.kit.server.film;

import android.support.annotation.NonNull;

public class FilmTransportFactory {

    public static class FilmTransportHolder {
        public static final FilmTransportFactory sInstance = new FilmTransportFactory();
    }

    private FilmTransportFactory() {
    }

    public static FilmTransportFactory getInstance() {
        return FilmTransportHolder.sInstance;
    }

    public void clear() {
        transport.clear();
    }

    @NonNull
    public ITransport getTransport(@NonNull FilmType type) {
        return transport;
    }

    /**
     * addFilm and clear keep nothing, each getter returns a fixed string, and getLastModified
     * returns -1. The field is public and non-final, so assigning a new transport changes what
     * getTransport and clear use.
     */
    public ITransport transport = new ITransport() {
        @Override
        public void addFilm(@NonNull String filmName) {

        }

        @Override
        @NonNull
        public String getBody() {
            return "";
        }

        @Override
        @NonNull
        public String getRespond() {
            return "";
        }

        @Override
        @NonNull
        public String getLastFilm() {
            return "";
        }

        @Override
        public void clear() {

        }

        @Override
        public long getLastModified() {
            return -1;
        }
    };
}
