/*
 * Sends three install analytics events through AnalyticsClient, all built on the common params
 * from params(). A failure event adds a code, message, reason and source. The install_start event
 * sent by track adds the file's path, its size and the target_installed flag.
 */
package com.tapsdk.tapad;

/**
 * Install events: each carries the tracking context's slot id, creative id and package name.
 */
public final class EventTracker {

    private EventTracker() {
    }

    /**
     * A null format is sent as a null ad_format, but context must not be null, because its fields
     * are read directly.
     */
    private static ObservabilityParamsBuilder params(TrackingContext context, AdFormat format) {
        return new ObservabilityParamsBuilder()
                .put(context.slotId, "slot_id")
                .put(context.creativeId, "creative_id")
                .put(context.packageName, "package_name")
                .put(format == null ? null : format.name(), "ad_format");
    }

    public static void reportInstallFailure(TrackingContext context, AdFormat format, int code, String message, String reason, String source) {
        AnalyticsClient.getInstance().trackEvent("install_failure", params(context, format)
                .put(code, "code")
                .put(message, "message")
                .put(reason, "reason")
                .put(source, "source")
                .build());
    }

    public static void reportInstallSuccess(TrackingContext context, AdFormat format) {
        AnalyticsClient.getInstance().trackEvent("install_success", params(context, format).build());
    }

    public static void track(TrackingContext context, AdFormat format, String path, long size, boolean targetInstalled) {
        AnalyticsClient.getInstance().trackEvent("install_start", params(context, format)
                .put(path, "file_path")
                .put(size, "file_size")
                .put(targetInstalled, "target_installed")
                .build());
    }
}
