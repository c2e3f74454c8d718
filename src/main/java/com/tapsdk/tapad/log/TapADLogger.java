package com.tapsdk.tapad.log;

import android.util.Log;

/**
 * The SDK's logger: Android's log under one tag.
 */
public final class TapADLogger {

    public static final String TAG = "TapAD";

    private TapADLogger() {
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
