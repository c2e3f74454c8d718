package com.tapsdk.tapad;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the params of an analytics event; put takes the value first.
 */
public final class ObservabilityParamsBuilder {

    private final HashMap<String, Object> params = new HashMap<>();

    public ObservabilityParamsBuilder put(Object value, String key) {
        params.put(key, value);
        return this;
    }

    public ObservabilityParamsBuilder putAll(Map<String, ?> map) {
        params.putAll(map);
        return this;
    }

    public HashMap<String, Object> build() {
        return new HashMap<>(params);
    }
}
