package common.text;

/**
 * The toString() builders of the data classes: a start, then the last field and the closing text.
 */
public final class StringBuilderHelper {
    public static StringBuilder begin(String start) {
        return new StringBuilder(start);
    }

    public static String finishWithString(StringBuilder builder, String last, String end) {
        return builder.append(last).append(end).toString();
    }

    public static String finishWithObject(StringBuilder builder, Object last, String end) {
        return builder.append(last).append(end).toString();
    }
}
