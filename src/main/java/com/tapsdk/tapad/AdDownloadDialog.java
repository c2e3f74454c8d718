package com.tapsdk.tapad;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.tapsdk.tapad.internal.ui.views.web.BrowserActivity;

import java.util.List;
import java.util.Locale;

/**
 * Asks before a page download: names the file and its size. Confirming in a BrowserActivity starts
 * the download in its bottom bar; cancelling only closes the dialog.
 */
public class AdDownloadDialog {

    private final Context context;
    private final AdDownloadInfo info;
    private final List<String> monitorUrls;

    /**
     * requestId and trackId identify the ad; the bottom bar does not take them.
     */
    public AdDownloadDialog(Context context, AdDownloadInfo info, List<String> monitorUrls, String requestId, String trackId) {
        this.context = context;
        this.info = info;
        this.monitorUrls = monitorUrls;
    }

    public void show() {
        String size = String.format(Locale.CHINA, "%.2f", (double) info.fileSize / 1024 / 1024) + "MB";
        new AlertDialog.Builder(context)
                .setTitle(R.string.tapad_download_dialog_title)
                .setMessage(info.fileName + "\n" + size)
                .setPositiveButton(R.string.tapad_download_dialog_confirm, (dialog, which) -> {
                    if (context instanceof BrowserActivity) {
                        BrowserActivity activity = (BrowserActivity) context;
                        activity.downloadingView.setVisibility(View.VISIBLE);
                        activity.downloadingView.bind(info, monitorUrls, new BrowserActivity.BrowserActivityCallback(activity));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
