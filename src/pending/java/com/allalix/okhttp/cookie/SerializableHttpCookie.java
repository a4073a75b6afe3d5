package com.allalix.okhttp.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import x.l_2;

/**
 * Serializable wrapper for a cookie, which itself is not serializable.
 */
public class SerializableHttpCookie implements Serializable {
    /**
     * Changing this value makes cookies serialized under the old value fail to deserialize.
     */
    public static final long serialVersionUID = 1L;

    public final transient l_2 cookies;
    public transient l_2 clientCookies;

    public SerializableHttpCookie(l_2 cookies) {
        this.cookies = cookies;
    }

    /**
     * The constructor does not run during deserialization, so cookies stays null there and the
     * rebuilt value is held in clientCookies. This returns that one when it is present.
     */
    public l_2 getCookie() {
        l_2 bestCookie = cookies;
        if (clientCookies != null) {
            bestCookie = clientCookies;
        }
        return bestCookie;
    }


    /**
     * Custom serialization: the cookie's fields are written and read one by one.
     */

    private void writeObject(ObjectOutputStream out) throws IOException {
        // This write order must match the read order in readObject exactly. Adding or reordering a
        // field makes previously stored data unreadable.
        out.writeObject(cookies.a_6);
        out.writeObject(cookies.b);
        out.writeLong(cookies.c_3);
        out.writeObject(cookies.d_4);
        out.writeObject(cookies.e);
        out.writeBoolean(cookies.f);
        out.writeBoolean(cookies.g);
        out.writeBoolean(cookies.i);
        out.writeBoolean(cookies.h);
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
        // the stored persistent flag is ignored; it is set together with the expiry below
        in.readBoolean();
        l_2.a builder = new l_2.a();
        // The stored name and value must be non-null and already trimmed, or deserialization fails
        // with the exception thrown here.
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        if (!name.trim().equals(name)) {
            throw new IllegalArgumentException("name is not trimmed");
        }
        builder.a_6 = name;
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        if (!value.trim().equals(value)) {
            throw new IllegalArgumentException("value is not trimmed");
        }
        builder.b = value;
        // A zero or negative stored expiry becomes Long.MIN_VALUE before the cap is applied.
        if (expiresAt <= 0L) {
            expiresAt = Long.MIN_VALUE;
        }
        // expiry is capped at the end of the year 9999
        builder.c_3 = expiresAt <= 253402300799999L ? expiresAt : 253402300799999L;
        builder.h = true;
        builder.a(domain, hostOnly);
        if (!path.startsWith("/")) {
            throw new IllegalArgumentException("path must start with '/'");
        }
        builder.e = path;
        if (secure) {
            builder.f = true;
        }
        if (httpOnly) {
            builder.g = true;
        }
        clientCookies = new l_2(builder);
    }
}
