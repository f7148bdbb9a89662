/*
 * Holds an order's id, customer contact and address strings, a list of OptionItem products, an
 * active flag and a callback URL, filled through setters and moved between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor reached through CREATOR must keep
 * the same field order, since the Parcel is read by position.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderDetails implements Parcelable {

    private String orderId;
    private String name;
    private String email;
    private String phone;
    private String city;
    private String state;
    private String zipCode;
    private String country;
    private ArrayList<OptionItem> products;
    private Boolean active;
    private String callbackUrl;

    public OrderDetails() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPhone() {
        return phone;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.zipCode);
        dest.writeString(this.country);
        // Each product is flattened by OptionItem's writeToParcel, so product fields, including
        // their three-state verified flag, survive the round trip.
        dest.writeTypedList(products);
        // Boolean.TRUE.equals folds both null and false into byte 0 without unboxing, so a null
        // active never throws here.
        dest.writeByte((byte) (Boolean.TRUE.equals(this.active) ? 1 : 0));
        dest.writeString(this.callbackUrl);
    }

    /**
     * Reads the eight strings, then products with OptionItem.CREATOR, the active byte and
     * callbackUrl, mirroring writeToParcel.
     */
    private OrderDetails(Parcel in) {
        this.orderId = in.readString();
        this.name = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.zipCode = in.readString();
        this.country = in.readString();
        this.products = in.createTypedArrayList(OptionItem.CREATOR);
        // Always yields a non-null Boolean: an order with active left null is written as 0 and
        // comes back as false.
        this.active = in.readByte() != 0;
        this.callbackUrl = in.readString();
    }

    public static final Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
        public OrderDetails createFromParcel(Parcel source) {
            return new OrderDetails(source);
        }

        public OrderDetails[] newArray(int size) {
            return new OrderDetails[size];
        }
    };

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEmail() {
        return email;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public ArrayList<OptionItem> getProducts() {
        return products;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProducts(ArrayList<OptionItem> products) {
        this.products = products;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

}
