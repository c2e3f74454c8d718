/*
 * Carries an ad's package name, slot and creative ids, monitor tags and headers, and converts them
 * to a JSON object and back. toJson writes each header as a small object with name and value keys,
 * and fromJson reads the same keys, so the two methods must change together.
 */
package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.DynamicHeader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What an install is reported with: the ad's ids, the target package, its monitor urls (tags) and
 * their headers. Travels through intents as JSON.
 */
public class TrackingContext {

    public String packageName;
    public String slotId;
    public String creativeId;
    public List<String> tags = new ArrayList<>();
    public List<DynamicHeader> headers = new ArrayList<>();

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // In org.json, putting a null value removes the key. A null field is therefore left
            // out, and the has check in fromJson turns it back into null.
            json.put("package_name", packageName);
            json.put("slot_id", slotId);
            json.put("creative_id", creativeId);
            json.put("tags", new JSONArray(tags));
            JSONArray headerArray = new JSONArray();
            for (DynamicHeader header : headers) {
                headerArray.put(new JSONObject().put("name", header.name).put("value", header.value));
            }
            json.put("headers", headerArray);
        } catch (JSONException e) {
            // JSON errors are rethrown unchecked, so callers need not declare or catch
            // JSONException.
            throw new IllegalStateException(e);
        }
        return json;
    }

    public static TrackingContext fromJson(JSONObject json) {
        TrackingContext context = new TrackingContext();
        context.packageName = json.has("package_name") ? json.optString("package_name") : null;
        context.slotId = json.has("slot_id") ? json.optString("slot_id") : null;
        context.creativeId = json.has("creative_id") ? json.optString("creative_id") : null;
        JSONArray tags = json.optJSONArray("tags");
        // A missing tags array leaves the list empty instead of failing.
        for (int i = 0; tags != null && i < tags.length(); i++) {
            context.tags.add(tags.optString(i));
        }
        JSONArray headers = json.optJSONArray("headers");
        for (int i = 0; headers != null && i < headers.length(); i++) {
            JSONObject header = headers.optJSONObject(i);
            context.headers.add(new DynamicHeader(header.optString("name"), header.optString("value")));
        }
        return context;
    }
}
