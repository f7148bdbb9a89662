/*
 * Describes one selectable option: a set of string attributes, an enabled flag, a nullable
 * verified flag, a note and a list of OptionEntry sub-options. It is filled through setters and
 * sent between Android components as a Parcelable, with writeToParcel and the protected Parcel
 * constructor, reached via CREATOR, walking the same field order. Unlike enabled, verified keeps
 * three states across a parcel round trip.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OptionItem implements Parcelable {
    private String code;
    private String description;
    private String label;
    private String hint;
    private String token;
    private String type;
    private String category;
    private String status;
    private String reference;
    private String title;
    private boolean enabled;
    private ArrayList<OptionEntry> options;
    private Boolean verified;
    private String note;

    public OptionItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getCategory() {
        return category;
    }

    public String getToken() {
        return token;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHint() {
        return hint;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.description);
        dest.writeString(this.label);
        dest.writeString(this.hint);
        dest.writeString(this.token);
        dest.writeString(this.type);
        dest.writeString(this.category);
        dest.writeString(this.status);
        dest.writeString(this.reference);
        dest.writeString(this.title);
        // A plain boolean, so one byte with 1 for true and 0 for false is enough; the reader maps
        // any non-zero byte to true.
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        // Sub-options are written before the verified byte; the reader must create them with
        // OptionEntry.CREATOR at the same point.
        dest.writeTypedList(this.options);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (this.verified == null ? 0 : this.verified ? 1 : 2));
        dest.writeString(this.note);
    }

    /**
     * Ten strings are read in writeToParcel's order, code through title, then the enabled byte,
     * the options list, the verified byte and the note; reordering either side shifts every later
     * field.
     */
    protected OptionItem(Parcel in) {
        this.code = in.readString();
        this.description = in.readString();
        this.label = in.readString();
        this.hint = in.readString();
        this.token = in.readString();
        this.type = in.readString();
        this.category = in.readString();
        this.status = in.readString();
        this.reference = in.readString();
        this.title = in.readString();
        this.enabled = in.readByte() != 0;
        this.options = in.createTypedArrayList(OptionEntry.CREATOR);
        // Decodes the three-state byte: 0 gives null and any other byte gives a Boolean equal to
        // (byte == 1). Example: verified false is written as 2, and 2 == 1 is false, so
        // Boolean.FALSE comes back rather than null.
        byte tmpVerified = in.readByte();
        this.verified = tmpVerified == 0 ? null : tmpVerified == 1;
        this.note = in.readString();
    }

    public static final Creator<OptionItem> CREATOR = new Creator<OptionItem>() {
        public OptionItem createFromParcel(Parcel source) {
            return new OptionItem(source);
        }

        public OptionItem[] newArray(int size) {
            return new OptionItem[size];
        }
    };

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getType() {
        return type;
    }

    /**
     * May return null when verified was never set, even after unparcelling.
     */
    public Boolean getVerified() {
        return verified;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOptions(ArrayList<OptionEntry> options) {
        this.options = options;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
