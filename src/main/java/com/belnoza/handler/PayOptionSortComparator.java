package com.belnoza.handler;

import com.belnoza.model.PayOption;

import java.util.Comparator;

/**
 * 支付子选项排序比较器
 */
public class PayOptionSortComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        PayOption po1 = (PayOption) o1;
        PayOption po2 = (PayOption) o2;
        return  po1.getSort() - po2.getSort();
    }
}
