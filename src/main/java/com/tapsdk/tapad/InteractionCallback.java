package com.tapsdk.tapad;

import android.os.Handler;
import android.os.Looper;

import com.tapsdk.tapad.internal.ui.views.banner.WavesBannerView;

/**
 * Refreshes a waves banner on the main thread when its button state changes.
 */
public class InteractionCallback implements ButtonActionHandler.StateListener {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final WavesBannerView wavesView;

    public InteractionCallback(WavesBannerView wavesView) {
        this.wavesView = wavesView;
    }

    @Override
    public void onStateChanged() {
        mainHandler.post(wavesView::refreshButtonState);
    }
}
