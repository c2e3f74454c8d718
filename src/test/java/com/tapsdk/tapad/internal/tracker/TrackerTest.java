/*
 * Robolectric tests of the exposure and click trackers sending their URLs to a LocalServer. They
 * also cover invalid-exposure reporting to analytics, the resending of unanswered tracks and
 * parcelling. The protobuf entities the trackers take are built with bytes, list, condition and
 * times, which write fields with CodedOutputStream and parse the result. tracker builds one
 * ExposureTrackerObject whose URLs all point at the server. requests waits for the expected
 * requests, collects any strays and records their bodies, then returns their URIs sorted, since
 * requests can arrive in any order.
 */
package com.tapsdk.tapad.internal.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.view.View;

import com.google.protobuf.CodedOutputStream;
import com.tapsdk.tapad.LocalServer;
import com.tapsdk.tapad.Monitor;
import com.tapsdk.tapad.MonitorReporter;
import com.tapsdk.tapad.SdkInitializer;
import com.tapsdk.tapad.TestConfig;
import com.tapsdk.tapad.model.entities.DynamicHeader;
import com.tapsdk.tapad.model.entities.TapAdResp$GlobalConfigResponse;
import com.tapsdk.tapad.model.entities.TapAdResp$TrackTimesObject;
import com.tapsdk.tapad.model.entities.TapAdResp$ValidViewMonitorCondition;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    /**
     * Lets a lambda write fields while throwing IOException, which a plain Consumer would not
     * allow.
     */
    interface Encoder {
        void write(CodedOutputStream out) throws IOException;
    }

    private LocalServer server;
    /**
     * Request body by URI, filled by requests for the tests that inspect a body.
     */
    private final HashMap<String, String> bodies = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // Runs before each test, so trackers and TestConfig find the SDK initialized.
        SdkInitializer.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Writes whatever the encoder emits, then flushes, because CodedOutputStream buffers until
     * flushed.
     */
    private static byte[] bytes(Encoder encoder) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(data);
        encoder.write(out);
        out.flush();
        return data.toByteArray();
    }

    /** A repeated string field as the entities hold it, parsed from bytes. */
    private static Internal.ProtobufList<String> list(String... values) throws Exception {
        // Writes each value as the countly servers field of a GlobalConfigResponse and reads that
        // field back, giving the list type the tracker constructors take.
        byte[] data = bytes(out -> {
            for (String value : values) {
                out.writeString(TapAdResp$GlobalConfigResponse.COUNTLY_SERVERS_FIELD_NUMBER, value);
            }
        });
        return TapAdResp$GlobalConfigResponse.getParser().parseFrom(data).getCountlyServersList();
    }

    /** Ad area (type 1) required at 50 percent. */
    private static TapAdResp$ValidViewMonitorCondition condition() throws Exception {
        return new GeneratedMessageLite.DefaultInstanceBasedParser<>(TapAdResp$ValidViewMonitorCondition.getDefaultInstance())
                .parseFrom(bytes(out -> {
                    out.writeInt32(TapAdResp$ValidViewMonitorCondition.MONITOR_TYPES_FIELD_NUMBER, 1);
                    out.writeInt32(TapAdResp$ValidViewMonitorCondition.AD_AREA_PERCENT_FIELD_NUMBER, 50);
                }));
    }

    /**
     * Sets one limit for exposure, size and click URLs; with 1, a limited exposure URL goes out
     * once, as the first test shows.
     */
    private static TapAdResp$TrackTimesObject times(int count) throws Exception {
        return new GeneratedMessageLite.DefaultInstanceBasedParser<>(TapAdResp$TrackTimesObject.getDefaultInstance())
                .parseFrom(bytes(out -> {
                    out.writeInt32(TapAdResp$TrackTimesObject.EXPOSURE_TIMES_FIELD_NUMBER, count);
                    out.writeInt32(TapAdResp$TrackTimesObject.SIZE_TIMES_FIELD_NUMBER, count);
                    out.writeInt32(TapAdResp$TrackTimesObject.CLICK_TIMES_FIELD_NUMBER, count);
                }));
    }

    private ExposureTrackerObject tracker(boolean reportInvalid) throws Exception {
        // Arguments in order: view condition, exposure URLs (the second on localhost), size URL
        // with width and height macros, supplement URL, invalid-exposure URL, limits of 1,
        // localhost as the host without limit, one X-Ad header, whether invalid exposures are
        // reported, and createTime 1234.
        return new ExposureTrackerObject(condition(),
                list(server.url("/track/once"), server.url("/track/free").replace("127.0.0.1", "localhost")),
                list(server.url("/track/size?w=__SPACE_WIDTH__&h=__SPACE_HEIGHT__")),
                list(server.url("/track/supplement")),
                list(server.url("/track/invalid")),
                times(1), list("localhost"),
                Collections.singletonList(new DynamicHeader("X-Ad", "v1")), reportInvalid, 1234L);
    }

    /** Waits for n requests, then gives stray ones a moment to show up too. */
    private List<String> requests(int n) throws Exception {
        List<LocalServer.Request> received = new ArrayList<>();
        // Each take waits up to five seconds; a null means a request never came, and the shorter
        // list then fails the comparison.
        for (int i = 0; i < n; i++) {
            LocalServer.Request request = server.take();
            if (request != null) {
                received.add(request);
            }
        }
        // The extra half second catches requests beyond n, which would also fail the comparison.
        received.addAll(server.drain(500));
        List<String> uris = new ArrayList<>();
        for (LocalServer.Request request : received) {
            uris.add(request.uri);
            bodies.put(request.uri, request.body);
            if (request.uri.startsWith("/track")) {
                // Every request under /track must carry the configured header.
                assertEquals("v1", request.header("X-Ad"));
            }
        }
        // Sorted so the comparison does not depend on arrival order.
        Collections.sort(uris);
        return uris;
    }

    @Test
    public void exposureUrlsRespectTheirCountsUnlessTheHostIsUnlimited() throws Exception {
        ExposureTrackerObject tracker = tracker(false);
        tracker.dispatchExposure();
        tracker.dispatchExposure();
        // Two dispatches: /track/once goes out once under its limit of 1 and /track/free, on the
        // unlimited host, twice, three requests in all; list(...) compares element by element with
        // the returned list.
        assertEquals(list("/track/free", "/track/free", "/track/once"), requests(3));
    }

    @Test
    public void sizeMacrosCarryTheMeasuredSize() throws Exception {
        View view = new View(RuntimeEnvironment.getApplication());
        // An exactly measured 320 by 50 view; trackSizeExposure fills __SPACE_WIDTH__ and
        // __SPACE_HEIGHT__ with these numbers.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        tracker(false).trackSizeExposure(view);
        assertEquals(list("/track/size?w=320&h=50"), requests(1));
    }

    @Test
    public void onlyTheFirstClickSendsTheSupplementAndEveryClickItsUrls() throws Exception {
        int[] callbacks = {0};
        // Combines the exposure tracker, which holds the supplement URL, with a click tracker
        // whose URL carries the click type macro.
        TapADTrackerObject trackerObject = new TapADTrackerObject(tracker(false),
                new ClickTrackerObject(list(server.url("/track/click?type=__CLICK_TYPE__")),
                        Collections.singletonList(new DynamicHeader("X-Ad", "v1"))));
        trackerObject.clickCallback = () -> callbacks[0]++;
        // Clicks of type 0 and 1 each send the click URL with the type filled in; only the first
        // one adds the supplement URL with is_click_supplement=1 and runs clickCallback.
        trackerObject.reportClick(0);
        trackerObject.reportClick(1);
        assertEquals(list("/track/click?type=0", "/track/click?type=1", "/track/supplement?is_click_supplement=1"), requests(3));
        assertEquals(1, callbacks[0]);
    }

    @Test
    public void invalidExposureIsReportedOnceInFiveSecondsAndNotWhileDisabled() throws Exception {
        // Analytics events go out only with an endpoint set; it is cleared again at the end so
        // later tests start without one.
        TestConfig.set("analytics_url", server.url("/analytics"));
        HashMap<String, String> args = new HashMap<>();
        args.put("ad_area_percent", "30");
        // With reportInvalid false, the call below must send nothing.
        ExposureTrackerObject disabled = tracker(false);
        disabled.setIdentity("request-1", "track-1", 9L);
        disabled.reportInvalidExposure(args);
        ExposureTrackerObject tracker = tracker(true);
        tracker.setIdentity("request-1", "track-1", 9L);
        // Two reports back to back from the enabled tracker; the second falls within five seconds
        // of the first and is dropped.
        tracker.reportInvalidExposure(args);
        tracker.reportInvalidExposure(args);

        // Two requests in all: one analytics event, and the invalid URL with the args appended as
        // a query.
        assertEquals(list("/analytics", "/track/invalid?ad_area_percent=30"), requests(2));
        JSONObject event = new JSONObject(bodies.get("/analytics"));
        JSONObject params = event.getJSONObject("params");
        assertEquals("d947985c", event.getString("name"));
        assertEquals("request-1", params.getString("request_id"));
        assertEquals("ad_area_percent", params.getString("reason"));
        // actual_value comes from the args (30) and required_value from the condition (50); the
        // arg is also copied as query_ad_area_percent.
        assertEquals(30, params.getInt("actual_value"));
        assertEquals(50, params.getInt("required_value"));
        assertEquals("30", params.getString("query_ad_area_percent"));
        TestConfig.set("analytics_url", "");
    }

    @Test
    public void tracksWithoutHeadersStayPendingUntilAnsweredAndAreResentAtStart() throws Exception {
        // No headers, no other URLs and default limits; /later lies outside /track, so the server
        // answers 404 until a body is set.
        ExposureTrackerObject tracker = new ExposureTrackerObject(TapAdResp$ValidViewMonitorCondition.getDefaultInstance(),
                list(server.url("/later")), list(), list(), list(), TapAdResp$TrackTimesObject.getDefaultInstance(), list(),
                new ArrayList<>(), false, 0L);
        tracker.dispatchExposure();
        // The 404 leaves the track unanswered, so it is kept in the Monitor preferences under its
        // URL.
        assertEquals(list("/later"), requests(1));
        SharedPreferences pending = RuntimeEnvironment.getApplication().getSharedPreferences(Monitor.PREFS_NAME, 0);
        assertTrue(pending.contains(server.url("/later")));

        // /later now answers 200, and starting the monitor sends pending tracks again; the success
        // removes the entry.
        server.serve("/later", new byte[0], "text/plain");
        MonitorReporter.monitor.start(RuntimeEnvironment.getApplication());
        assertEquals(list("/later"), requests(1));
        assertTrue(pending.getAll().isEmpty());
    }

    @Test
    public void parcelRoundTripKeepsCountsUrlsHeadersAndThresholds() throws Exception {
        ExposureTrackerObject tracker = tracker(true);
        // One dispatch before parcelling, so a changed count is carried over and not only the
        // initial one.
        tracker.dispatchExposure();
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new TapADTrackerObject(tracker, new ClickTrackerObject(list("c"), new ArrayList<>())), 0);
        parcel.setDataPosition(0);
        TapADTrackerObject back = parcel.readParcelable(TapADTrackerObject.class.getClassLoader());
        ExposureTrackerObject copy = back.exposureTracker;
        assertEquals(tracker.exposureTrackTimes, copy.exposureTrackTimes);
        // After one send with a limit of 1, /track/once holds 0, and the copy keeps that value.
        assertEquals(Integer.valueOf(0), copy.exposureTrackTimes.get(server.url("/track/once")));
        assertEquals(tracker.sizeTrackTimes, copy.sizeTrackTimes);
        assertEquals(tracker.clickTrackTimes, copy.clickTrackTimes);
        assertEquals(tracker.trackUrls, copy.trackUrls);
        assertEquals(tracker.extraUrls, copy.extraUrls);
        assertEquals("X-Ad", ((DynamicHeader) copy.headers.get(0)).name);
        // Both flags come from the condition's type 1 and from reportInvalid being true.
        assertTrue(copy.adAreaTriggered && copy.reportInvalidEnabled);
        assertEquals(50, copy.adAreaPercent);
        assertEquals(1234L, copy.createTime);
        assertEquals(list("c"), back.clickTracker.clickUrls);
        // Drains the requests the dispatch above sent and checks their header, so none goes
        // unchecked.
        requests(0);
    }
}
