package app.network.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.allalix.okhttp.cookie.SerializableHttpCookie;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies by host and name, in memory and in the "CookiePrefsFile" preferences: the key of a host
 * lists its cookie names, "cookie_" + name holds one serialized cookie.
 */
public final class SharedPrefsCookieStore {
    public final Context context;
    public final SharedPreferences cookiePrefs;
    public final Map<String, ConcurrentHashMap<String, Cookie>> cookies = new ConcurrentHashMap<>();

    public SharedPrefsCookieStore(Context context) {
        this.context = context;
        this.cookiePrefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            if (entry.getKey().startsWith("cookie_")) continue;
            ConcurrentHashMap<String, Cookie> hostCookies = new ConcurrentHashMap<>();
            for (String name : TextUtils.split((String) entry.getValue(), ",")) {
                Cookie cookie = decode(cookiePrefs.getString("cookie_" + name, null));
                if (cookie != null) hostCookies.put(name, cookie);
            }
            cookies.put(entry.getKey(), hostCookies);
        }
    }

    public void add(HttpUrl url, Cookie cookie) {
        String name = cookie.name() + "@" + cookie.domain();
        ConcurrentHashMap<String, Cookie> hostCookies;
        synchronized (cookies) {
            hostCookies = cookies.get(url.host());
            if (hostCookies == null) {
                hostCookies = new ConcurrentHashMap<>();
                cookies.put(url.host(), hostCookies);
            }
        }
        SharedPreferences.Editor editor = cookiePrefs.edit();
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            hostCookies.remove(name);
            editor.remove("cookie_" + name);
        } else {
            hostCookies.put(name, cookie);
            editor.putString("cookie_" + name, encode(cookie));
        }
        editor.putString(url.host(), TextUtils.join(",", hostCookies.keySet()));
        editor.apply();
    }

    public List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        ConcurrentHashMap<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies != null) {
            for (Cookie cookie : hostCookies.values()) {
                if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) result.add(cookie);
            }
        }
        return result;
    }

    private static String encode(Cookie cookie) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new SerializableHttpCookie(cookie));
        } catch (Exception e) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes.toByteArray()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static Cookie decode(String hex) {
        if (hex == null) return null;
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return ((SerializableHttpCookie) in.readObject()).getCookie();
        } catch (Exception e) {
            return null;
        }
    }
}
