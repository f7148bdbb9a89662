package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One section of a SectionList. No caller sets or reads a field of it, so it
 * holds none: it travels as an element of its list.
 */
public class Section implements Parcelable {

    public Section() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<Section> CREATOR = new Creator<Section>() {
        public Section createFromParcel(Parcel source) {
            return new Section();
        }

        public Section[] newArray(int size) {
            return new Section[size];
        }
    };
}
