/*
 * Sends page-level analytics through AnalyticsClient. Each call builds a fresh map holding the
 * request id, track id, ad type and page url, then adds its own fields. startTime is fixed once,
 * when the tracker is constructed.
 */
package com.tapsdk.tapad;

import java.util.HashMap;

/**
 * Analytics of one landing page session; startTime is when the session began.
 */
public class AdEventTracker {

    public final long startTime = System.currentTimeMillis();
    public final String requestId;
    public final String trackId;
    public final String adType;

    public AdEventTracker(String requestId, String trackId, String adType) {
        this.requestId = requestId;
        this.trackId = trackId;
        this.adType = adType;
    }

    /**
     * A new map per call, so the extra error keys of one event never leak into the next.
     */
    private HashMap<String, Object> params(String url) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("request_id", requestId);
        map.put("track_id", trackId);
        map.put("ad_type", adType);
        map.put("page_url", url);
        return map;
    }

    public void trackPageStarted(String url) {
        AnalyticsClient.getInstance().trackEvent("webview_page_started", params(url));
    }

    /**
     * The error event adds the description and numeric code to the common page fields.
     */
    public void trackError(String description, int code, String url) {
        HashMap<String, Object> map = params(url);
        map.put("error_description", description);
        map.put("error_code", code);
        AnalyticsClient.getInstance().trackEvent("webview_error", map);
    }
}
