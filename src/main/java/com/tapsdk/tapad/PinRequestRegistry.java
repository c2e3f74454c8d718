package com.tapsdk.tapad;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.tapsdk.tapad.internal.shortcut.ShortcutPinResultReceiver;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pin-shortcut requests waiting for their result broadcast, keyed by the token the broadcast carries.
 * A host starts a request with requestPin.
 */
public final class PinRequestRegistry {

    public static final ConcurrentHashMap<String, PendingPinRequest> pendingRequests = new ConcurrentHashMap<>();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final AtomicInteger requestCodes = new AtomicInteger();

    private PinRequestRegistry() {
    }

    /**
     * Asks the launcher to pin the shortcut; the launcher's result broadcast reaches
     * ShortcutPinResultReceiver, which calls back. False, with nothing registered, when pinning is
     * not supported or the launcher refuses the request.
     */
    public static boolean requestPin(Context context, ShortcutInfo shortcut, PinResultCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null || !manager.isRequestPinShortcutSupported()) {
            return false;
        }
        String token = UUID.randomUUID().toString();
        pendingRequests.put(token, new PendingPinRequest(context.getApplicationContext(), shortcut.getId(), callback));
        Intent result = new Intent(context, ShortcutPinResultReceiver.class)
                .setAction("com.tapsdk.tapad.internal.shortcut.action.STANDARD_RESULT")
                .putExtra("com.tapsdk.tapad.internal.shortcut.extra.TOKEN", token)
                .putExtra("com.tapsdk.tapad.internal.shortcut.extra.SHORTCUT_ID", shortcut.getId());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCodes.incrementAndGet(), result,
                PendingIntent.FLAG_IMMUTABLE);
        if (!manager.requestPinShortcut(shortcut, pendingIntent.getIntentSender())) {
            pendingRequests.remove(token);
            return false;
        }
        return true;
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
