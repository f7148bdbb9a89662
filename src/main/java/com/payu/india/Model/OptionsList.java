/*
 * Holds a title, a list of item strings and two integers, count and total, and travels as a
 * Parcelable; writeToParcel and the private Parcel constructor, called by CREATOR, use the order
 * title, count, items, total.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OptionsList implements Parcelable {
    private String title;
    private int count;
    private ArrayList<String> items;
    private int total;

    public OptionsList() {
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.count);
        dest.writeStringList(this.items);
        dest.writeInt(this.total);
    }

    private OptionsList(Parcel in) {
        this.title = in.readString();
        // count and total are read as plain ints, so an object whose count was never set arrives
        // with 0.
        this.count = in.readInt();
        this.items = in.createStringArrayList();
        this.total = in.readInt();
    }

    public static final Creator<OptionsList> CREATOR = new Creator<OptionsList>() {
        public OptionsList createFromParcel(Parcel source) {
            return new OptionsList(source);
        }

        public OptionsList[] newArray(int size) {
            return new OptionsList[size];
        }
    };

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Takes an Integer but stores an int, so passing null throws NullPointerException during
     * unboxing; setTotal behaves the same way.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

}
