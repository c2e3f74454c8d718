/*
 * Tracks exposure reporting for one ad. Three maps hold, for each url, how many more times it may
 * be sent: exposure, size, and click supplement. Alongside them sit the headers, the invalid
 * exposure urls, and the view thresholds from the ad response. The response constructor fills the
 * maps through fillTrackCounts and the thresholds through applyViewMonitorConditions; the Parcel
 * constructor restores them. dispatchTrackTimes sends each url whose count is still above zero to
 * the Monitor handler and lowers its count; dispatchExposure, trackSizeExposure and
 * TapADTrackerObject.reportClick all go through it. reportInvalidExposure throttles repeats, sends
 * an analytics event once setIdentity has supplied the ids, and then reports trackUrls.
 */
package com.tapsdk.tapad.internal.tracker;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.tapsdk.tapad.Monitor;
import com.tapsdk.tapad.MonitorReporter;
import com.tapsdk.tapad.ObservabilityParamsBuilder;
import com.tapsdk.tapad.AnalyticsClient;
import com.tapsdk.tapad.ConfigStore;
import com.tapsdk.tapad.ViewMonitorType;
import com.tapsdk.tapad.internal.tracker.entities.TrackADMessage;
import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.DynamicHeader;
import com.tapsdk.tapad.model.entities.TapAdResp$TrackTimesObject;
import com.tapsdk.tapad.model.entities.TapAdResp$ValidViewMonitorCondition;
import com.tapsdk.tapad.protobuf.Internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Exposure tracking urls of one ad, how many times each of them may still be
 * reported, and the thresholds a view has to meet to count as exposed.
 */
public class ExposureTrackerObject implements Parcelable {

