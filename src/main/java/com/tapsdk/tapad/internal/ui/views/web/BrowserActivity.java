/*
 * Builds the browser from its launching intent. It reads the extras and configures the web view
 * with the monitor urls, the track id and an event tracker. It then installs a delegate that turns
 * load errors, progress and titles into a toast, the progress bar and the activity title, and
 * finally loads the url.
 */
package com.tapsdk.tapad.internal.ui.views.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tapsdk.tapad.AdEventTracker;
import com.tapsdk.tapad.R;

/**
 * In-app browser for landing pages: an ADWebView with the monitor urls, track id and request id
 * from its intent, a page progress bar and the bottom download bar (hidden until a page download
 * starts).
 */
public class BrowserActivity extends Activity {

    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_MONITOR_URLS = "extra_monitor_urls";
    public static final String EXTRA_TRACK_ID = "extra_track_id";
    public static final String EXTRA_REQUEST_ID = "extra_request_id";

    public ADWebView webView;
    public ProgressBar progressBar;
    public BottomDownloadingView downloadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tapad_activity_browser);
        webView = findViewById(R.id.tapad_browser_web_view);
        progressBar = findViewById(R.id.tapad_browser_progress);
        downloadingView = findViewById(R.id.tapad_browser_downloading);

        Intent intent = getIntent();
        String trackId = intent.getStringExtra(EXTRA_TRACK_ID);
        webView.setMonitorUrls(intent.getStringArrayListExtra(EXTRA_MONITOR_URLS));
        // A null track id is not passed to the web view, though the event tracker below still
        // receives it.
        if (trackId != null) {
            webView.setTrackId(trackId);
        }
        // Events from this page are tracked under the landing_page label with the request and
        // track ids.
        webView.setEventTracker(new AdEventTracker(intent.getStringExtra(EXTRA_REQUEST_ID), trackId, "landing_page"));
        webView.setWebViewClientDelegate(new ADWebView.WebViewClientDelegate() {
            @Override
            public void onLoadError(String failingUrl) {
                Toast.makeText(BrowserActivity.this, getString(R.string.tapad_browser_load_error, failingUrl), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgressComplete() {
                // The bar is hidden once the page finishes, and nothing here shows it again.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onTitleReceived(String title) {
                setTitle(title);
            }

            @Override
            public void onUrlOpened(String url) {
            }
        });
        // Loading comes last so the monitor urls, tracker and delegate are already set when the
        // first page starts.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }

    /**
     * The bottom download bar's host: gives its listeners this activity's bars.
     */
    public static class BrowserActivityCallback implements BottomDownloadingView.DownloadHost {
        /**
         * Keeps the activity it serves for as long as this host lives.
         */
        public final BrowserActivity browserActivity;

        public BrowserActivityCallback(BrowserActivity browserActivity) {
            this.browserActivity = browserActivity;
        }
    }
}
