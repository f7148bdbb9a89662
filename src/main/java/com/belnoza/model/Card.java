/*
 * A plain holder for one bank card's holder, number, expiry month and year, and CVV, all kept as
 * strings.
 */
package com.belnoza.model;

public class Card {

    public String cardCVV;//cvv密码
    public String cardHolder;//持卡人
    /**
     * Month and year are strings, so a value such as "07" keeps its leading zero. No setter checks
     * length or digits.
     */
    public String cardMM;//过期月份
    public String cardNumber;//银行卡信息
    public String cardYYYY;//过期年份

    public String getCardCVV() {
        return cardCVV;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public String getCardMM() {
        return cardMM;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardYYYY() {
        return cardYYYY;
    }

    public void setCardCVV(String cardCVV) {
        this.cardCVV = cardCVV;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public void setCardMM(String cardMM) {
        this.cardMM = cardMM;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardYYYY(String cardYYYY) {
        this.cardYYYY = cardYYYY;
    }
}
