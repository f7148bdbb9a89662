/*
 * Holds a server's reply to creating a payment order. It echoes order fields such as orderId,
 * userId, amount, callback, name, phone, email, productInfo, menuId and packageName, and adds
 * values only the reply carries, such as transId, url, upiUrl, hash, txnToken, host and configId.
 * Every one of its twenty-five fields is public and has a matching getter and setter, with no
 * other logic. Unlike BelnoZaOrder it is not Parcelable, so it cannot be put into an Android
 * Parcel as it stands.
 */
package com.belnoza.model;

public class PayOrderResp {

    /**
     * A String, unlike the int codes in PayError, so it cannot be compared with those constants
     * directly.
     */
    public String code;
    public String orderId;
    public String hash;
    public String userId;
    /**
     * long like BelnoZaOrder.amount, so the two can be compared directly without any conversion.
     */
    public long amount;
    /**
     * Also present in OrderStatus as transId, which lets a status reply be matched to this
     * response by comparing the two strings.
     */
    public String transId;
    public String url;
    public String callback;
    /**
     * Spelled appId here but appid in BelnoZaOrder, so any copying between the two classes that
     * matches fields by name will skip it.
     */
    public String appId;
    public String vpa;
    public String payType;
    /**
     * channel and payChannel are two independent fields, and setting one leaves the other
     * unchanged.
     */
    public String channel;//支付渠道
    public String mid;
    public String phone;
    public String name;
    public String productInfo;
    public String email;
    /**
     * Defaults to 0 when the reply leaves it unset, the same default as BelnoZaOrder.menuId.
     */
    public int menuId;
    public String packageName;
    public String upiUrl;
    public String payChannel;

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getUpiUrl() {
        return upiUrl;
    }

    public void setUpiUrl(String upiUrl) {
        this.upiUrl = upiUrl;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * These four fields sit among the accessors, but their position in the class changes nothing
     * about how they behave.
     */
    public String host;
    public String configId;
    public String merchantOrderId;
    public String txnToken;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTxnToken() {
        return txnToken;
    }

    public void setTxnToken(String txnToken) {
        this.txnToken = txnToken;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVpa() {
        return vpa;
    }

    public void setVpa(String vpa) {
        this.vpa = vpa;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }
}
