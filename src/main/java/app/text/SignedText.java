package app.text;

import java.util.HashMap;
import java.util.Map;

/**
 * Short forms for building strings and request maps.
 */
public final class SignedText {
    private SignedText() {
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return of(start);
    }

    public static StringBuilder builder(String start) {
        return of(start);
    }

    public static StringBuilder begin(String start) {
        return of(start);
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Appends prefix, separator and text to builder and returns the whole. */
    public static String joinSigned(StringBuilder builder, String prefix, String separator, String text) {
        return builder.append(prefix).append(separator).append(text).toString();
    }

    public static String joinPrefix(StringBuilder builder, String prefix, String separator) {
        return builder.append(prefix).append(separator).toString();
    }

    public static Map<String, Object> newMap(String key1, Object value1, String key2, Object value2) {
        Map<String, Object> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
