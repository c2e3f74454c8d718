/*
 * Robolectric tests of SDK core pieces. They cover the install-failure analytics event and its
 * dependence on a configured endpoint, typed reads from ConfigStore, and the JSON round trip of
 * TrackingContext. Config values are fed in through TestConfig after SdkInitializer.init, and the
 * requests the code sends are read back from a LocalServer.
 */
package com.tapsdk.tapad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.tapsdk.tapad.model.entities.DynamicHeader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /**
     * Builds a context with slot, creative and package set, giving the tests fixed values to
     * compare against.
     */
    private static TrackingContext trackingContext() {
        TrackingContext context = new TrackingContext();
        context.slotId = "slot-1";
        context.creativeId = "creative-1";
        context.packageName = "com.example.game";
        return context;
    }

    @Test
    public void installFailureEventReachesEndpointAndNothingIsSentWithoutOne() throws Exception {
        try (LocalServer server = new LocalServer()) {
            SdkInitializer.INSTANCE.init(RuntimeEnvironment.getApplication());
            TestConfig.set("analytics_url", server.url("/analytics"));
            EventTracker.reportInstallFailure(trackingContext(), AdFormat.Banner, 2, "no installer", "installer_start_exception", "install_activity");

            // Waits up to five seconds for the event the call above sends; its body is JSON with
            // name, time and params.
            LocalServer.Request request = server.take();
            assertEquals("POST", request.method);
            assertEquals("/analytics", request.uri);
            JSONObject event = new JSONObject(request.body);
            assertEquals("install_failure", event.getString("name"));
            // Only checked to be positive, since the real clock sets it.
            assertTrue(event.getLong("time") > 0);
            JSONObject params = event.getJSONObject("params");
            assertEquals("slot-1", params.getString("slot_id"));
            assertEquals("creative-1", params.getString("creative_id"));
            assertEquals("com.example.game", params.getString("package_name"));
            // The enum constant appears under its name, Banner.
            assertEquals("Banner", params.getString("ad_format"));
            assertEquals(2, params.getInt("code"));
            assertEquals("no installer", params.getString("message"));
            assertEquals("installer_start_exception", params.getString("reason"));
            assertEquals("install_activity", params.getString("source"));

            // An empty analytics URL switches the client off, so the second report must send
            // nothing.
            TestConfig.set("analytics_url", "");
            assertFalse(AnalyticsClient.getInstance().enabled);
            EventTracker.reportInstallFailure(trackingContext(), AdFormat.Banner, 1, "m", "uri_invalid", "install_activity");
            // Half a second without a request shows that nothing was sent.
            assertTrue(server.drain(500).isEmpty());
        }
    }

    @Test
    public void configConvertsEachTypeFallsBackAndIsStoredAfterInit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.INSTANCE.init(app);
        // " 42" carries a leading space yet reads as 42; 9000000000 exceeds the int range and so
        // is read as long; "TRUE" in capitals is still true; "4x" fits neither a number nor a
        // boolean.
        TestConfig.set("t_int", " 42", "t_long", "9000000000", "t_bool", "TRUE", "t_str", "abc", "t_bad", "4x");
        ConfigStore config = ConfigStore.getInstance();
        assertEquals(Integer.valueOf(42), config.get("t_int", Integer.class, 0));
        assertEquals(Long.valueOf(9000000000L), config.get("t_long", Long.class, 0L));
        assertEquals(Boolean.TRUE, config.get("t_bool", Boolean.class, false));
        assertEquals("abc", config.get("t_str", String.class, ""));
        // An unparsable value returns the caller's default, -1 here, rather than throwing; the
        // same holds for Boolean (false) and for a missing key (7).
        assertEquals(Integer.valueOf(-1), config.get("t_bad", Integer.class, -1));
        assertEquals(Boolean.FALSE, config.get("t_bad", Boolean.class, false));
        assertEquals(Integer.valueOf(7), config.get("t_missing", Integer.class, 7));
        // Shared preferences keep the raw string, not the converted value.
        assertEquals("4x", app.getSharedPreferences(ConfigStore.PREFS_NAME, Context.MODE_PRIVATE).getString("t_bad", null));
    }

    @Test
    public void trackingContextRoundTripsThroughJson() {
        TrackingContext context = trackingContext();
        // A null slot id has to come back as null after the round trip.
        context.slotId = null;
        context.tags.add("http://127.0.0.1/track/install");
        context.headers.add(new DynamicHeader("X-Ad", "v1"));
        TrackingContext back = TrackingContext.fromJson(context.toJson());
        assertNull(back.slotId);
        assertEquals("creative-1", back.creativeId);
        assertEquals("com.example.game", back.packageName);
        // Both list fields, tags and headers, are carried through the JSON.
        assertEquals(context.tags, back.tags);
        assertEquals("X-Ad", back.headers.get(0).name);
        assertEquals("v1", back.headers.get(0).value);
    }
}
