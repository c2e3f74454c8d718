package com.tapsdk.tapad;

import com.tapsdk.tapad.log.TapADLogger;

import java.util.Map;

/**
 * Logs an error and sends it as an analytics event with its code, message and extras.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(ErrorCode code, Throwable throwable, Map<String, ?> extras) {
        TapADLogger.e(code.name(), throwable);
        AnalyticsClient.getInstance().trackEvent("sdk_error", new ObservabilityParamsBuilder()
                .putAll(extras)
                .put(code.name(), "code")
                .put(throwable == null ? null : throwable.getMessage(), "message")
                .build());
    }
}
