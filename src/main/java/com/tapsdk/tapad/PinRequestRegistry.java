package com.tapsdk.tapad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tapsdk.tapad.internal.shortcut.ShortcutPinResultReceiver;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Pin-shortcut requests waiting for their result broadcast, keyed by the token the broadcast carries.
 */
public final class PinRequestRegistry {

    public static final ConcurrentHashMap<String, PendingPinRequest> pendingRequests = new ConcurrentHashMap<>();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PinRequestRegistry() {
    }

    /**
     * One request: the shortcut asked for, who hears the result, the timeout posted on mainHandler and the
     * receiver registered for it on context, if any.
     */
    public static final class PendingPinRequest {
        public final String shortcutId;
        public final Context context;
        public PinResultCallback callback;
        public Runnable timeout;
        public boolean receiverRegistered;
        public ShortcutPinResultReceiver receiver;

        public PendingPinRequest(Context context, String shortcutId, PinResultCallback callback) {
            this.context = context;
            this.shortcutId = shortcutId;
            this.callback = callback;
        }
    }
}
