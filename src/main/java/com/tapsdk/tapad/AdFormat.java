package com.tapsdk.tapad;

/**
 * Ad formats; the name travels in intents and events and comes back through valueOf.
 */
public enum AdFormat {
    InterstitialAd,
    Banner
}
