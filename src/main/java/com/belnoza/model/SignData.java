package com.belnoza.model;

/**
 * The envelope of every request and answer: data is the AES-GCM encrypted JSON, sign the RSA
 * encrypted AES key.
 */
public class SignData {
    public String sign;
    public String data;

    /**
     * Both values are stored as given, with no null or format check.
     */
    public SignData(String sign, String data) {
        this.sign = sign;
        this.data = data;
    }

    public String getSign() {
        return sign;
    }

    public String getData() {
        return data;
    }
}
