package com.tapsdk.tapad;

/**
 * Hears the result of a pin-shortcut request, on the main thread.
 */
public interface PinResultCallback {
    void onResult(PinResult result);
}
