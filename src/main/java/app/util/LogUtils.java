package app.util;

import app.nav.ParcelUtils;

/**
 * Text and debug log helpers of the station screens. Several go under more than one name; the
 * short names delegate to the long ones.
 */
public class LogUtils {

    /** A StringBuilder holding text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder e(String text) {
        return newBuilder(text);
    }

    /** Appends value to builder, then logs the builder's text under tag and method. */
    public static void appendAndLog(StringBuilder builder, int value, String tag, String method) {
        ParcelUtils.logRouteStep(tag, method, builder.append(value).toString());
    }

    public static void logBuilder(StringBuilder builder, int value, String tag, String method) {
        appendAndLog(builder, value, tag, method);
    }

    public static void h(StringBuilder builder, int value, String tag, String method) {
        appendAndLog(builder, value, tag, method);
    }

    /** Logs text followed by value under tag and method. */
    public static void logInt(String text, int value, String tag, String method) {
        ParcelUtils.logRouteStep(tag, method, text + value);
    }

    public static void logWithValue(String text, int value, String tag, String method) {
        logInt(text, value, tag, method);
    }

    public static void f(String text, int value, String tag, String method) {
        logInt(text, value, tag, method);
    }

    /** text1 + value1 + text2 + value2. */
    public static String concat(String text1, int value1, String text2, int value2) {
        return text1 + value1 + text2 + value2;
    }

    public static String formatNearest(String text1, int value1, String text2, int value2) {
        return concat(text1, value1, text2, value2);
    }

    public static String k(String text1, int value1, String text2, int value2) {
        return concat(text1, value1, text2, value2);
    }

    /** Logs logged under tag and method, then returns text1 + value1 + text2 + value2. */
    public static String logAndConcat(String tag, String method, String logged, String text1, int value1, String text2, int value2) {
        ParcelUtils.logRouteStep(tag, method, logged);
        return concat(text1, value1, text2, value2);
    }

    public static String logDiff(String tag, String method, String logged, String text1, int value1, String text2, int value2) {
        return logAndConcat(tag, method, logged, text1, value1, text2, value2);
    }

    public static String p(String tag, String method, String logged, String text1, int value1, String text2, int value2) {
        return logAndConcat(tag, method, logged, text1, value1, text2, value2);
    }

    /** Appends value / divisor (integer division), then suffix, and returns the text. */
    public static String appendQuotient(int value, int divisor, StringBuilder builder, String suffix) {
        return builder.append(value / divisor).append(suffix).toString();
    }

    public static String b(int value, int divisor, StringBuilder builder, String suffix) {
        return appendQuotient(value, divisor, builder, suffix);
    }

    /** Length of the vector (dx, y1 - y2). */
    public static float distance(int y1, int y2, int dx) {
        return (float) Math.hypot(dx, y1 - y2);
    }
}
