/*
 * Carries an error message and integer code as a Parcelable; writeToParcel writes the message then
 * the code, and the protected Parcel constructor, used by CREATOR, reads them in that order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class ErrorResult implements Parcelable {
    private String message;
    private int code;

    public ErrorResult() {
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeInt(this.code);
    }

    protected ErrorResult(Parcel in) {
        this.message = in.readString();
        // An ErrorResult whose setCode was never called parcels and unparcels with code 0, the int
        // default, so 0 cannot be told apart from an unset code.
        this.code = in.readInt();
    }

    public static final Creator<ErrorResult> CREATOR = new Creator<ErrorResult>() {
        public ErrorResult createFromParcel(Parcel source) {
            return new ErrorResult(source);
        }

        public ErrorResult[] newArray(int size) {
            return new ErrorResult[size];
        }
    };

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
