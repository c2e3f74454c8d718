package com.tapsdk.tapad;

import java.io.File;

/**
 * Events of one download; DownloadManager delivers every callback on the main thread.
 */
public interface DownloadListener {
    void onStart();

    void onProgress(int percent);

    void onPaused();

    void onComplete(File file);

    void onError();
}
