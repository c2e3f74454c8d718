/*
 * Holds one immutable header name and value and makes it parcelable.
 */
package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request header sent with tracking urls.
 */
public class DynamicHeader implements Parcelable {

    public final String name;
    public final String value;

    public DynamicHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Name is written before value, and createFromParcel must read them in this same order.
        parcel.writeString(name);
        parcel.writeString(value);
    }

    public static final Parcelable.Creator<DynamicHeader> CREATOR = new Parcelable.Creator<DynamicHeader>() {
        public DynamicHeader createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first string read becomes the name.
            return new DynamicHeader(parcel.readString(), parcel.readString());
        }

        public DynamicHeader[] newArray(int size) {
            return new DynamicHeader[size];
        }
    };
}
