package com.tapsdk.tapad;

/**
 * Delivers a result to its callback when run (posted on the main thread).
 */
public final class PinResultDispatcher implements Runnable {
    private final PinResultCallback callback;
    private final PinResult result;

    public PinResultDispatcher(PinResultCallback callback, PinResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onResult(result);
    }
}
