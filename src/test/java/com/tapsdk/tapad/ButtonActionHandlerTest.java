/*
 * Robolectric tests that drive ButtonActionHandler and ClickNavigator against a LocalServer
 * serving a slow APK. Each test builds the handler with a lambda that counts its calls in changes
 * and points the ad at the served file. It then polls with await, which idles the main looper so
 * that work the code posts there actually runs. The first test walks a download through pause,
 * resume, completion and the launch of the install activity. The second checks the order in which
 * a click chooses between deeplink, landing page and download.
 */
package com.tapsdk.tapad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.tapsdk.tapad.internal.ui.views.web.BrowserActivity;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.stub.activity.Stub_Install_or_OpenApp_Translucent_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ButtonActionHandlerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AdInfo ad = new AdInfo();
    /**
     * One-element array so the lambda below can increment it; it counts calls made through the
     * handler's second argument.
     */
    private final int[] changes = new int[1];
    private final ButtonActionHandler handler = new ButtonActionHandler(app, () -> changes[0]++, null, AdFormat.Banner);
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // 100,000 zero bytes go out in 5,000-byte chunks with 50 ms between them: 20 chunks, about
        // a second in all, long enough to click pause while the download is still running.
        server.serveSlowly("/app.apk", new byte[100_000], "application/octet-stream", 5_000, 50);
        // Clears the shared DownloadManager instance, so no test starts with one left by an
        // earlier test.
        DownloadManager.instance = null;
        ad.appInfo.packageName = "com.example.game";
        ad.appInfo.apkUrl = server.url("/app.apk");
        ad.btnInteractionInfo.interactionType = 1;
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Checks the condition every 10 ms for up to 10 s and fails with "timed out" once the deadline
     * passes; each round idles the main looper so callbacks the download posts there run.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void progressBarClickPausesAndResumesThenTheApkIsInstalled() throws Exception {
        handler.handleAction(new ButtonActionHandler.StartDownloadAction(ad));
        // Waits until some bytes have arrived, so the click below lands on a running download
        // rather than the start state.
        await(() -> handler.getProgress() > 0);
        handler.handleAction(new ButtonActionHandler.ProgressBarClickAction());
        await(() -> handler.getStatus() == ButtonActionHandler.STATUS_PAUSED);
        // A second click on a paused download resumes it at once; the status check that follows
        // does not wait.
        handler.handleAction(new ButtonActionHandler.ProgressBarClickAction());
        assertEquals(ButtonActionHandler.STATUS_DOWNLOADING, handler.getStatus());
        Intent[] started = new Intent[1];
        // Polls until an activity is started; the assignment inside the lambda keeps that intent
        // for the checks below.
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ButtonActionHandler.STATUS_DOWNLOADED, handler.getStatus());
        assertEquals(Stub_Install_or_OpenApp_Translucent_Activity.class.getName(), started[0].getComponent().getClassName());
        // The install screen is started from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The file holds the full 100,000 served bytes, so pause and resume neither lost nor
        // repeated data.
        assertEquals(100_000, ApkFileResolver.getApkFile(app, ad).length());
    }

    @Test
    public void navigateTakesResolvingDeeplinkElseLandingUrlElseDownload() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad.viewInteractionInfo = new AdInfo.InteractionInfo();
        ad.viewInteractionInfo.deeplinkUrl = "game://open";
        ad.viewInteractionInfo.landingUrl = server.url("/landing");
        ad.trackId = "track-1";
        ad.requestId = "request-1";
        ad.browserMonitorUrls.add(server.url("/track/browser"));

        ClickNavigator.navigate(activity, true, ad, handler);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(server.url("/landing"), browser.getStringExtra(BrowserActivity.EXTRA_URL));
        assertEquals(Arrays.asList(server.url("/track/browser")), browser.getStringArrayListExtra(BrowserActivity.EXTRA_MONITOR_URLS));
        assertEquals("track-1", browser.getStringExtra(BrowserActivity.EXTRA_TRACK_ID));
        assertEquals("request-1", browser.getStringExtra(BrowserActivity.EXTRA_REQUEST_ID));

        ComponentName game = new ComponentName("com.example.links", "com.example.links.Main");
        // Registering an activity with a VIEW filter for the game scheme makes the same deeplink
        // resolve, so the next navigate opens it instead of the browser.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("game");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(game, filter);
        ClickNavigator.navigate(activity, true, ad, handler);
        assertEquals("game://open", shadowOf(activity).getNextStartedActivity().getDataString());

        // With neither deeplink nor landing URL, navigate starts no activity and falls back to
        // downloading the APK.
        ad.viewInteractionInfo = new AdInfo.InteractionInfo();
        ClickNavigator.navigate(activity, true, ad, handler);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(ButtonActionHandler.STATUS_DOWNLOADING, handler.getStatus());
        // Waiting for the file lets the fallback download finish before tearDown stops the server.
        await(() -> ApkFileResolver.getApkFile(app, ad).exists());
    }
}
