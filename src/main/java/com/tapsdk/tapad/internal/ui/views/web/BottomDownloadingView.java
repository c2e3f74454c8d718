/*
 * A bottom bar that shows one download's file name, size and progress and lets the user pause or
 * resume it. bind must be called after construction: it stores the download info, monitor URLs and
 * host, fills in the labels, wires up both icons, and starts the download at once. Progress and
 * completion arrive through downloadListener. It throttles progress updates to one per 500 ms and
 * mirrors them into the host BrowserActivity's progress bar, and on completion it hands the file
 * to DownloadCompleteHandler. The host is cast to BrowserActivity.BrowserActivityCallback wherever
 * it is used.
 */
package com.tapsdk.tapad.internal.ui.views.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tapsdk.tapad.AdDownloadInfo;
import com.tapsdk.tapad.DownloadCompleteHandler;
import com.tapsdk.tapad.DownloadListener;
import com.tapsdk.tapad.DownloadManager;
import com.tapsdk.tapad.DownloadTaskHelper;
import com.tapsdk.tapad.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BottomDownloadingView extends LinearLayout {


    public ProgressBar progressBar;
    public ImageView closeIcon;
    public TextView fileNameText;
    public TextView fileSizeText;
    public ImageView stateIcon;
    public AdDownloadInfo downloadInfo;
    /**
     * This holds the value returned by DownloadTaskHelper.startDownload. It stays null until a
     * download starts, and while it is null the state icon does nothing.
     */
    public String downloadUrl = null;
    public List<String> monitorUrls = new ArrayList<>();

    public DownloadHost host = null;


    public BottomDownloadingView(Context context) {
        super(context);
        initViews();
    }

    public BottomDownloadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BottomDownloadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public BottomDownloadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public final void initViews() {
        // The layout is inflated into this view, so lookups through rootView and through this view
        // search the same tree.
        View rootView = View.inflate(getContext(), R.layout.tapad_webview_bottom_downloading, this);
        progressBar = rootView.findViewById(R.id.download_progress);
        closeIcon = findViewById(R.id.download_close_icon);
        fileNameText = findViewById(R.id.download_file_name_text);
        fileSizeText = findViewById(R.id.download_file_size_text);
        stateIcon = findViewById(R.id.download_state_icon);
    }

    public final void bind(AdDownloadInfo info, List<String> monitorUrls, BrowserActivity.BrowserActivityCallback host) {
        this.monitorUrls = monitorUrls;
        this.downloadInfo = info;
        this.host = host;

        if (fileNameText != null) {
            fileNameText.setText(info.fileName);
        }

        if (fileSizeText != null) {
            // The byte count is shown in megabytes with two decimals: 5242880 bytes gives
            // "5.00MB". Locale.CHINA keeps the decimal separator as a dot.
            String sizeText = String.format(
                    Locale.CHINA,
                    "%.2f",
                    (double) info.fileSize / 1024 / 1024
            ) + "MB";
            fileSizeText.setText(sizeText);
        }

        if (closeIcon != null) {
            // The close icon hides the host's download bar and shows its page progress bar. It
            // does not pause the download.
            closeIcon.setOnClickListener(v -> showDownloadedState(host, v));
        }

        if (stateIcon != null) {
            stateIcon.setOnClickListener(v -> toggleDownload(host, v));
        }

        // Every call to bind starts a download for the newly bound info.
        startDownload();
    }

    private void startDownload() {
        Context applicationContext = getContext().getApplicationContext();
        // 懒加载下载管理器单例
        DownloadManager manager = DownloadManager.getInstance(applicationContext);
        // Each start, including a resume from toggleDownload, overwrites downloadUrl with the
        // newly returned value.
        downloadUrl = DownloadTaskHelper.startDownload(
                getContext(),
                downloadInfo,
                manager,
                downloadListener);
    }

    private void toggleDownload(DownloadHost host, View v) {
        if (downloadUrl != null) {
            boolean isDownloading = DownloadTaskHelper.isDownloading(
                    getContext(),
                    downloadUrl);
            // The state is checked when the icon is tapped. A running download is paused and the
            // icon shows the pause drawable; otherwise the download restarts and the icon shows
            // the downloading drawable.
            if (isDownloading) {
                DownloadTaskHelper.pauseDownload(getContext(), downloadUrl);
                stateIcon.setImageResource(R.drawable.tapad_webview_downloading_pause_icon);
            } else {
                startDownload();
                stateIcon.setImageResource(R.drawable.tapad_webview_downloading_icon);
            }
        }
    }

    public final DownloadListener downloadListener = new DownloadListener() {

        // This timestamp starts when the listener is created, so progress reported within the
        // first 500 ms is dropped as well.
        public long lastProgressTime = System.currentTimeMillis();

        @Override
        public void onProgress(int progress) {
            long currentTime = System.currentTimeMillis();
            // Reports at 1000 ms and 1300 ms fall inside one window, so the second is dropped; a
            // report at 1600 ms passes. A dropped final value is made up for by onComplete, which
            // sets progress to 100.
            if (currentTime - lastProgressTime < 500) {
                return;
            }
            lastProgressTime = currentTime;
            if (progressBar != null) {
                // The update is posted to the view's message queue, so the widgets are changed on
                // the UI thread.
                progressBar.post(
                        () -> postProgress(progress));
            }
        }

        private void postProgress(int progress) {
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }
            if (BottomDownloadingView.this.host != null) {
                BrowserActivity activity = ((BrowserActivity.BrowserActivityCallback) host).browserActivity;
                if (activity.progressBar != null) {
                    activity.progressBar.setProgress(progress);
                }
            }
        }

        @Override
        public void onComplete(File download) {
            // On completion, the host's download bar is hidden and its page progress bar is shown
            // full. The file is then handed off, with an empty URL when no info is bound.
            if (BottomDownloadingView.this.host != null) {
                BrowserActivity.BrowserActivityCallback callback = (BrowserActivity.BrowserActivityCallback) host;
                if (callback.browserActivity.downloadingView != null) {
                    callback.browserActivity.downloadingView.setVisibility(GONE);
                }
                if (callback.browserActivity.progressBar != null) {
                    callback.browserActivity.progressBar.setVisibility(VISIBLE);
                    callback.browserActivity.progressBar.setProgress(100);
                }
            }
            if (progressBar != null) {
                progressBar.setProgress(100);
            }
            DownloadCompleteHandler.handle(
                    downloadInfo != null ? downloadInfo.url : "",
                    download,
                    monitorUrls,
                    downloadInfo,
                    getContext()
            );
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onError() {
            // An error hides only this bar; the host's views are left as they are.
            setVisibility(GONE);
        }

        @Override
        public void onStart() {
        }
    };

    /**
     * Any host given to this class must be a BrowserActivity.BrowserActivityCallback, because
     * every use casts it to that type.
     */
    public interface DownloadHost {
    }

    /**
     * This works only through the host's BrowserActivity; the clicked view is not used.
     */
    public static void showDownloadedState(DownloadHost host, View v) {
        BrowserActivity.BrowserActivityCallback callback = (BrowserActivity.BrowserActivityCallback) host;
        if (callback.browserActivity.downloadingView != null) {
            callback.browserActivity.downloadingView.setVisibility(GONE);
        }
        if (callback.browserActivity.progressBar != null) {
            callback.browserActivity.progressBar.setVisibility(VISIBLE);
        }
    }
}
