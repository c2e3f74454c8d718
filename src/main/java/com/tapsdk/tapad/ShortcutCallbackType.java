package com.tapsdk.tapad;

/**
 * Which path reported a pin-shortcut result.
 */
public enum ShortcutCallbackType {
    STANDARD_CALLBACK
}
