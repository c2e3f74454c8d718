/*
 * Routes a banner click in priority order: a resolvable deeplink, then the landing url in
 * BrowserActivity. After those, for a content click on an ad whose button interactionType is 1, it
 * launches the app if installed or starts its download. Which InteractionInfo is read depends on
 * whether the content or the button was clicked.
 */
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tapsdk.tapad.internal.ui.views.web.BrowserActivity;
import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.ArrayList;

/**
 * Where a banner click goes: the ad's deeplink if an app resolves it, else its landing url in
 * BrowserActivity, else (a content click on a download ad) the installed app or the download.
 */
public final class ClickNavigator {

    private ClickNavigator() {
    }

    /**
     * A content click follows viewInteractionInfo, a button click btnInteractionInfo.
     */
    public static void navigate(Activity activity, boolean contentClick, AdInfo adInfo, ButtonActionHandler handler) {
        AdInfo.InteractionInfo info = contentClick ? adInfo.viewInteractionInfo : adInfo.btnInteractionInfo;
        // The deeplink is used only if some activity resolves it; otherwise the click falls
        // through to the next choice.
        if (StringUtils.isNotEmpty(info.deeplinkUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.deeplinkUrl));
            if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                activity.startActivity(intent);
                return;
            }
        }
        if (StringUtils.isNotEmpty(info.landingUrl)) {
            // A landing url takes priority over launching or downloading the app.
            openUrl(activity, info.landingUrl, adInfo);
        } else if (contentClick && adInfo.btnInteractionInfo.interactionType == 1
                && AppLaunchUtil.isAppInstalled(activity, adInfo.appInfo.packageName)) {
            // interactionType is always read from the button info, even for a content click.
            AppLaunchUtil.launchApp(activity, adInfo.appInfo.packageName);
        } else if (contentClick && adInfo.btnInteractionInfo.interactionType == 1 && handler != null
                && handler.getStatus() != ButtonActionHandler.STATUS_DOWNLOADING) {
            // With no handler, or a download already running, the click does nothing.
            handler.handleAction(new ButtonActionHandler.StartDownloadAction(adInfo));
        }
    }

    public static void openUrl(Activity activity, String url, AdInfo adInfo) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra(BrowserActivity.EXTRA_URL, url);
        // Copies the monitor urls into an ArrayList for the intent extra; browserMonitorUrls must
        // not be null.
        intent.putStringArrayListExtra(BrowserActivity.EXTRA_MONITOR_URLS, new ArrayList<>(adInfo.browserMonitorUrls));
        intent.putExtra(BrowserActivity.EXTRA_TRACK_ID, adInfo.trackId);
        intent.putExtra(BrowserActivity.EXTRA_REQUEST_ID, adInfo.requestId);
        activity.startActivity(intent);
    }
}
