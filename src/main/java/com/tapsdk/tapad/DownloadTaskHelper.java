package com.tapsdk.tapad;

import android.content.Context;

import java.io.File;

/**
 * Download calls keyed by url, on the shared DownloadManager.
 */
public final class DownloadTaskHelper {

    private DownloadTaskHelper() {
    }

    /**
     * Downloads info.url into the manager's download dir under info.fileName; returns the url that
     * keys the task.
     */
    public static String startDownload(Context context, AdDownloadInfo info, DownloadManager manager, DownloadListener listener) {
        manager.start(info.url, new File(manager.downloadDir(), info.fileName), listener);
        return info.url;
    }

    public static boolean isDownloading(Context context, String url) {
        DownloadManager manager = DownloadManager.instance;
        return manager != null && manager.isDownloading(url);
    }

    public static void pauseDownload(Context context, String url) {
        DownloadManager manager = DownloadManager.instance;
        if (manager != null) {
            manager.pause(url);
        }
    }
}
