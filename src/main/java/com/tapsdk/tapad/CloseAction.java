package com.tapsdk.tapad;

/**
 * The banner is gone: its ButtonActionHandler stops listening to the download and pauses it.
 */
public final class CloseAction extends ButtonActionHandler.Action {
}
