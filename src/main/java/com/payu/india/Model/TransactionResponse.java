/*
 * Holds a transaction's id, merchant id, reference, message and status strings together with five
 * Boolean outcome flags, filled through setters and rebuilt from a Parcel by CREATOR.
 * writeToParcel writes the five strings and then the five flag bytes, and the protected Parcel
 * constructor reads them back in exactly that order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a transaction, passed between Android components as a Parcelable. The verified,
 * cancelled, pending, retry and success flags each travel as one byte: 1 for true, 0 for false or
 * unset.
 */
public class TransactionResponse implements Parcelable {
    private String transactionId;
    private String merchantId;
    private String reference;
    private String message;
    private String status;
    private Boolean verified;
    private Boolean cancelled;
    private Boolean pending;
    private Boolean retry;
    private Boolean success;

    public TransactionResponse() {
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Returns null for a response built with the no-argument constructor until setSuccess is
     * called; after unparcelling it is never null.
     */
    public Boolean getSuccess() {
        return success;
    }

    public Boolean getVerified() {
        return verified;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transactionId);
        dest.writeString(this.merchantId);
        dest.writeString(this.reference);
        dest.writeString(this.message);
        dest.writeString(this.status);
        // Boolean.TRUE.equals avoids unboxing, so a flag left null is written as 0 instead of
        // throwing NullPointerException.
        dest.writeByte((byte) (Boolean.TRUE.equals(this.verified) ? 1 : 0));
        dest.writeByte((byte) (Boolean.TRUE.equals(this.cancelled) ? 1 : 0));
        dest.writeByte((byte) (Boolean.TRUE.equals(this.pending) ? 1 : 0));
        dest.writeByte((byte) (Boolean.TRUE.equals(this.retry) ? 1 : 0));
        dest.writeByte((byte) (Boolean.TRUE.equals(this.success) ? 1 : 0));
    }

    /**
     * Changing the order of any read here, or of the matching write, makes every later field take
     * another field's value.
     */
    protected TransactionResponse(Parcel in) {
        this.transactionId = in.readString();
        this.merchantId = in.readString();
        this.reference = in.readString();
        this.message = in.readString();
        this.status = in.readString();
        // Each flag comes back as a non-null Boolean, so a null before parcelling becomes false
        // after it. Example: success never set is written as 0, and 0 != 0 is false, so getSuccess
        // returns Boolean.FALSE rather than null.
        this.verified = in.readByte() != 0;
        this.cancelled = in.readByte() != 0;
        this.pending = in.readByte() != 0;
        this.retry = in.readByte() != 0;
        this.success = in.readByte() != 0;
    }

    public static final Creator<TransactionResponse> CREATOR = new Creator<TransactionResponse>() {
        public TransactionResponse createFromParcel(Parcel source) {
            return new TransactionResponse(source);
        }

        public TransactionResponse[] newArray(int size) {
            return new TransactionResponse[size];
        }
    };

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public void setCancelled(Boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setRetry(Boolean retry) {
        this.retry = retry;
    }

    public String getReference() {
        return reference;
    }

    public void setPending(Boolean pending) {
        this.pending = pending;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
