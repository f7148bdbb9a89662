package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of an option list (a card variant, an option's sub-option). No caller sets or reads a field of it, so it
 * holds none: it travels as an element of its list.
 */
public class OptionEntry implements Parcelable {

    public OptionEntry() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<OptionEntry> CREATOR = new Creator<OptionEntry>() {
        public OptionEntry createFromParcel(Parcel source) {
            return new OptionEntry();
        }

        public OptionEntry[] newArray(int size) {
            return new OptionEntry[size];
        }
    };
}
