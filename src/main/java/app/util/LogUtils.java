/*
 * Thin wrappers that build display and log text. They send every log line through
 * RouteUtils.logRouteStep, so all share its "method text" format under the given tag.
 */
package app.util;

import app.nav.RouteUtils;

/**
 * Text and debug log helpers of the station screens.
 */
public class LogUtils {

    /** A StringBuilder holding text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Appends value to builder, then logs the builder's text under tag and method. */
    public static void appendAndLog(StringBuilder builder, int value, String tag, String method) {
        // append changes the caller's builder, so the value stays in it for later appends and for
        // the caller.
        RouteUtils.logRouteStep(tag, method, builder.append(value).toString());
    }

    /** Logs text followed by value under tag and method. */
    public static void logInt(String text, int value, String tag, String method) {
        RouteUtils.logRouteStep(tag, method, text + value);
    }

    /** text1 + value1 + text2 + value2. */
    public static String concat(String text1, int value1, String text2, int value2) {
        return text1 + value1 + text2 + value2;
    }

    /** Logs logged under tag and method, then returns text1 + value1 + text2 + value2. */
    public static String logAndConcat(String tag, String method, String logged, String text1, int value1, String text2, int value2) {
        RouteUtils.logRouteStep(tag, method, logged);
        return concat(text1, value1, text2, value2);
    }

    /** Appends value / divisor (integer division), then suffix, and returns the text. */
    public static String appendQuotient(int value, int divisor, StringBuilder builder, String suffix) {
        // This also changes builder in place. A divisor of 0 throws ArithmeticException, and 157
        // over 10 appends 15.
        return builder.append(value / divisor).append(suffix).toString();
    }

    /** Length of the vector (dx, y1 - y2). */
    public static float distance(int y1, int y2, int dx) {
        // For y1 = 5, y2 = 1 and dx = 3 the result is 5; the sign of each difference does not
        // matter.
        return (float) Math.hypot(dx, y1 - y2);
    }
}