    /**
     * Read from ConfigStore in both constructors, with a default of 1, which means true. It is not
     * written to the parcel, so an unparceled copy takes the current config value.
     */
    public final boolean isNewViewMonitor;
    /**
     * Each map goes from url to the sends still allowed. Integer.MAX_VALUE stands for no limit.
     * clickTrackTimes is spent by the click supplement in TapADTrackerObject.reportClick,
     * sizeTrackTimes by trackSizeExposure, and exposureTrackTimes by dispatchExposure.
     */
    public final ConcurrentHashMap<String, Integer> clickTrackTimes;
    public final ConcurrentHashMap<String, Integer> sizeTrackTimes;
    public final ConcurrentHashMap<String, Integer> exposureTrackTimes;
    /**
     * These come from invalidExposureUrls and are reported by reportInvalidExposure, with the
     * failure arguments as parameters.
     */
    public final ArrayList trackUrls;
    /**
     * The DynamicHeader list goes with every track message and with the invalid exposure url
     * report.
     */
    public final ArrayList headers;
    /**
     * Holds the unlimited host names, not full urls. In this class it is only filled and parceled.
     */
    public final ArrayList extraUrls;
    /**
     * Not parceled, so the five-second throttle of reportInvalidExposure starts empty after
     * unparceling.
     */
    public final ConcurrentHashMap<String, Long> lastReportTimes;
    public final long createTime;
    // Used for standardized exposure invalid reporting
    public String requestId;
    public String trackId;
    /**
     * requestId, trackId and spaceId are set only through setIdentity and are not parceled. After
     * unparceling they are null, null and 0 until setIdentity runs again.
     */
    public long spaceId;
    // Exposure condition flags and thresholds populated from ValidViewMonitorCondition
    public boolean screenAreaTriggered;
    public boolean adAreaTriggered;
    public boolean adWidthTriggered;
    public boolean imageDisplayTriggered;
    public boolean adDisplayTriggered;
    public boolean videoDisplayTriggered;
    public boolean reportInvalidEnabled;
    /**
     * Every threshold stays 0 unless applyViewMonitorConditions saw its monitor type.
     * getMetricValue hands these values to the analytics event as required_value.
     */
    public int screenAreaPercent;
    public int adAreaPercent;
    public int adWidthPixel;
    public int imageDisplayMs;
    public int adDisplayMs;
    public int videoDisplayMs;
    // Display duration measurement
    public long displayStartTime;
    /**
     * A start time of 0 means not started. None of the start times, nor clickSupplementSent, is
     * parceled, so an unparceled copy measures from scratch.
     */
    public long imageStartTime;
    public long videoStartTime;
    // Whether the click supplement exposure has already been sent
    public boolean clickSupplementSent;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the Parcel constructor. Moving one field on
        // either side shifts every field after it.
        parcel.writeByte((byte) (this.screenAreaTriggered ? 1 : 0));
        parcel.writeByte((byte) (this.adAreaTriggered ? 1 : 0));
        parcel.writeByte((byte) (this.adWidthTriggered ? 1 : 0));
        parcel.writeByte((byte) (this.imageDisplayTriggered ? 1 : 0));
        parcel.writeByte((byte) (this.adDisplayTriggered ? 1 : 0));
        parcel.writeByte((byte) (this.videoDisplayTriggered ? 1 : 0));
        parcel.writeInt(this.screenAreaPercent);
        parcel.writeInt(this.adAreaPercent);
        parcel.writeInt(this.adWidthPixel);
        parcel.writeInt(this.imageDisplayMs);
        parcel.writeInt(this.adDisplayMs);
        parcel.writeInt(this.videoDisplayMs);
        parcel.writeTypedList(this.headers);
        parcel.writeStringList(this.trackUrls);
        parcel.writeByte((byte) (this.reportInvalidEnabled ? 1 : 0));
        parcel.writeStringList(this.extraUrls);
        // Each count map is written as its size followed by that many key and value pairs.
        parcel.writeInt(this.clickTrackTimes.size());
        for (Map.Entry<String, Integer> entry : this.clickTrackTimes.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeInt(entry.getValue());
        }
        parcel.writeInt(this.sizeTrackTimes.size());
        for (Map.Entry<String, Integer> entry : this.sizeTrackTimes.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeInt(entry.getValue());
        }
        parcel.writeInt(this.exposureTrackTimes.size());
        for (Map.Entry<String, Integer> entry : this.exposureTrackTimes.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeInt(entry.getValue());
        }
        parcel.writeLong(this.createTime);
    }

    public static final Parcelable.Creator<ExposureTrackerObject> CREATOR = new Parcelable.Creator<ExposureTrackerObject>() {
        public final ExposureTrackerObject createFromParcel(Parcel parcel) {
            return new ExposureTrackerObject(parcel);
        }

        public final ExposureTrackerObject[] newArray(int size) {
            return new ExposureTrackerObject[size];
        }
    };

    /**
     * Every field first gets its default, and the reads then follow writeToParcel's order.
     * lastReportTimes, the identity fields, the start times and clickSupplementSent keep their
     * defaults.
     */
    public ExposureTrackerObject(Parcel parcel) {
        this.clickTrackTimes = new ConcurrentHashMap();
        this.sizeTrackTimes = new ConcurrentHashMap();
        this.exposureTrackTimes = new ConcurrentHashMap();
        this.trackUrls = new ArrayList();
        this.headers = new ArrayList();
        this.extraUrls = new ArrayList();
        this.lastReportTimes = new ConcurrentHashMap();
        this.requestId = null;
        this.trackId = null;
        this.screenAreaTriggered = false;
        this.adAreaTriggered = false;
        this.adWidthTriggered = false;
        this.imageDisplayTriggered = false;
        this.adDisplayTriggered = false;
        this.videoDisplayTriggered = false;
        this.reportInvalidEnabled = false;
        this.screenAreaPercent = 0;
        this.adAreaPercent = 0;
        this.adWidthPixel = 0;
        this.imageDisplayMs = 0;
        this.adDisplayMs = 0;
        this.videoDisplayMs = 0;
        this.displayStartTime = 0;
        this.imageStartTime = 0;
        this.videoStartTime = 0;
        this.clickSupplementSent = false;
        this.isNewViewMonitor = ConfigStore.getInstance().get("event_flag_is_new_view_monitor", Integer.class, 1) == 1;
        this.screenAreaTriggered = parcel.readByte() != 0;
        this.adAreaTriggered = parcel.readByte() != 0;
        this.adWidthTriggered = parcel.readByte() != 0;
        this.imageDisplayTriggered = parcel.readByte() != 0;
        this.adDisplayTriggered = parcel.readByte() != 0;
        this.videoDisplayTriggered = parcel.readByte() != 0;
        this.screenAreaPercent = parcel.readInt();
        this.adAreaPercent = parcel.readInt();
        this.adWidthPixel = parcel.readInt();
        this.imageDisplayMs = parcel.readInt();
        this.adDisplayMs = parcel.readInt();
        this.videoDisplayMs = parcel.readInt();
        parcel.readTypedList(this.headers, DynamicHeader.CREATOR);
        parcel.readStringList(this.trackUrls);
        this.reportInvalidEnabled = parcel.readByte() != 0;
        parcel.readStringList(this.extraUrls);
        // The size read first tells how many key and value pairs follow for this map. Each pair
        // goes into a fresh map.
        int clickTrackSize = parcel.readInt();
        for (int i = 0; i < clickTrackSize; i++) {
            this.clickTrackTimes.put(parcel.readString(), Integer.valueOf(parcel.readInt()));
        }
        int sizeTrackSize = parcel.readInt();
        for (int i = 0; i < sizeTrackSize; i++) {
            this.sizeTrackTimes.put(parcel.readString(), Integer.valueOf(parcel.readInt()));
        }
        int exposureTrackSize = parcel.readInt();
        for (int i = 0; i < exposureTrackSize; i++) {
            this.exposureTrackTimes.put(parcel.readString(), Integer.valueOf(parcel.readInt()));
        }
        // createTime is the last field written, so it is read last.
        this.createTime = parcel.readLong();
    }

    /**
     * exposureUrls, sizeUrls and clickUrls feed the three count maps. invalidExposureUrls becomes
     * trackUrls. unlimitedHosts both lifts the count limit by host and is kept as extraUrls.
     */
    public ExposureTrackerObject(TapAdResp$ValidViewMonitorCondition condition, List<String> exposureUrls, Internal.ProtobufList sizeUrls, Internal.ProtobufList clickUrls, Internal.ProtobufList invalidExposureUrls, TapAdResp$TrackTimesObject trackTimesObject, Internal.ProtobufList unlimitedHosts, List<DynamicHeader> headerList, boolean reportInvalid, long createTime) {
        this.clickTrackTimes = new ConcurrentHashMap();
        this.sizeTrackTimes = new ConcurrentHashMap();
        this.exposureTrackTimes = new ConcurrentHashMap();
        this.trackUrls = new ArrayList();
        this.headers = new ArrayList();
        this.extraUrls = new ArrayList();
        this.lastReportTimes = new ConcurrentHashMap();
        this.requestId = null;
        this.trackId = null;
        this.screenAreaTriggered = false;
        this.adAreaTriggered = false;
        this.adWidthTriggered = false;
        this.imageDisplayTriggered = false;
        this.adDisplayTriggered = false;
        this.videoDisplayTriggered = false;
        this.reportInvalidEnabled = false;
        this.screenAreaPercent = 0;
        this.adAreaPercent = 0;
        this.adWidthPixel = 0;
        this.imageDisplayMs = 0;
        this.adDisplayMs = 0;
        this.videoDisplayMs = 0;
        this.displayStartTime = 0;
        this.imageStartTime = 0;
        this.videoStartTime = 0;
        this.clickSupplementSent = false;
        // Urls whose host is in unlimitedHosts may be reported without limit;
        // the others use the configured count, where 0 also means no limit.
        fillTrackCounts(this.exposureTrackTimes, exposureUrls, unlimitedHosts, trackTimesObject.getExposureTimes());
        fillTrackCounts(this.sizeTrackTimes, sizeUrls, unlimitedHosts, trackTimesObject.getSizeTimes());
        fillTrackCounts(this.clickTrackTimes, clickUrls, unlimitedHosts, trackTimesObject.getClickTimes());
        // This runs after the resets, so a flag becomes true only for monitor types present in the
        // condition.
        applyViewMonitorConditions(condition);
        // headerList, invalidExposureUrls and unlimitedHosts must be non-null, because addAll
        // throws on null.
        this.headers.addAll(headerList);
        this.trackUrls.addAll(invalidExposureUrls);
        this.reportInvalidEnabled = reportInvalid;
        this.extraUrls.addAll(unlimitedHosts);
        this.createTime = createTime;
        this.isNewViewMonitor = ConfigStore.getInstance().get("event_flag_is_new_view_monitor", Integer.class, 1) == 1;
    }

    /**
     * Duplicate urls collapse into one key. Example: with count 3, a url whose host is in
     * unlimitedHosts gets Integer.MAX_VALUE and any other url gets 3; with count 0 every url gets
     * Integer.MAX_VALUE.
     */
    public static void fillTrackCounts(ConcurrentHashMap<String, Integer> trackTimes, List<String> urls, Internal.ProtobufList unlimitedHosts, int count) {
        // A configured count of 0 is turned into the unlimited value before the loop, so every url
        // in that map gets Integer.MAX_VALUE.
        if (count == 0) {
            count = Integer.MAX_VALUE;
        }
        for (String url : urls) {
            // The url's parsed host must equal an entry of unlimitedHosts exactly for that url to
            // get the unlimited count.
            if (unlimitedHosts.contains(Uri.parse(url).getHost())) {
                trackTimes.put(url, Integer.MAX_VALUE);
            } else {
                trackTimes.put(url, count);
            }
        }
    }

    /**
     * Flags are only ever set to true here.
     */
    public final void applyViewMonitorConditions(TapAdResp$ValidViewMonitorCondition condition) {
        Iterator<ViewMonitorType> iterator = condition.getMonitorTypesList().iterator();
        while (iterator.hasNext()) {
            // Monitor types not handled in this switch are ignored. A type that appears twice just
            // writes the same threshold again.
            switch (iterator.next()) {
                case ViewMonitorType_screenAreaPercent:
                    this.screenAreaTriggered = true;
                    this.screenAreaPercent = condition.getScreenAreaPercent();
                    break;
                case ViewMonitorType_adAreaPercent:
                    this.adAreaTriggered = true;
                    this.adAreaPercent = condition.getAdAreaPercent();
                    break;
                case ViewMonitorType_adWidthPixel:
                    this.adWidthTriggered = true;
                    this.adWidthPixel = condition.getAdWidthPixel();
                    break;
                case ViewMonitorType_imageDisplayMilliseconds:
                    this.imageDisplayTriggered = true;
                    this.imageDisplayMs = condition.getImageDisplayMilliseconds();
                    break;
                case ViewMonitorType_adDisplayMilliseconds:
                    this.adDisplayTriggered = true;
                    this.adDisplayMs = condition.getAdDisplayMilliseconds();
                    break;
                case ViewMonitorType_videoDisplayMilliseconds:
                    this.videoDisplayTriggered = true;
                    this.videoDisplayMs = condition.getVideoDisplayMilliseconds();
                    break;
            }
        }
    }

    /**
     * Without this call requestId and trackId stay null, and reportInvalidExposure then skips the
     * analytics event but still reports trackUrls.
     */
    public final void setIdentity(String requestId, String trackId, long spaceId) {
        this.requestId = requestId;
        this.trackId = trackId;
        this.spaceId = spaceId;
    }

    /**
     * The map gives the two size macros the view's measured width and height as strings. They read
     * "0" before the view has been measured, and a null view gives an empty map.
     */
    public static HashMap buildSpaceSizeParams(View adView) {
        HashMap hashMap = new HashMap();
        if (adView == null) {
            return hashMap;
        }
        hashMap.put("__SPACE_WIDTH__", adView.getMeasuredWidth() + "");
        hashMap.put("__SPACE_HEIGHT__", adView.getMeasuredHeight() + "");
        return hashMap;
    }

    public final void trackSizeExposure(View adView) {
        // This does nothing when new view monitoring is off. A null view leaves the macros null,
        // which dispatchTrackTimes treats the same as no macros.
        if (this.isNewViewMonitor) {
            HashMap hashMap = null;
            if (adView != null) {
                hashMap = buildSpaceSizeParams(adView);
            }
            dispatchTrackTimes(this.sizeTrackTimes, null, hashMap);
        }
    }

    /**
     * Maps a metric name used as a key in reportInvalidExposure to the configured threshold. Any
     * unknown name gives 0.
     */
    public final Integer getMetricValue(String metricName) {
        switch (metricName) {
            case "screen_area_percent":
                return Integer.valueOf(this.screenAreaPercent);
            case "video_display_milliseconds":
                return Integer.valueOf(this.videoDisplayMs);
            case "ad_area_percent":
                return Integer.valueOf(this.adAreaPercent);
            case "image_display_milliseconds":
                return Integer.valueOf(this.imageDisplayMs);
            case "ad_width_pixel":
                return Integer.valueOf(this.adWidthPixel);
            case "ad_display_milliseconds":
                return Integer.valueOf(this.adDisplayMs);
            default:
                return 0;
        }
    }

    /**
     * Reports an exposure_invalid event, at most once per 5 seconds for the same
     * arguments, and then sends the track urls with these arguments.
     *
     * @param args parameters from the exposure validation failure
     */
    public final void reportInvalidExposure(HashMap args) {
        // When reporting is disabled nothing goes out at all, not even trackUrls.
        if (!this.reportInvalidEnabled) {
            return;
        }

        StringBuilder fingerPrint = new StringBuilder();
        // The fingerprint joins every key=value pair with semicolons. args must hold String keys
        // and values, because this loop runs outside any try and the casts throw otherwise.
        for (Map.Entry entry : (Set<Map.Entry>) args.entrySet()) {
            fingerPrint.append((String) entry.getKey());
            fingerPrint.append("=");
            fingerPrint.append((String) entry.getValue());
            fingerPrint.append(";");
        }
        String fp = fingerPrint.toString();
        long now = System.currentTimeMillis();
        Long lastTime = this.lastReportTimes.get(fp);
        // For example, a report at t=0 goes out. Repeats at t=1000 to 4999 are dropped, and a
        // repeat at t=5000 goes out and restarts the window.
        if (lastTime != null && now - lastTime < 5000L) {
            return;
        }
        // The time is stored before anything is sent, so a failure below still counts toward the
        // throttle.
        this.lastReportTimes.put(fp, now);

        // The analytics event needs both ids from setIdentity and at least one argument. The url
        // report at the end does not depend on this check.
        if (this.requestId != null && this.trackId != null && !args.isEmpty()) {
            try {
                // The first entry holds the metric name as key and the measured value as value
                Map.Entry firstEntry = (Map.Entry) args.entrySet().iterator().next();
                String metricName = (String) firstEntry.getKey();
                String reasonValue = (String) firstEntry.getValue();

                Object actualValue = reasonValue;
                Integer requiredValue = getMetricValue(metricName);

                // Try to parse actual_value as number
                try {
                    // A milliseconds metric parses as a Long, and any other metric as an Integer.
                    // For example, "1500" for video_display_milliseconds becomes 1500L. A value
                    // that is not a number, such as "n/a", stays a String.
                    if (metricName.contains("milliseconds")) {
                        actualValue = Long.parseLong(reasonValue);
                    } else {
                        actualValue = Integer.parseInt(reasonValue);
                    }
                } catch (NumberFormatException e) {
                    // Keep as string if parsing fails
                }

                // Extract query parameters from args (all entries become query_*)
                HashMap additionalParams = new HashMap();
                // Every argument, the first one included, is repeated with a query_ prefix. For
                // example, ad_area_percent=30 becomes query_ad_area_percent=30.
                for (Map.Entry entry : (Set<Map.Entry>) args.entrySet()) {
                    additionalParams.put("query_" + (String) entry.getKey(), entry.getValue());
                }

                AnalyticsClient analyticsClient = AnalyticsClient.getInstance();
                // The event is sent only while the analytics client is enabled. The builder's put
                // takes the value first and the key second.
                if (analyticsClient.enabled) {
                    try {
                        analyticsClient.trackEvent(
                                "d947985c",
                                new ObservabilityParamsBuilder()
                                        .put(this.requestId, "request_id")
                                        .put(this.trackId, "track_id")
                                        .put(Long.valueOf(this.spaceId), "space_id")
                                        .put(metricName, "reason")
                                        .put(actualValue, "actual_value")
                                        .put(requiredValue, "required_value")
                                        .putAll(additionalParams)
                                        .build()
                        );
                    } catch (Exception e) {
                        TapADLogger.e("ObservabilityManager: Error tracking standard exposure_invalid", e);
                    }
                }
            } catch (Exception e) {
                TapADLogger.e("ExposureTrackerObject: Error tracking exposure_invalid", e);
            }
        }

        // Send the track urls with the invalid exposure arguments
        MonitorReporter.Holder.INSTANCE.reportUrls(this.trackUrls, args, this.headers);
    }

    /**
     * Sends the exposure urls with no extra parameters or macros. Each call spends one count per
     * url, so with a count of 1 a second call sends nothing.
     */
    public final void dispatchExposure() {
        dispatchTrackTimes(this.exposureTrackTimes, null, null);
    }

    /**
     * Starts displayStartTime when adDisplayTriggered is true and time not started.
     */
    public final void markDisplayStart() {
        // Only the first call records a time, because later calls see a nonzero displayStartTime.
        if (this.adDisplayTriggered && this.displayStartTime == 0) {
            this.displayStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Tries to start imageStartTime. Returns true if this is the first time to start.
     */
    public final boolean tryStartImageDisplay() {
        if (this.imageDisplayTriggered && this.imageStartTime == 0) {
            this.imageStartTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Tries to start videoStartTime. Returns true if this is the first time to start.
     */
    public final boolean tryStartVideoDisplay() {
        if (this.videoDisplayTriggered && this.videoStartTime == 0) {
            this.videoStartTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Sends every url that may still be reported and lowers its remaining count by one.
     */
    public final void dispatchTrackTimes(ConcurrentHashMap<String, Integer> trackTimes, HashMap extraParams, HashMap macroValues) {
        // A ConcurrentHashMap iterator tolerates the put on the same key further down inside this
        // loop.
        for (Map.Entry<String, Integer> entry : trackTimes.entrySet()) {
            // Empty urls and counts of 0 or less are skipped, so a spent url is never sent again.
            if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue().intValue() > 0) {
                String url = entry.getKey();
                ArrayList headers = this.headers;
                if (url != null && url.length() != 0) {
                    // A non-empty macros map goes into the track message. Otherwise the message
                    // carries TrackADMessage.EMPTY_MACROS.
                    if (macroValues != null && macroValues.size() != 0) {
                        Monitor monitor = MonitorReporter.monitor;
                        // With no Monitor handler no message is sent, but the count below is still
                        // lowered.
                        if (monitor.handler != null) {
                            if (macroValues.size() == 0 && monitor.handler != null) {
                                if (headers == null || headers.size() == 0) {
                                    monitor.recordTrack(url, extraParams);
                                }
                                Handler handler = monitor.handler;
                                handler.sendMessage(Message.obtain(handler, Monitor.MSG_TRACK, new TrackADMessage(url, extraParams, headers, TrackADMessage.EMPTY_MACROS)));
                            }
                            Handler handler = monitor.handler;
                            handler.sendMessage(Message.obtain(handler, Monitor.MSG_TRACK, new TrackADMessage(url, extraParams, headers, macroValues)));
                        }
                    } else {
                        Monitor monitor = MonitorReporter.monitor;
                        if (monitor.handler != null) {
                            // recordTrack runs only for a url sent without headers. The MSG_TRACK
                            // message is sent in both cases.
                            if (headers == null || headers.size() == 0) {
                                monitor.recordTrack(url, extraParams);
                            }
                            Handler handler = monitor.handler;
                            handler.sendMessage(Message.obtain(handler, Monitor.MSG_TRACK, new TrackADMessage(url, extraParams, headers, TrackADMessage.EMPTY_MACROS)));
                        }
                    }
                }
                // For example, a url with count 3 drops to 2 after one dispatch. After three
                // dispatches it reaches 0 and is skipped. An unlimited url drops from
                // Integer.MAX_VALUE by one per send.
                trackTimes.put(entry.getKey(), Integer.valueOf(entry.getValue().intValue() - 1));
            }
        }
    }

}
