package com.tapsdk.tapad;

import android.os.Handler;
import android.os.Looper;

import com.tapsdk.tapad.internal.ui.views.banner.TrainBannerView;

/**
 * Refreshes a train banner on the main thread when its button state changes.
 */
public class TrainBannerStateListener implements ButtonActionHandler.StateListener {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TrainBannerView trainView;

    public TrainBannerStateListener(TrainBannerView trainView) {
        this.trainView = trainView;
    }

    @Override
    public void onStateChanged() {
        mainHandler.post(trainView::updateInteractionState);
    }
}
