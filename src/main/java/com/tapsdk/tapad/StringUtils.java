/*
 * Null-safe check; a string of only spaces counts as not empty.
 */
package com.tapsdk.tapad;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNotEmpty(String value) {
        return value != null && value.length() > 0;
    }
}
