/*
 * Holds one card's scheme, bank code, issuer, network, card type, supported flag, variant entries
 * and code strings, filled through setters and passed between Android components as a Parcelable.
 * writeToParcel flattens the fields and the private Parcel constructor, reached through CREATOR,
 * reads them back; a Parcel is read by position, so both must walk the fields in the same order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CardInfo implements Parcelable {

    private String scheme;
    private String cardType;
    private String bankCode;
    private String network;
    private String issuer;
    private boolean supported;
    private ArrayList<OptionEntry> variants;
    private ArrayList<String> codes;

    public CardInfo() {
    }

    public String getCardType() {
        return cardType;
    }

    public void setVariants(ArrayList<OptionEntry> variants) {
        this.variants = variants;
    }

    public void setCodes(ArrayList<String> codes) {
        this.codes = codes;
    }

    public String getScheme() {
        return scheme;
    }

    public String getBankCode() {
        return bankCode;
    }

    public ArrayList<String> getCodes() {
        return codes;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.scheme);
        dest.writeString(this.bankCode);
        dest.writeString(this.issuer);
        dest.writeString(this.network);
        dest.writeString(this.cardType);
        // Stored as one byte, 1 for true and 0 for false; the Parcel constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (this.supported ? 1 : 0));
        // Each variant is flattened by OptionEntry's own writeToParcel; a null list is written as
        // a -1 length and read back as null.
        dest.writeTypedList(this.variants);
        dest.writeStringList(this.codes);
    }

    private CardInfo(Parcel in) {
        // Same order as writeToParcel: scheme, bankCode, issuer, network, cardType, the supported
        // byte, variants, codes; a new field must go at the same position in both methods.
        this.scheme = in.readString();
        this.bankCode = in.readString();
        this.issuer = in.readString();
        this.network = in.readString();
        this.cardType = in.readString();
        this.supported = in.readByte() != 0;
        this.variants = in.createTypedArrayList(OptionEntry.CREATOR);
        this.codes = in.createStringArrayList();
    }

    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        public CardInfo createFromParcel(Parcel source) {
            return new CardInfo(source);
        }

        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

}
