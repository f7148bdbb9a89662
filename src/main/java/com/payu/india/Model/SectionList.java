/*
 * Groups a list of Section objects with a list of OptionEntry objects and passes them between
 * Android components as a Parcelable, via CREATOR and the protected Parcel constructor.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SectionList implements Parcelable {
    private ArrayList<Section> sections;
    private ArrayList<OptionEntry> entries;

    public SectionList() {
    }

    public ArrayList<OptionEntry> getEntries() {
        return entries;
    }

    public ArrayList<Section> getSections() {
        return sections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sections are written before entries, and the constructor reads them back in that order
        // with Section.CREATOR then OptionEntry.CREATOR; a null list comes back as null.
        dest.writeTypedList(this.sections);
        dest.writeTypedList(this.entries);
    }

    protected SectionList(Parcel in) {
        this.sections = in.createTypedArrayList(Section.CREATOR);
        this.entries = in.createTypedArrayList(OptionEntry.CREATOR);
    }

    public static final Creator<SectionList> CREATOR = new Creator<SectionList>() {
        public SectionList createFromParcel(Parcel source) {
            return new SectionList(source);
        }

        public SectionList[] newArray(int size) {
            return new SectionList[size];
        }
    };

    public void setEntries(ArrayList<OptionEntry> entries) {
        this.entries = entries;
    }

    public void setSections(ArrayList<Section> sections) {
        this.sections = sections;
    }


}
