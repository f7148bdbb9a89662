/*
 * Pairs a list of tag strings with a list of CollectionEntry objects and carries them across
 * Android components as a Parcelable, with CREATOR rebuilding it through the Parcel constructor.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EntryCollection implements Parcelable {
    private ArrayList<String> tags;
    private ArrayList<CollectionEntry> entries;

    /**
     * Reads the tags first and the entries second, matching writeToParcel; entries are rebuilt
     * with CollectionEntry.CREATOR, and a list written as null comes back as null.
     */
    public EntryCollection(Parcel in) {
        this.tags = in.createStringArrayList();
        this.entries = in.createTypedArrayList(CollectionEntry.CREATOR);
    }

    public EntryCollection() {
    }

    public ArrayList<CollectionEntry> getEntries() {
        return entries;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.tags);
        dest.writeTypedList(this.entries);
    }

    public static final Creator<EntryCollection> CREATOR = new Creator<EntryCollection>() {
        public EntryCollection createFromParcel(Parcel source) {
            return new EntryCollection(source);
        }

        public EntryCollection[] newArray(int size) {
            return new EntryCollection[size];
        }
    };

    public void setEntries(ArrayList<CollectionEntry> entries) {
        this.entries = entries;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

}
