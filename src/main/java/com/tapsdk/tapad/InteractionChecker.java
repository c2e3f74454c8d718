package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.AdInfo;

public final class InteractionChecker {

    private InteractionChecker() {
    }

    /** triggerStyle 1 makes the banner's hot area trigger the button's action; other values leave the button alone. */
    public static boolean isHotAreaEnabled(AdInfo.InteractionInfo interactionInfo) {
        return interactionInfo != null && interactionInfo.triggerStyle == 1;
    }
}
