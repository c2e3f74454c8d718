/*
 * Holds no state; the private constructor keeps it a namespace for the listener interface.
 */
package com.tapsdk.tapad;

/**
 * The banner ad's host-facing callbacks.
 */
public final class TapBannerAd {

    private TapBannerAd() {
    }

    public interface BannerInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();
    }
}
