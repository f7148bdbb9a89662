/*
 * Orders pay options in ascending sort value; loadMenu uses it to sort child lists.
 */
package com.belnoza.handler;

import com.belnoza.model.PayOption;

import java.util.Comparator;

/**
 * 支付子选项排序比较器
 */
public class PayOptionSortComparator implements Comparator<PayOption> {

    @Override
    public int compare(PayOption po1, PayOption po2) {
        return  po1.getSort() - po2.getSort();
    }
}
