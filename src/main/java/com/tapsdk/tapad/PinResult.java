/*
 * Immutable value passed to PinResultCallback.onResult. It pairs the shortcut id with its status,
 * the path that reported it, the inDesktop flag and a message.
 */
package com.tapsdk.tapad;

/**
 * The outcome of a pin-shortcut request as the callback receives it.
 */
public final class PinResult {
    public final String shortcutId;
    public final ShortcutResultStatus status;
    public final ShortcutCallbackType callbackType;
    public final boolean inDesktop;
    public final String message;

    public PinResult(String shortcutId, ShortcutResultStatus status, ShortcutCallbackType callbackType,
            boolean inDesktop, String message) {
        this.shortcutId = shortcutId;
        this.status = status;
        this.callbackType = callbackType;
        this.inDesktop = inDesktop;
        this.message = message;
    }
}
