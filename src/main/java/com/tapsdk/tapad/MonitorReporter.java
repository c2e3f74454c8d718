/*
 * Turns lists of urls into TrackADMessage messages posted to the shared Monitor's handler, one
 * message per non-empty url, each carrying the given params, headers and macros. A null list drops
 * the call silently, and so does a monitor whose handler is not yet set. Click reporting first
 * rewrites the urls through ClickUrlBuilder and supplies the interaction type as a macro value.
 */
package com.tapsdk.tapad;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tapsdk.tapad.internal.tracker.entities.TrackADMessage;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.DynamicHeader;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Hands tracking urls to the monitor; nothing is sent before SdkInitializer.init starts it.
 */
public final class MonitorReporter {

    public static final String INTERACTION_TYPE_MACRO = "__INTERACTION_TYPE__";

    public static final Monitor monitor = new Monitor();

    public static final class Holder {
        public static final MonitorReporter INSTANCE = new MonitorReporter();
    }

    private void send(List<String> urls, Map<String, ?> params, List<DynamicHeader> headers, Map<String, String> macros) {
        // Read once into a local, so the null check and every post use the same handler.
        Handler handler = monitor.handler;
        if (urls == null || handler == null) {
            return;
        }
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                handler.sendMessage(Message.obtain(handler, Monitor.MSG_TRACK, new TrackADMessage(url, params, headers, macros)));
            }
        }
    }

    public void reportUrls(List<String> urls, Map<String, ?> params, List<DynamicHeader> headers) {
        send(urls, params, headers, TrackADMessage.EMPTY_MACROS);
    }

    /**
     * Content-area clicks: click type 3, and the interaction type of interactionInfo in its macro.
     */
    public void reportClickUrls(List<String> urls, AdInfo.InteractionInfo interactionInfo, List<DynamicHeader> headers) {
        // interactionInfo must not be null. When Monitor sends each url, it replaces
        // __INTERACTION_TYPE__ with the encoded interactionType.
        send(ClickUrlBuilder.buildClickUrls(3, urls), null, headers,
                Collections.singletonMap(INTERACTION_TYPE_MACRO, String.valueOf(interactionInfo.interactionType)));
    }
}
