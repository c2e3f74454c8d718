/*
 * Holds an ad's click tracking urls and the headers sent with them. The object can be parceled,
 * and the list order it writes is the order the Parcel constructor reads back.
 */
package com.tapsdk.tapad.internal.tracker;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.model.entities.DynamicHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Click tracking urls and the headers sent with them.
 */
public class ClickTrackerObject implements Parcelable {

    public final ArrayList clickUrls = new ArrayList<>();
    public final ArrayList<DynamicHeader> headers = new ArrayList<>();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The urls are written before the headers; the Parcel constructor must read them in this
        // same order.
        parcel.writeStringList(this.clickUrls);
        parcel.writeTypedList(this.headers);
    }

    public static final Parcelable.Creator<ClickTrackerObject> CREATOR = new Parcelable.Creator<ClickTrackerObject>() {
        public final ClickTrackerObject createFromParcel(Parcel parcel) {
            return new ClickTrackerObject(parcel);
        }

        public final ClickTrackerObject[] newArray(int size) {
            return new ClickTrackerObject[size];
        }
    };

    public ClickTrackerObject(Parcel parcel) {
        parcel.readStringList(this.clickUrls);
        parcel.readTypedList(this.headers, DynamicHeader.CREATOR);
    }

    /**
     * Both lists are copied into the final fields, so changes to the caller's lists later are not
     * seen here. Neither list may be null, because addAll throws on a null argument.
     */
    public ClickTrackerObject(List<String> clickUrls, List<DynamicHeader> headers) {
        this.clickUrls.addAll(clickUrls);
        this.headers.addAll(headers);
    }

}
