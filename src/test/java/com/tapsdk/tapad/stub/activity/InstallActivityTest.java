/*
 * Robolectric tests that start the translucent install-or-open activity from its install intent
 * and check what it does in each case. Depending on the case it starts the target's launcher
 * activity, the package installer on a content URI, or the unknown-sources settings screen. The
 * tests also check whether the activity finishes, which analytics events reach a LocalServer, and
 * when InstallManager keeps or drops the record for the package. setUp points analytics at that
 * server and sets verification to two runs 1000 ms apart. Tests advance the paused main looper to
 * fire those runs.
 */
package com.tapsdk.tapad.stub.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.tapsdk.tapad.AdFormat;
import com.tapsdk.tapad.FileUriProvider;
import com.tapsdk.tapad.InstallManager;
import com.tapsdk.tapad.LocalServer;
import com.tapsdk.tapad.TestConfig;
import com.tapsdk.tapad.TrackingContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class InstallActivityTest {

    /**
     * Package named in the tracking context and given to the fake PackageManager; InstallManager
     * records are keyed by it, as the containsKey checks show.
     */
    private static final String PKG = "com.example.game";
    private Context context;
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // FileProvider keeps each authority's roots statically; every test has its own files dir.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // InstallManager is a singleton, so records left by an earlier test would otherwise change
        // the containsKey assertions here.
        InstallManager.getInstance().records.clear();
        server = new LocalServer();
        // A count of 2 and an interval of 1000 ms mean the first verify run fires at 1000 ms and
        // the last at 2000 ms, which is what the idle(1000) calls below step through.
        TestConfig.set("analytics_url", server.url("/analytics"),
                "install_verify_count", "2", "install_verify_interval_ms", "1000");
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static TrackingContext tracking() {
        TrackingContext tc = new TrackingContext();
        tc.packageName = PKG;
        tc.slotId = "slot-1";
        tc.creativeId = "creative-1";
        return tc;
    }

    /**
     * Writes the three bytes of "APK" under the app's files dir, a path the file provider can map;
     * this is why file_size and the provider's SIZE column are expected to be 3.
     */
    private File apk() throws Exception {
        File file = new File(context.getFilesDir(), "game.apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("APK".getBytes("UTF-8"));
        }
        return file;
    }

    private Stub_Install_or_OpenApp_Translucent_Activity start(File file, TrackingContext tc) {
        Intent intent = Stub_Install_or_OpenApp_Translucent_Activity.createInstallIntent(context, file, tc, AdFormat.Banner);
        // setup() takes the activity through create, start and resume, so anything it starts on
        // launch is already queued for getNextStartedActivity.
        return Robolectric.buildActivity(Stub_Install_or_OpenApp_Translucent_Activity.class, intent).setup().get();
    }

    /**
     * Makes the target package appear installed. Tests call this before start to take the open
     * path, or after start so that a verify run finds the package.
     */
    private void installTarget() {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Params of the next analytics event with this name. */
    private JSONObject event(String name) throws Exception {
        // Requests that are passed over are consumed. Tests must therefore ask for events in the
        // order they are posted, or an earlier match is lost.
        for (LocalServer.Request r; (r = server.take()) != null; ) {
            JSONObject e = new JSONObject(r.body);
            if (e.getString("name").equals(name)) {
                return e.getJSONObject("params");
            }
        }
        throw new AssertionError("no " + name + " event");
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward and runs the delayed tasks that fall due, which is
        // how the verify runs fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void assertInstallerStarted(Activity activity, File file) throws Exception {
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.android.package-archive", view.getType());
        assertEquals(FileUriProvider.getUri(context, file), view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the provider proves the URI resolves, and that its SIZE is the file's real
        // length.
        try (Cursor c = context.getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(file.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void installedTargetIsLaunchedAndReported() throws Exception {
        installTarget();
        ComponentName main = new ComponentName(PKG, PKG + ".Main");
        // A launcher entry must be registered with MAIN/LAUNCHER for the activity's launch intent
        // to resolve to this component.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);

        Activity activity = start(apk(), tracking());

        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(main, launch.getComponent());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
        JSONObject params = event("app_launch");
        assertEquals(PKG, params.getString("package_name"));
        assertEquals("slot-1", params.getString("slot_id"));
        // Opening an installed app registers no install record.
        assertFalse(InstallManager.getInstance().records.containsKey(PKG));
    }

    @Test
    public void apkGoesToInstallerAndVerifyReportsSuccessOncePackageAppears() throws Exception {
        File file = apk();
        Activity activity = start(file, tracking());

        assertInstallerStarted(activity, file);
        assertEquals(3L, event("install_start").getLong("file_size"));
        assertTrue(InstallManager.getInstance().records.containsKey(PKG));

        // The package appears before the first run at 1000 ms, so that run reports install_success
        // and drops the record.
        installTarget();
        idle(1000);
        assertEquals(PKG, event("install_success").getString("package_name"));
        assertFalse(InstallManager.getInstance().records.containsKey(PKG));
    }

    @Test
    public void verifyReportsFailureAfterItsCount() throws Exception {
        start(apk(), tracking());

        // At 1000 ms the first of two runs finds no package and keeps the record; at 2000 ms the
        // last run drops it and reports verify_timeout.
        idle(1000);
        assertTrue("one run left", InstallManager.getInstance().records.containsKey(PKG));
        idle(1000);
        assertFalse(InstallManager.getInstance().records.containsKey(PKG));
        assertEquals("verify_timeout", event("install_failure").getString("reason"));

        // A record without tracking context ends quietly.
        InstallManager manager = InstallManager.getInstance();
        manager.register(3, AdFormat.Banner, null, PKG, false);
        // The task is built by hand with null tracking and run on this thread instead of through
        // the looper; the record is still removed.
        manager.new InstallVerifyTask(null, PKG, manager.records.get(PKG), 1, 1000).run();
        assertTrue(manager.records.isEmpty());
    }

    @Test
    public void fileOutsideProviderPathsReportsUriInvalidAndFinishes() throws Exception {
        // This path is outside the provider's roots, so no URI can be made. The activity reports
        // sdk_error, then install_failure with uri_invalid and code 1, and finishes without
        // starting anything.
        Activity activity = start(new File("/outside/game.apk"), tracking());

        assertEquals("FAIL_TO_GET_INSTALL_FILE_URI", event("sdk_error").getString("code"));
        JSONObject params = event("install_failure");
        assertEquals("uri_invalid", params.getString("reason"));
        assertEquals(1, params.getInt("code"));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void permissionDetourOpensSettingsThenInstallerOnce() throws Exception {
        // With this manufacturer and install permission denied, the activity is expected to send
        // the user to unknown-sources settings before the installer.
        ShadowBuild.setManufacturer("ZTE");
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(false);
        File file = apk();
        Stub_Install_or_OpenApp_Translucent_Activity activity = start(file, tracking());

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:" + context.getPackageName(), settings.getDataString());
        assertFalse(activity.isFinishing());
        // The record is only created once the installer is actually started, not during the
        // settings detour.
        assertFalse(InstallManager.getInstance().records.containsKey(PKG));

        // Returning RESULT_OK for the settings intent makes the activity go on to the installer.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertInstallerStarted(activity, file);
        assertTrue(InstallManager.getInstance().records.containsKey(PKG));

        // A further result must not open the installer a second time.
        activity.onActivityResult(1001, Activity.RESULT_OK, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
