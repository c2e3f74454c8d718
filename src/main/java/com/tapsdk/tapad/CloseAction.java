package com.tapsdk.tapad;

/**
 * The banner is gone: its ButtonActionHandler stops listening to the download.
 */
public final class CloseAction extends ButtonActionHandler.Action {
}
