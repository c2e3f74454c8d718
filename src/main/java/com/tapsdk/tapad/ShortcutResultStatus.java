package com.tapsdk.tapad;

/**
 * How a pin-shortcut request ended.
 */
public enum ShortcutResultStatus {
    SUCCESS
}
