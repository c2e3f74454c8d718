/*
 * Turns taps into download, pause, resume and install steps, and keeps status and progress for the
 * button's view to read. handleAction dispatches on the action's type. startDownload installs a
 * fresh DownloadListener as activeListener before asking DownloadManager to start, and every
 * callback first checks that it is still the active one. Status changes go through setState, which
 * stores the status and progress together and then notifies the listener. install builds the
 * install screen's intent, either from the given TrackingContext or from the ad itself.
 */
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.stub.activity.Stub_Install_or_OpenApp_Translucent_Activity;

import java.io.File;

/**
 * The download and install flow behind a banner's button. Status: 1 not started, 2 downloading,
 * 5 paused, 3 downloaded. The APK downloads through DownloadManager into ApkFileResolver's file;
 * a finished download is installed right away through the install screen. Every status or
 * progress change calls the state listener; after a CloseAction, download callbacks change nothing,
 * and a download that was running is paused, so that the next tap resumes it.
 */
public class ButtonActionHandler {

    public static final int STATUS_NOT_STARTED = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_DOWNLOADED = 3;
    public static final int STATUS_PAUSED = 5;

    public interface StateListener {
        void onStateChanged();
    }

    /**
     * The base type; CloseAction and ProgressBarClickAction carry no ad, while AdAction subclasses
     * carry the ad to act on.
     */
    public abstract static class Action {
    }

    public abstract static class AdAction extends Action {
        public final AdInfo adInfo;

        AdAction(AdInfo adInfo) {
            this.adInfo = adInfo;
        }
    }

    public static final class StartDownloadAction extends AdAction {
        public StartDownloadAction(AdInfo adInfo) {
            super(adInfo);
        }
    }

    public static final class ResumeDownloadAction extends AdAction {
        public ResumeDownloadAction(AdInfo adInfo) {
            super(adInfo);
        }
    }

    /** Deletes the APK file, then downloads it anew. */
    public static final class RedownloadAction extends AdAction {
        public RedownloadAction(AdInfo adInfo) {
            super(adInfo);
        }
    }

    public static final class InstallAction extends AdAction {
        public InstallAction(AdInfo adInfo) {
            super(adInfo);
        }
    }

    /** Pauses a running download, resumes a paused one. */
    public static final class ProgressBarClickAction extends Action {
    }

    private final Context context;
    private final StateListener stateListener;
    /** Null: each install builds its tracking context from the ad. */
    private final TrackingContext trackingContext;
    private final AdFormat adFormat;
    /**
     * Volatile so that getStatus and getProgress see values written on the threads that deliver
     * the download callbacks.
     */
    private volatile int status = STATUS_NOT_STARTED;
    private volatile int progress;
    /**
     * Set only by startDownload. Until then the status stays STATUS_NOT_STARTED, so the close and
     * progress-bar branches never read it while it is null.
     */
    private AdInfo adInfo;
    /** The listener of the current download; callbacks of any other (or after close) are ignored. */
    private DownloadListener activeListener;

    public ButtonActionHandler(Context context, StateListener stateListener, TrackingContext trackingContext, AdFormat adFormat) {
        this.context = context;
        this.stateListener = stateListener;
        this.trackingContext = trackingContext;
        this.adFormat = adFormat;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public void handleAction(Action action) {
        // Clearing activeListener first makes the onPaused caused by this pause be ignored; the
        // state is set to paused here instead.
        if (action instanceof CloseAction) {
            activeListener = null;
            if (status == STATUS_DOWNLOADING) {
                manager().pause(adInfo.appInfo.apkUrl);
                setState(STATUS_PAUSED, progress);
            }
        } else if (action instanceof ProgressBarClickAction) {
            // This only asks for a pause; the status becomes paused when onPaused arrives.
            // Resuming runs startDownload again with a new listener, and progress shows 0 until
            // the next onProgress.
            if (status == STATUS_DOWNLOADING) {
                manager().pause(adInfo.appInfo.apkUrl);
            } else if (status == STATUS_PAUSED) {
                startDownload(adInfo);
            }
        } else {
            // Any other action is taken to be an AdAction.
            AdInfo ad = ((AdAction) action).adInfo;
            if (action instanceof InstallAction) {
                // Installs from the expected APK path without checking that the file exists.
                install(ad, ApkFileResolver.getApkFile(context, ad));
            } else {
                if (action instanceof RedownloadAction) {
                    // The delete result is ignored, and a fresh download starts either way.
                    ApkFileResolver.getApkFile(context, ad).delete();
                }
                startDownload(ad);
            }
        }
    }

    /**
     * The state listener runs on whichever thread calls this, including the download callback
     * threads.
     */
    private void setState(int status, int progress) {
        this.status = status;
        this.progress = progress;
        if (stateListener != null) {
            stateListener.onStateChanged();
        }
    }

    private DownloadManager manager() {
        return DownloadManager.getInstance(context);
    }

    private void startDownload(final AdInfo adInfo) {
        this.adInfo = adInfo;
        File target = ApkFileResolver.getApkFile(context, adInfo);
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onStart() {
                // Callbacks from a replaced listener, one superseded by a resume or cleared by a
                // close, fail this identity check and change nothing.
                if (activeListener == this) {
                    setState(STATUS_DOWNLOADING, 0);
                }
            }

            @Override
            public void onProgress(int percent) {
                // Progress counts only while downloading, so a late progress report after a pause
                // cannot flip the status back.
                if (activeListener == this && status == STATUS_DOWNLOADING) {
                    setState(STATUS_DOWNLOADING, percent);
                }
            }

            @Override
            public void onPaused() {
                if (activeListener == this) {
                    // Keeps the last progress; a download paused at 40 stays at 40.
                    setState(STATUS_PAUSED, progress);
                }
            }

            @Override
            public void onComplete(File file) {
                if (activeListener == this) {
                    // Installs the file the manager reports, straight after marking the download
                    // 100%.
                    setState(STATUS_DOWNLOADED, 100);
                    install(adInfo, file);
                }
            }

            @Override
            public void onError() {
                if (activeListener == this) {
                    // An error returns the status to not started with progress 0, so the next tap
                    // starts over.
                    setState(STATUS_NOT_STARTED, 0);
                }
            }
        };
        // The listener is registered before start, so callbacks that fire at once still pass the
        // identity check. Setting the state before start shows downloading at 0 even before
        // onStart arrives.
        activeListener = listener;
        setState(STATUS_DOWNLOADING, 0);
        manager().start(adInfo.appInfo.apkUrl, target, listener);
    }

    private void install(AdInfo adInfo, File file) {
        TrackingContext tracking = trackingContext;
        // The fallback tracking uses the ad's package name and takes its trackId as the creative
        // id.
        if (tracking == null) {
            tracking = new TrackingContext();
            tracking.packageName = adInfo.appInfo.packageName;
            tracking.creativeId = adInfo.trackId;
        }
        Intent intent = Stub_Install_or_OpenApp_Translucent_Activity.createInstallIntent(context, file, tracking, adFormat);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
