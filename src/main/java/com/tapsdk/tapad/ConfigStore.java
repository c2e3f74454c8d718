package com.tapsdk.tapad;

import android.content.Context;
import android.content.SharedPreferences;

import com.tapsdk.tapad.model.entities.TapAdResp$SdkParam;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's dynamic parameters, kept as the strings that TapAdResp$SdkParam carries and converted
 * on reading. Before init they live in memory only; init loads what was stored and later updates
 * are stored too.
 */
public final class ConfigStore {

    public static final String PREFS_NAME = "tapad_sdk_params";

    private static final ConfigStore INSTANCE = new ConfigStore();

    private final Map<String, String> params = new ConcurrentHashMap<>();
    private volatile SharedPreferences preferences;

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public void load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        preferences = prefs;
    }

    public void update(TapAdResp$SdkParam sdkParam) {
        Map<String, String> map = sdkParam.getParamsMap();
        params.putAll(map);
        SharedPreferences prefs = preferences;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.apply();
        }
    }

    /**
     * Converts the stored string to Integer, Long, Boolean or String; a missing value, another
     * type or a value that does not convert gives defaultValue.
     */
    public <T> T get(String key, Class<T> type, T defaultValue) {
        String value = params.get(key);
        if (value == null) {
            return defaultValue;
        }
        String trimmed = value.trim();
        try {
            if (type == Integer.class) {
                return type.cast(Integer.valueOf(trimmed));
            } else if (type == Long.class) {
                return type.cast(Long.valueOf(trimmed));
            } else if (type == Boolean.class) {
                if ("true".equalsIgnoreCase(trimmed) || "false".equalsIgnoreCase(trimmed)) {
                    return type.cast(Boolean.valueOf(trimmed));
                }
            } else if (type == String.class) {
                return type.cast(value);
            }
        } catch (NumberFormatException ignored) {
        }
        return defaultValue;
    }
}
