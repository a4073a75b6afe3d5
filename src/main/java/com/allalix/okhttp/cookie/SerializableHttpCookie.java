/*
 * Makes an OkHttp Cookie storable with Java serialization by writing its fields as strings, a long
 * and booleans, then rebuilding a fresh Cookie through Cookie.Builder on read. The rebuilt cookie
 * lands in clientCookies, and getCookie prefers it, so callers get a usable cookie on either side
 * of a round trip.
 */
package com.allalix.okhttp.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * Serializable wrapper for a cookie, which itself is not serializable.
 */
public class SerializableHttpCookie implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * Transient, so serialization skips it; on a deserialized instance this class's constructor
     * never runs and the field stays null.
     */
    public final transient Cookie cookies;
    public transient Cookie clientCookies;

    public SerializableHttpCookie(Cookie cookies) {
        this.cookies = cookies;
    }

    public Cookie getCookie() {
        // Falls back to the constructor's cookie only while clientCookies is unset, i.e. before
        // any readObject.
        Cookie bestCookie = cookies;
        if (clientCookies != null) {
            bestCookie = clientCookies;
        }
        return bestCookie;
    }


    /**
     * Custom serialization: the cookie's fields are written and read one by one.
     */

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The stream holds no field names, so this write order must match the read order in
        // readObject exactly.
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }


    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // the stored persistent flag decides whether the expiry below is set
        boolean persistent = in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder();
        // Name and value must be non-null and already trimmed; a stored value of " abc" fails the
        // comparison and deserialization throws IllegalArgumentException.
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        if (!name.trim().equals(name)) {
            throw new IllegalArgumentException("name is not trimmed");
        }
        builder.name(name);
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        if (!value.trim().equals(value)) {
            throw new IllegalArgumentException("value is not trimmed");
        }
        builder.value(value);
        // A stored 0 or negative expiry becomes Long.MIN_VALUE and, for a persistent cookie, is
        // handed to the builder unchanged.
        if (expiresAt <= 0L) {
            expiresAt = Long.MIN_VALUE;
        }
        // expiry is capped at the end of the year 9999
        if (persistent) {
            builder.expiresAt(expiresAt <= 253402300799999L ? expiresAt : 253402300799999L);
        }
        // The stored hostOnly flag picks which builder method receives the domain.
        if (hostOnly) builder.hostOnlyDomain(domain); else builder.domain(domain);
        if (!path.startsWith("/")) {
            throw new IllegalArgumentException("path must start with '/'");
        }
        builder.path(path);
        if (secure) {
            builder.secure();
        }
        if (httpOnly) {
            builder.httpOnly();
        }
        clientCookies = builder.build();
    }
}
