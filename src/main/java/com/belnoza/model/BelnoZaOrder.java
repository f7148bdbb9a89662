/*
 * Holds one merchant payment order and lets Android pass it between components as a Parcelable.
 * Fields are public and also have plain getters and setters. writeToParcel writes all fourteen
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * exactly that order. Any change to a field's position or type must be made in both methods, or
 * every later field is read from the wrong slot.
 */
package com.belnoza.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BelnoZaOrder implements Parcelable {
    public String appid;//appid ：商家号
    public String userId;//用户号
    public String orderId;//商家订单号
    /**
     * A whole number held as a long, written with writeLong and read with readLong, so the two
     * calls must stay paired.
     */
    public long amount;//金额
    public String callback;//通知地址
    public String sign;//signkey
    public String platform;//平台
    /**
     * An int, so the parcel code uses writeInt and readInt for it and not the string calls.
     */
    public int menuId;//菜单id
    public String packageName;//商家应用包名
    public String productInfo;
    public String channel;
    public String name; //姓名
    public String phone; //手机号
    public String email; //邮箱

    /**
     * Leaves every String null and amount and menuId at 0, so callers fill the order through the
     * setters or public fields before parceling it.
     */
    public BelnoZaOrder() {
    }

    public long getAmount() {
        return amount;
    }

    public String getAppid() {
        return appid;
    }

    public String getCallback() {
        return callback;
    }

    public String getChannel() {
        return channel;
    }

    public String getEmail() {
        return email;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getSign() {
        return sign;
    }

    public String getUserId() {
        return userId;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and numbers are written and no file descriptors go into
        // the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is not declaration order: sign follows menuId, and channel comes before
        // phone and productInfo. The Parcel constructor mirrors this sequence field for field.
        dest.writeString(appid);
        dest.writeString(userId);
        dest.writeString(orderId);
        dest.writeLong(amount);
        dest.writeString(callback);
        dest.writeString(platform);
        dest.writeInt(menuId);
        dest.writeString(sign);
        dest.writeString(packageName);
        dest.writeString(channel);
        dest.writeString(phone);
        dest.writeString(productInfo);
        dest.writeString(name);
        dest.writeString(email);
    }

    /**
     * Android finds this public static final field named CREATOR when it unmarshals a
     * BelnoZaOrder, so it must keep that name and those modifiers.
     */
    public static final Parcelable.Creator<BelnoZaOrder> CREATOR = new Creator<BelnoZaOrder>() {

        @Override
        public BelnoZaOrder createFromParcel(Parcel source) {
            return new BelnoZaOrder(source);
        }

        @Override
        public BelnoZaOrder[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new BelnoZaOrder[size];
        }
    };

    /**
     * Reads in the same order writeToParcel wrote. If two reads were swapped, for example phone
     * and channel, each field would silently get the other's value, because parcels carry no field
     * names. A null string written with writeString comes back as null.
     */
    public BelnoZaOrder(Parcel source) {
        this.appid = source.readString();
        this.userId = source.readString();
        this.orderId = source.readString();
        this.amount = source.readLong();
        this.callback = source.readString();
        this.platform = source.readString();
        this.menuId = source.readInt();
        this.sign = source.readString();
        this.packageName = source.readString();
        this.channel = source.readString();
        this.phone = source.readString();
        this.productInfo = source.readString();
        this.name = source.readString();
        this.email = source.readString();
    }
}
