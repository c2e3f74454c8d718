package com.tapsdk.tapad;

/**
 * Where the SDK's own resources (default gifs) are served from. baseUrl is a setting: empty until
 * the host sets it.
 */
public final class ResourceUrls {

    public static volatile String baseUrl = "";

    private ResourceUrls() {
    }

    public static String resolve(String base, String path) {
        if (base == null || base.isEmpty()) {
            return path;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base + path;
    }
}
