/*
 * Opens BrowserActivity on a local server page with monitor URLs and IDs in the intent. It then
 * drives the web view's client and download listener by hand through Robolectric shadows. The
 * tests cover navigation reporting, external market links, HTTP errors, and a confirmed page
 * download whose bottom bar shows the file, pauses, resumes and opens the install screen. await
 * idles the main looper between polls so work posted from download threads reaches the views.
 */
package com.tapsdk.tapad.internal.ui.views.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.tapsdk.tapad.DownloadManager;
import com.tapsdk.tapad.DownloadTaskHelper;
import com.tapsdk.tapad.LocalServer;
import com.tapsdk.tapad.SdkInitializer;
import com.tapsdk.tapad.stub.activity.Stub_Install_or_OpenApp_Translucent_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    private LocalServer server;
    private BrowserActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        SdkInitializer.INSTANCE.init(RuntimeEnvironment.getApplication());
        // Clears the shared download manager so this test does not use one left from an earlier
        // test.
        DownloadManager.instance = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra(BrowserActivity.EXTRA_URL, server.url("/page"))
                .putStringArrayListExtra(BrowserActivity.EXTRA_MONITOR_URLS,
                        new ArrayList<>(Collections.singletonList(server.url("/track/browser"))))
                .putExtra(BrowserActivity.EXTRA_TRACK_ID, "track-1")
                .putExtra(BrowserActivity.EXTRA_REQUEST_ID, "request-1");
        // setup() runs the activity through create, start and resume, so the web view has already
        // loaded EXTRA_URL.
        activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Polls every 20 ms for up to 10 seconds and idles the main looper each time so posted UI
     * updates are applied.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Takes requests from the server in arrival order, dropping those under other paths; it
     * returns null once take yields null.
     */
    private LocalServer.Request takeUnder(String path) throws InterruptedException {
        for (LocalServer.Request request; (request = server.take()) != null; ) {
            if (request.uri.startsWith(path)) {
                return request;
            }
        }
        return null;
    }

    /** Offers a page download, confirms the dialog and returns its message. */
    private String confirmDownload(String path, String contentDisposition, long size) {
        // Calls the web view's download listener as a page would and passes the URL, disposition,
        // APK MIME type and size.
        shadowOf(activity.webView).getDownloadListener().onDownloadStart(server.url(path), "ua",
                contentDisposition, "application/vnd.android.package-archive", size);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the work posted by the positive button runs before the caller
        // checks the bar.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void loadsUrlAndReportsNavigationToMonitorUrls() throws Exception {
        ADWebView webView = activity.webView;
        assertEquals(server.url("/page"), shadowOf(webView).getLastLoadedUrl());

        // A navigation inside the page loads the new URL and sends a GET to each monitor URL with
        // interaction_type=3.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, server.url("/next"));

        assertEquals(server.url("/next"), shadowOf(webView).getLastLoadedUrl());
        LocalServer.Request request = takeUnder("/track/browser");
        assertEquals("GET", request.method);
        assertTrue(request.uri, request.uri.contains("interaction_type=3"));

        String market = "market://details?id=com.example.game";
        // A market: link is claimed by the client (true) and handed to an external activity as the
        // intent data.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, market));
        assertEquals(market, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void onlyAPageHttpErrorShowsLoadError() {
        // Only a 404 on the main frame raises a toast naming the page URL; the same error on a
        // subresource stays silent.
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        WebResourceResponse notFound = new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null);
        client.onReceivedHttpError(activity.webView, request(server.url("/favicon.ico"), false), notFound);
        assertNull(ShadowToast.getLatestToast());
        client.onReceivedHttpError(activity.webView, request(server.url("/page"), true), notFound);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(server.url("/page")));
    }

    @Test
    public void pageDownloadShowsBarPausesResumesAndOpensInstallScreen() throws Exception {
        byte[] apk = new byte[30000];
        for (int i = 0; i < apk.length; i++) {
            // Bytes cycle through 0..255 so that assertArrayEquals below would catch reordered or
            // missing data.
            apk[i] = (byte) i;
        }
        // The APK is served through serveSlowly, so progress can be seen and the pause tap can
        // land mid-download.
        server.serveSlowly("/files/game.apk", apk, "application/vnd.android.package-archive", 1000, 100);

        String message = confirmDownload("/files/game.apk", "attachment; filename=\"game.apk\"", apk.length);
        // The dialog, and later the bar, show the disposition file name and the size 30000 bytes
        // rounded to "0.03MB".
        assertTrue(message, message.contains("game.apk") && message.contains("0.03MB"));
        BottomDownloadingView bar = activity.downloadingView;
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("game.apk", bar.fileNameText.getText().toString());
        assertEquals("0.03MB", bar.fileSizeText.getText().toString());

        String url = server.url("/files/game.apk");
        await(() -> bar.progressBar.getProgress() > 0);
        // The page's own progress bar advances along with the bottom bar.
        assertTrue(activity.progressBar.getProgress() > 0);

        // The first tap on the state icon pauses the download, and the partial file is removed:
        // the download directory empties and no install screen opens.
        bar.stateIcon.performClick();
        assertFalse(DownloadTaskHelper.isDownloading(activity, url));
        File dir = DownloadManager.instance.downloadDir();
        await(() -> dir.list().length == 0);
        File target = new File(dir, "game.apk");
        assertFalse(target.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The second tap resumes the download; when it finishes, the install screen gets the
        // target path and the file matches the served bytes.
        bar.stateIcon.performClick();
        assertTrue(DownloadTaskHelper.isDownloading(activity, url));
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Stub_Install_or_OpenApp_Translucent_Activity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(target.getAbsolutePath(), started[0].getStringExtra("extra_install_file_path"));
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
        assertEquals(100, bar.progressBar.getProgress());
        // After completion the bar reads 100 and is hidden.
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void failingDownloadHidesBar() throws Exception {
        // No content disposition is given, so the bar takes the name from the URL's last segment;
        // the path is not served, so the GET fails.
        confirmDownload("/files/missing.apk", null, 100);
        BottomDownloadingView bar = activity.downloadingView;
        assertEquals("missing.apk", bar.fileNameText.getText().toString());
        assertEquals("GET", takeUnder("/files/missing.apk").method);
        // The failure hides the bar and starts no install screen.
        await(() -> bar.getVisibility() == View.GONE);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
