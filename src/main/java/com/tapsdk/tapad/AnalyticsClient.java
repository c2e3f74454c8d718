/*
 * Queues analytics events as JSON posts to an endpoint read from ConfigStore. Each trackEvent
 * re-reads the endpoint, so a config update takes effect on the next event. Events are built on
 * the caller's thread and posted one at a time on a single background thread. The trackShow,
 * trackClick, trackClose and trackRender helpers merge the ad's ids into the caller's params
 * before sending.
 */
package com.tapsdk.tapad;

import com.tapsdk.tapad.log.TapADLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends analytics events: each is its name, its params and a time, posted as JSON to the endpoint
 * that the config key analytics_url names, on a background thread. Without an endpoint nothing is
 * sent.
 */
public final class AnalyticsClient {

    public static final String ENDPOINT_KEY = "analytics_url";

    /**
     * The only instance; getInstance refreshes enabled before returning it.
     */
    private static final AnalyticsClient INSTANCE = new AnalyticsClient();

    /**
     * Whether an endpoint is set; refreshed on every getInstance and trackEvent.
     */
    public volatile boolean enabled;

    /**
     * A single thread posts the events one at a time, in the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static AnalyticsClient getInstance() {
        INSTANCE.endpoint();
        return INSTANCE;
    }

    /**
     * A missing key reads as "", which disables sending.
     */
    private String endpoint() {
        String url = ConfigStore.getInstance().get(ENDPOINT_KEY, String.class, "");
        enabled = url.length() > 0;
        return url;
    }

    public void trackEvent(String name, Map<String, ?> params) {
        // The url is captured here, so the post goes to the endpoint that was current when the
        // event was tracked.
        final String url = endpoint();
        if (!enabled) {
            return;
        }
        final JSONObject event = new JSONObject();
        try {
            JSONObject json = new JSONObject();
            if (params != null) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    Object value = entry.getValue();
                    // Numbers and booleans keep their JSON types, null becomes JSON null, and
                    // everything else is stringified. For example, AdFormat.Banner is sent as
                    // "Banner".
                    json.put(entry.getKey(), value == null ? JSONObject.NULL
                            : value instanceof Number || value instanceof Boolean ? value : String.valueOf(value));
                }
            }
            event.put("name", name);
            event.put("params", json);
            event.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            TapADLogger.e("AnalyticsClient: Error building " + name, e);
            return;
        }
        executor.execute(() -> post(url, event.toString()));
    }

    private static void post(String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            // Reading the response code makes the request complete. The code itself is ignored,
            // and failures are only logged.
            connection.getResponseCode();
        } catch (Exception e) {
            TapADLogger.e("AnalyticsClient: Error sending event", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Copies the params so the caller's map is left unchanged. The ad keys are written last and
     * overwrite params with the same names, and a null format leaves ad_format out.
     */
    private static Map<String, Object> withAd(String trackBackId, String trackId, AdFormat format, Map<String, ?> params) {
        Map<String, Object> map = new HashMap<>();
        if (params != null) {
            map.putAll(params);
        }
        map.put("track_back_id", trackBackId);
        map.put("track_id", trackId);
        if (format != null) {
            map.put("ad_format", format.name());
        }
        return map;
    }

    public void trackShow(String trackBackId, String trackId, AdFormat format, String impressionType, Map<String, ?> params) {
        Map<String, Object> map = withAd(trackBackId, trackId, format, params);
        map.put("impression_type", impressionType);
        trackEvent("ad_show", map);
    }

    public void trackClick(String trackBackId, String trackId, AdFormat format, Map<String, ?> params) {
        trackEvent("ad_click", withAd(trackBackId, trackId, format, params));
    }

    public void trackClose(String trackBackId, String trackId, AdFormat format, String closeType, String closeSource, Map<String, ?> params) {
        Map<String, Object> map = withAd(trackBackId, trackId, format, params);
        map.put("close_type", closeType);
        map.put("close_source", closeSource);
        trackEvent("ad_close", map);
    }

    /**
     * Render events carry no ad format.
     */
    public void trackRender(String trackBackId, String trackId, Map<String, ?> params) {
        trackEvent("ad_render", withAd(trackBackId, trackId, null, params));
    }

    /**
     * Reports that the install screen launched the ad's app.
     */
    public void report(String slotId, String creativeId, String packageName) {
        trackEvent("app_launch", new ObservabilityParamsBuilder()
                .put(slotId, "slot_id")
                .put(creativeId, "creative_id")
                .put(packageName, "package_name")
                .build());
    }
}
