/*
 * Pairs the exposure tracker and the click tracker of one ad resource, and parcels both.
 * reportClick always reports the click urls. With new view monitoring on, the first click also
 * spends the click supplement counts in the exposure tracker with is_click_supplement=1, then runs
 * clickCallback.
 */
package com.tapsdk.tapad.internal.tracker;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.ClickUrlBuilder;
import com.tapsdk.tapad.MonitorReporter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Exposure and click trackers of a single ad resource.
 */
public class TapADTrackerObject implements Parcelable {

    /**
     * The two trackers are parceled in this order, and the Parcel constructor reads them back in
     * the same order.
     */
    public final ExposureTrackerObject exposureTracker;
    public final ClickTrackerObject clickTracker;
    /**
     * 新视图监测下，第一次点击时回调
     */
    public Runnable clickCallback;


    /**
     * Reports click tracking; with new view monitoring the first click also sends the click supplement exposure.
     * @param clickType click type
     */
    public final void reportClick(int clickType) {
        ExposureTrackerObject exposureTrackerObject = this.exposureTracker;
        boolean needClick = true;
        // With the old monitoring the click urls are reported on every click, and there is no
        // supplement and no callback.
        if (!exposureTrackerObject.isNewViewMonitor) {
            ArrayList clickUrls = ClickUrlBuilder.buildClickUrls(clickType, this.clickTracker.clickUrls);
            MonitorReporter.Holder.INSTANCE.reportUrls(clickUrls, null, this.clickTracker.headers);
        } else {
            // The flag lives only in memory, so the supplement goes out on the first click of this
            // instance only.
            if (!exposureTrackerObject.clickSupplementSent) {
                exposureTrackerObject.clickSupplementSent = true;
                HashMap extraParams = new HashMap();
                extraParams.put("is_click_supplement", "1");
                exposureTrackerObject.dispatchTrackTimes(exposureTrackerObject.clickTrackTimes, extraParams, null);
            } else {
                needClick = false;
            }
            // The click urls are reported on every click, first or not.
            ArrayList clickUrls = ClickUrlBuilder.buildClickUrls(clickType, this.clickTracker.clickUrls);
            MonitorReporter.Holder.INSTANCE.reportUrls(clickUrls, null, this.clickTracker.headers);
            // needClick is true only on the first click, so the callback runs at most once per
            // instance.
            if (needClick) {
                Runnable callback = this.clickCallback;
                if (callback != null) {
                    callback.run();
                }
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.exposureTracker, flags);
        parcel.writeParcelable(this.clickTracker, flags);
    }

    public static final Parcelable.Creator<TapADTrackerObject> CREATOR = new Parcelable.Creator<TapADTrackerObject>() {
        public final TapADTrackerObject createFromParcel(Parcel parcel) {
            return new TapADTrackerObject(parcel);
        }

        public final TapADTrackerObject[] newArray(int size) {
            return new TapADTrackerObject[size];
        }
    };

    public TapADTrackerObject(Parcel parcel) {
        this.exposureTracker = parcel.readParcelable(ExposureTrackerObject.class.getClassLoader());
        this.clickTracker = parcel.readParcelable(ClickTrackerObject.class.getClassLoader());
    }

    public TapADTrackerObject(ExposureTrackerObject exposureTrackerObject, ClickTrackerObject clickTrackerObject) {
        this.exposureTracker = exposureTrackerObject;
        this.clickTracker = clickTrackerObject;
    }

}
