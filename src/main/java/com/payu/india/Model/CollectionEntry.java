package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One typed entry of an EntryCollection. No caller sets or reads a field of it, so it
 * holds none: it travels as an element of its list.
 */
public class CollectionEntry implements Parcelable {

    public CollectionEntry() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<CollectionEntry> CREATOR = new Creator<CollectionEntry>() {
        public CollectionEntry createFromParcel(Parcel source) {
            return new CollectionEntry();
        }

        public CollectionEntry[] newArray(int size) {
            return new CollectionEntry[size];
        }
    };
}
