/*
 * Delivers the result of a home screen shortcut pin request. A STANDARD_RESULT broadcast carries a
 * token, which is looked up in PinRequestRegistry.pendingRequests. The receiver works out the
 * shortcut id, checks whether the shortcut is really pinned, and builds a SUCCESS result. It then
 * removes the pending request, cancels its timeout and unregisters its dynamic receiver. Last, it
 * hands the result to the request's callback on the main thread.
 */
package com.tapsdk.tapad.internal.shortcut;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tapsdk.tapad.PinRequestRegistry;
import com.tapsdk.tapad.PinResult;
import com.tapsdk.tapad.PinResultCallback;
import com.tapsdk.tapad.PinResultDispatcher;
import com.tapsdk.tapad.PinnedShortcutChecker;
import com.tapsdk.tapad.ShortcutCallbackType;
import com.tapsdk.tapad.ShortcutResultStatus;

/**
 * 接收桌面快捷方式固定请求的结果广播，并回调对应的等待中的请求
 */
public final class ShortcutPinResultReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String token;
        // A null intent, any other action, or a missing token makes the method return without
        // touching the registry.
        if (intent != null && "com.tapsdk.tapad.internal.shortcut.action.STANDARD_RESULT".equals(intent.getAction())) {
            token = intent.getStringExtra("com.tapsdk.tapad.internal.shortcut.extra.TOKEN");
            if (token != null) {
                // This is only a lookup, not a removal, so the request's shortcut id can serve as
                // a fallback when the broadcast carries none.
                PinRequestRegistry.PendingPinRequest lastPendingRequest = PinRequestRegistry.pendingRequests.get(token);
                String shortcutId = intent.getStringExtra("com.tapsdk.tapad.internal.shortcut.extra.SHORTCUT_ID");
                if (shortcutId == null && lastPendingRequest != null) {
                    shortcutId = lastPendingRequest.shortcutId;
                }
                // If neither the intent nor a pending request supplies an id, nothing happens and
                // the pending request stays registered.
                if (shortcutId != null) {
                    // The status is SUCCESS either way; the pinned check only sets the inDesktop
                    // flag and picks the message.
                    final boolean inDesktop = PinnedShortcutChecker.isPinned(context.getApplicationContext(), shortcutId);
                    final PinResult result;
                    String message;
                    if (inDesktop) {
                        message = "Launcher accepted the pin request and pinned shortcuts confirms it.";
                    } else {
                        message = "Launcher accepted the pin request. Pinned shortcuts did not confirm it yet.";
                    }

                    result = new PinResult(shortcutId, ShortcutResultStatus.SUCCESS, ShortcutCallbackType.STANDARD_CALLBACK, inDesktop, message);
                    // Removing by token means a second broadcast with the same token finds
                    // nothing. If the token is already gone, the result built above is dropped.
                    PinRequestRegistry.PendingPinRequest pendingRequest = PinRequestRegistry.pendingRequests.remove(token);
                    if (pendingRequest != null) {
                        PinResultCallback callback = pendingRequest.callback;
                        Runnable scheduledTimeout = pendingRequest.timeout;
                        if (scheduledTimeout != null) {
                            // Cancelling the timeout keeps it from firing after the result has
                            // been delivered.
                            PinRequestRegistry.mainHandler.removeCallbacks(scheduledTimeout);
                            pendingRequest.timeout = null;
                        }

                        if (pendingRequest.receiverRegistered) {
                            ShortcutPinResultReceiver dynamicReceiver = pendingRequest.receiver;
                            if (dynamicReceiver != null) {
                                try {
                                    // Unregister errors are swallowed, and the flags are cleared
                                    // afterwards either way.
                                    pendingRequest.context.unregisterReceiver(dynamicReceiver);
                                } catch (Throwable ignored) {
                                }

                                pendingRequest.receiverRegistered = false;
                                pendingRequest.receiver = null;
                            }
                        }
                        // Clearing the callback before calling it means this request can never
                        // deliver twice.
                        pendingRequest.callback = null;
                        if (callback != null) {
                            // On the main thread the callback runs at once; from any other thread
                            // it is posted to the main handler.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                callback.onResult(result);
                            } else {
                                PinRequestRegistry.mainHandler.post(new PinResultDispatcher(callback, result));
                            }
                        }
                        return;
                    }
                }
            }
        }

    }
}
