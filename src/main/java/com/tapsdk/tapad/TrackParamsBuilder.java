/*
 * Each builder returns a new mutable HashMap, so callers can merge or extend the results without
 * touching shared state.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.view.View;

import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Params that click analytics carry: the ad, the clicked view, and the download state.
 */
public final class TrackParamsBuilder {

    private TrackParamsBuilder() {
    }

    public static Map<String, Object> buildAdParams(AdInfo adInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("request_id", adInfo.requestId);
        // adInfo, its appInfo and its btnInteractionInfo must all be non-null, or this throws
        // NullPointerException.
        params.put("package_name", adInfo.appInfo.packageName);
        params.put("interaction_type", adInfo.btnInteractionInfo.interactionType);
        return params;
    }

    public static Map<String, Object> buildClickParams(View view, AdInfo adInfo, Context context) {
        Map<String, Object> params = new HashMap<>();
        // Width and height are in pixels and read 0 until the view has been laid out.
        params.put("view_width", view.getWidth());
        params.put("view_height", view.getHeight());
        params.put("screen_density", context.getResources().getDisplayMetrics().density);
        return params;
    }

    public static Map<String, Object> buildActionParams(ButtonActionHandler handler) {
        Map<String, Object> params = new HashMap<>();
        // Values are whatever the handler reports at the moment of the call, so the map is a
        // snapshot.
        params.put("download_status", handler.getStatus());
        params.put("download_progress", handler.getProgress());
        return params;
    }
}
