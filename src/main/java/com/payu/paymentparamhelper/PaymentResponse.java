/*
 * Carries a payment outcome as a status string, a result string and an integer code. It implements
 * Parcelable so an instance can pass between Android components: writeToParcel flattens the three
 * fields, and CREATOR rebuilds them through the Parcel constructor.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentResponse implements Parcelable {
    public String status;
    public String result;
    public int code;

    public PaymentResponse() { }

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The write order here (status, result, code) must match the read order in the Parcel
        // constructor. Otherwise the strings swap or the int read lands on the wrong bytes.
        parcel.writeString(status);
        parcel.writeString(result);
        parcel.writeInt(code);
    }



    /**
     * Android looks up this field by name to recreate instances from a Parcel, so it must stay
     * public static and be named CREATOR.
     */
    public static final Parcelable.Creator<PaymentResponse> CREATOR = new Parcelable.Creator() {
        public PaymentResponse createFromParcel(Parcel parcel) {
            return new PaymentResponse(parcel);
        }

        public PaymentResponse[] newArray(int size) {
            return new PaymentResponse[size];
        }
    };

    /**
     * Reads the values back in the order writeToParcel wrote them, so a null status or result
     * comes back as null.
     */
    public PaymentResponse(Parcel parcel) {
        status = parcel.readString();
        result = parcel.readString();
        code = parcel.readInt();
    }
}
