package com.tapsdk.tapad;

/**
 * Errors that ErrorReporter reports.
 */
public enum ErrorCode {
    FAIL_TO_GET_INSTALL_FILE_URI,
    FAIL_TO_START_ACTION_VIEW
}
