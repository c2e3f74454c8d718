/*
 * Drives the train and the waves banner views inside Robolectric against a local HTTP server,
 * running every test once for each kind through the parameter list. setUp serves the icon, the
 * style GIFs and an APK, and points resource and analytics URLs at the server. It then builds an
 * activity and a filled AdInfo and creates the banner, and each test binds the ad before it acts.
 * Helpers hide the kind-specific cast, button id and handler field, and step the paused main
 * looper one frame at a time. Server requests collect in seen, so count can match tracking and
 * analytics calls, while the listener records show, click and close into calls so their order can
 * be checked.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tapsdk.tapad.ApkFileResolver;
import com.tapsdk.tapad.ButtonActionHandler;
import com.tapsdk.tapad.DownloadManager;
import com.tapsdk.tapad.LocalServer;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.ResourceUrls;
import com.tapsdk.tapad.SdkInitializer;
import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.TestConfig;
import com.tapsdk.tapad.internal.ui.views.web.BrowserActivity;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.stub.activity.Stub_Install_or_OpenApp_Translucent_Activity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Binding, showing, clicking and closing a banner, run for the train and the waves banner. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BannerViewsTest {

    /**
     * Package name of the advertised app; installApp registers it, and the launch checks compare
     * against its launcher component.
     */
    private static final String PKG = "com.example.game";
    /**
     * 200,000 zero bytes; the download tests compare the saved file's length with this array's
     * length.
     */
    private static final byte[] APK = new byte[200_000];

    /**
     * Each test runs twice, once per row, and the kind string becomes part of the test name.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> banners() {
        return Arrays.asList(new Object[][]{{"train"}, {"waves"}});
    }

    /**
     * True for the "train" row and false for "waves"; it picks the view class, the button id and
     * the handler field.
     */
    private final boolean train;
    /**
     * Listener events in the order they arrived, compared whole against expected lists.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Requests drained from the server so far; they accumulate across count calls within one test.
     */
    private final List<LocalServer.Request> seen = new ArrayList<>();
    private final TapBannerAd.BannerInteractionListener listener = new TapBannerAd.BannerInteractionListener() {
        public void onAdShow() { calls.add("show"); }
        public void onAdClick() { calls.add("click"); }
        public void onAdClose() { calls.add("close"); }
    };
    private LocalServer server;
    private Activity activity;
    private AdInfo ad;
    private View banner;

    public BannerViewsTest(String kind) {
        train = kind.equals("train");
    }

    @Before
    public void setUp() throws Exception {
        // Frames come only as the clock advances (step): the waves animation loops forever.
        ShadowChoreographer.setPaused(true);
        // A fresh server per test; tearDown closes it.
        server = new LocalServer();
        // Fixed bytes served as image/png at the URL the ad uses for its app icon.
        server.serve("/icon.png", Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0), "image/png");
        byte[] gif = Base64.decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7", 0);
        // The same bytes are served under both style GIF paths, so whichever banner kind is built
        // finds its animation on the server.
        server.serve(AdInfo.UI_STYLES_PATH + "tapad_banner_train_rotate.gif", gif, "image/gif");
        server.serve(AdInfo.UI_STYLES_PATH + "tapad_banner_waves_landscape_gif.gif", gif, "image/gif");
        // The APK is served through serveSlowly, and the download tests check progress and pause
        // while the download is still running.
        server.serveSlowly("/app.apk", APK, "application/vnd.android.package-archive", 20_000, 30);
        // Resource URLs resolve against this server, which is how the style GIF paths above are
        // reached.
        ResourceUrls.baseUrl = server.url("");
        // Clears the shared download manager so a new instance is used in this test rather than
        // one left from an earlier test.
        DownloadManager.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs one frame so the activity's first layout pass completes before the SDK is
        // initialised with it.
        step();
        SdkInitializer.INSTANCE.init(activity);
        // Analytics events such as "ad_show" and view_duration then arrive at this server as
        // requests that count can find.
        TestConfig.set("analytics_url", server.url("/analytics"));
        ad = new AdInfo();
        ad.trackId = "track-1";
        ad.trackBackData = new AdInfo.TrackBackData();
        ad.trackBackData.trackBackId = "back-1";
        // Each exposure is expected to hit this URL once, as eachAttachReportsExposureAndShowOnce
        // checks.
        ad.viewMonitorUrls.add(server.url("/track/view"));
        ad.appInfo.packageName = PKG;
        ad.appInfo.appIcon.imageUrl = server.url("/icon.png");
        ad.appInfo.apkUrl = server.url("/app.apk");
        ad.materialInfo.title = "Star Game";
        ad.materialInfo.description = "Build a star";
        ad.logoInfo.logoTitle = "Tap";
        ad.appInfo.versionName = "1.2.3";
        ad.appInfo.supplierName = "Star Studio";
        // Only the describe and permissions URLs are set, and bindingFillsTextsAndLinks expects
        // the privacy link to stay GONE.
        ad.appInfo.descriptionUrl = server.url("/describe");
        ad.appInfo.permissionsUrl = server.url("/permissions");
        banner = train ? new TrainBannerView(activity) : new WavesBannerView(activity);
    }

    @After
    public void tearDown() {
        // Glide state is torn down between tests.
        Glide.tearDown();
        server.close();
    }

    private void bind() {
        bind(banner);
    }

    /**
     * The two banner classes are cast separately here, so every bind goes through this switch on
     * the kind.
     */
    private void bind(View view) {
        if (train) {
            ((TrainBannerView) view).bindAd(activity, ad, listener);
        } else {
            ((WavesBannerView) view).bindAd(activity, ad, listener);
        }
    }

    private View button(View view) {
        // The install or open button has a different id in each layout.
        return view.findViewById(train ? R.id.interaction_body_content : R.id.interaction_button);
    }

    private ButtonActionHandler handler(View view) {
        // The object tracking download status and progress is the presenter on the train view and
        // buttonHandler on the waves view.
        return train ? ((TrainBannerView) view).presenter : ((WavesBannerView) view).buttonHandler;
    }

    /** The ad's package, installed with a launcher activity, which is returned. */
    private ComponentName installApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        shadowOf(activity.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(PKG, PKG + ".Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, filter);
        return main;
    }

    private String text(int id) {
        return ((TextView) banner.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return banner.findViewById(id).getVisibility();
    }

    /** One frame: posted work runs, and so does the layout pass that holds it back. */
    private static void step() {
        // The choreographer is paused in setUp, so advancing the main looper clock by 16 ms is
        // what delivers a frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /**
     * Background work such as the download runs off the main thread, so this loop sleeps 10 ms and
     * steps a frame between checks and fails after 10 seconds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            step();
        }
    }

    /** Requests seen whose uri or body holds the text, once that many arrived or five seconds passed. */
    private int count(String text, int expected) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5_000; ; ) {
            int n = 0;
            for (LocalServer.Request r : seen) {
                // A request matches when its uri or its body contains the text, and each request
                // counts at most once.
                n += r.uri.contains(text) || r.body.contains(text) ? 1 : 0;
            }
            if (n >= expected || System.currentTimeMillis() > end) {
                return n;
            }
            // More requests are pulled from the server before the next pass; they stay in seen for
            // later calls.
            seen.addAll(server.drain(50));
        }
    }

    /**
     * Adds the banner to the activity's content view and runs a frame, so the attach and exposure
     * handling can run.
     */
    private void attach() {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner);
        step();
    }

    @Test
    public void bindingFillsTextsAndLinks() {
        // Texts come from the ad's title, description, logo title, version and supplier; the
        // version is shown with a "Version " prefix.
        bind();
        assertEquals("Star Game", text(R.id.title_text_view));
        assertEquals("Build a star", text(R.id.description_text_View));
        assertEquals("Tap", text(R.id.ad_log_text));
        assertEquals("Version 1.2.3", text(R.id.app_privacy_version_text));
        assertEquals("Star Studio", text(R.id.app_supplier_text));
        assertEquals(View.VISIBLE, visibility(R.id.app_describe_text));
        assertEquals(View.GONE, visibility(R.id.app_privacy_text));
        assertEquals(View.VISIBLE, visibility(R.id.app_permission_text));

        // Rebinding with "TapTap" as the logo title shows "Ad" instead, unlike "Tap" above.
        ad.logoInfo.logoTitle = "TapTap";
        bind();
        assertEquals("Ad", text(R.id.ad_log_text));
    }

    @Test
    public void eachAttachReportsExposureAndShowOnce() throws Exception {
        // Attaches, detaches and attaches again, so exposure should be reported twice, once per
        // attach.
        bind();
        attach();
        ((ViewGroup) banner.getParent()).removeView(banner);
        attach();
        assertEquals(2, count("/track/view", 2));
        assertEquals(2, count("\"ad_show\"", 2));
        // Pulls in more requests, and the two checks with expected 0 then prove that no third
        // report arrived afterwards.
        seen.addAll(server.drain(300));
        assertEquals(2, count("/track/view", 0));
        assertEquals(2, count("\"ad_show\"", 0));
        assertEquals(Arrays.asList("show", "show"), calls);
    }

    @Test
    public void contentAndButtonClicksOpenLandingPages() {
        // A view interaction with its own landing URL makes a tap on the banner body open that
        // URL, while the button uses btnInteractionInfo's URL.
        ad.viewInteractionInfo = new AdInfo.InteractionInfo();
        ad.viewInteractionInfo.landingUrl = server.url("/landing");
        ad.btnInteractionInfo.landingUrl = server.url("/button");
        bind();
        // The body tap starts BrowserActivity with the landing URL as EXTRA_URL, and each tap adds
        // one "click" to calls.
        banner.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(server.url("/landing"), started.getStringExtra(BrowserActivity.EXTRA_URL));
        button(banner).performClick();
        assertEquals(server.url("/button"), shadowOf(activity).getNextStartedActivity().getStringExtra(BrowserActivity.EXTRA_URL));
        assertEquals(Arrays.asList("click", "click"), calls);
    }

    @Test
    public void buttonDownloadsInstallsThenOpens() throws Exception {
        // Interaction type 1 makes the button download the APK rather than open a page.
        ad.btnInteractionInfo.interactionType = 1;
        bind();
        View button = button(banner);
        button.performClick();
        // Waits until the kind's progress bar is shown and has passed 20, which proves progress
        // updates while the download is running.
        await(() -> train
                ? visibility(R.id.download_progressbar_content) == View.VISIBLE && ((TrainBannerView) banner).downloadProgressBar.progress > 20
                : visibility(R.id.download_progressbar) == View.VISIBLE && ((WavesBannerView) banner).downloadProgressBar.getProgress() > 20);

        // A one-slot array lets the lambda hand the started intent back to the test.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Intent install = started[0];
        // When the download finishes, the install screen gets the path from ApkFileResolver, and
        // the file there holds all 200,000 bytes.
        String apk = ApkFileResolver.getApkFile(activity, ad).getAbsolutePath();
        assertEquals(Stub_Install_or_OpenApp_Translucent_Activity.class.getName(), install.getComponent().getClassName());
        assertEquals(apk, install.getStringExtra("extra_install_file_path"));
        assertEquals(APK.length, new File(apk).length());

        // With the package now installed, the same button launches the app's Main activity instead
        // of downloading again.
        ComponentName main = installApp();
        button.performClick();
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void leavingTheWindowMidDownloadPausesItAndATapResumes() throws Exception {
        ad.btnInteractionInfo.interactionType = 1;
        bind();
        // The banner is attached first, so removing it later takes it out of the window while the
        // download runs.
        attach();
        button(banner).performClick();
        await(() -> handler(banner).getProgress() > 0);
        ((ViewGroup) banner.getParent()).removeView(banner);
        // Leaving the window alone puts the handler into STATUS_PAUSED.
        assertEquals(ButtonActionHandler.STATUS_PAUSED, handler(banner).getStatus());
        attach();
        // After reattaching, one tap resumes, and the finished file must again hold the full APK
        // length.
        button(banner).performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Stub_Install_or_OpenApp_Translucent_Activity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(APK.length, ApkFileResolver.getApkFile(activity, ad).length());
    }

    @Test
    public void twoBannersOfOneAdBothFollowTheDownload() throws Exception {
        ad.btnInteractionInfo.interactionType = 1;
        // A second banner for the same AdInfo, bound with the same listener.
        View second = train ? new TrainBannerView(activity) : new WavesBannerView(activity);
        bind();
        bind(second);
        button(banner).performClick();
        // The second banner is tapped after the first has started the download.
        button(second).performClick();
        await(() -> handler(second).getProgress() > 0);
        // Both handlers must reach STATUS_DOWNLOADED, so the second banner follows the same
        // download to its end.
        await(() -> handler(banner).getStatus() == ButtonActionHandler.STATUS_DOWNLOADED
                && handler(second).getStatus() == ButtonActionHandler.STATUS_DOWNLOADED);
    }

    @Test
    public void contentClickOpensTheInstalledApp() {
        ad.btnInteractionInfo.interactionType = 1;
        ad.viewInteractionInfo = new AdInfo.InteractionInfo();
        // The app is installed before binding, so a tap on the body opens it instead of starting a
        // download.
        ComponentName main = installApp();
        bind();
        banner.performClick();
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
        // The download handler stays in STATUS_NOT_STARTED, so no download began.
        assertEquals(ButtonActionHandler.STATUS_NOT_STARTED, handler(banner).getStatus());
    }

    @Test
    public void closeRemovesBannerAndCallsOnAdClose() throws Exception {
        bind();
        attach();
        // The close image removes the banner from its parent and adds "close" to calls after the
        // earlier "show".
        banner.findViewById(R.id.close_image_view).performClick();
        assertNull(banner.getParent());
        assertEquals(Arrays.asList("show", "close"), calls);
        // Only the waves view owns waveAnimator, and it must be stopped once the banner is closed.
        if (!train) {
            assertFalse(((WavesBannerView) banner).waveAnimator.isStarted());
        }
        // One analytics request carrying view_duration is expected after closing.
        assertEquals(1, count("view_duration", 1));
        for (LocalServer.Request r : seen) {
            if (r.body.contains("view_duration")) {
                // view_duration is read from the JSON body's params object and must lie in [0,
                // 60000).
                long duration = new JSONObject(r.body).getJSONObject("params").getLong("view_duration");
                assertTrue("view_duration " + duration, duration >= 0 && duration < 60_000);
            }
        }
    }
}
