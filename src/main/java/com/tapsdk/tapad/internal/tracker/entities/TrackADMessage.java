package com.tapsdk.tapad.internal.tracker.entities;

import com.tapsdk.tapad.model.entities.DynamicHeader;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One tracking request for the monitor: the url, the params appended to it, its headers, and the
 * macros replaced in it.
 */
public final class TrackADMessage {

    public static final Map<String, String> EMPTY_MACROS = Collections.emptyMap();

    public final String url;
    public final Map<String, ?> extraParams;
    public final List<DynamicHeader> headers;
    public final Map<String, String> macros;

    public TrackADMessage(String url, Map<String, ?> extraParams, List<DynamicHeader> headers, Map<String, String> macros) {
        this.url = url;
        this.extraParams = extraParams;
        this.headers = headers;
        this.macros = macros;
    }
}
