package com.tapsdk.tapad;

import java.util.Map;

/**
 * One line for a url that failed: the url, then each meta entry as key=value.
 */
public final class UrlErrorFormatter {

    private UrlErrorFormatter() {
    }

    public static String format(String url, Map<String, ?> meta) {
        StringBuilder builder = new StringBuilder(String.valueOf(url));
        if (meta != null) {
            for (Map.Entry<String, ?> entry : meta.entrySet()) {
                builder.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return builder.toString();
    }
}
