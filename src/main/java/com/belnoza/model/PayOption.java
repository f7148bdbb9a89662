/*
 * Describes one selectable payment method. Options can nest through childList to form a tree, and
 * an option can carry a saved Card. Each getter and setter only reads or writes its matching
 * field.
 */
package com.belnoza.model;

import java.util.List;

public class PayOption {
    public String name;//支付名称
    public String code;//支付code
    public int id;//支付id
    public int itemType;
    /**
     * Only stored here; nothing in this class orders options by it.
     */
    public int sort;//排序
    public String packageName;//包名
    /**
     * imgUrl, imgRes and bitmapBase are three separate image fields. Setting one does not clear
     * the others, so code that shows the image must choose among them.
     */
    public String imgUrl;//图片链接
    public int imgRes;//图片资源
    public int idType;
    /**
     * Left null until set, so code that walks the tree must handle a null child list as well as an
     * empty one.
     */
    public List<PayOption> childList;//子列表
    public String option;
    /**
     * Null unless a card has been attached with setCardData.
     */
    public Card cardData; //添加卡
    public String bitmapBase;//图片的base64

    public String getBitmapBase() {
        return bitmapBase;
    }

    public Card getCardData() {
        return cardData;
    }


    public List<PayOption> getChildList() {
        return childList;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public int getIdType() {
        return idType;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getOption() {
        return option;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getSort() {
        return sort;
    }

    public void setBitmapBase(String bitmapBase) {
        this.bitmapBase = bitmapBase;
    }

    public void setCardData(Card cardData) {
        this.cardData = cardData;
    }

    public void setChildList(List<PayOption> childList) {
        this.childList = childList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
