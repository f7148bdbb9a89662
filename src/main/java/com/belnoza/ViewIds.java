/*
 * Gathers the SDK's view ids under their resource names, each field taking the R.id value of the
 * same name. A view id is one value per name, however many layouts declare it, so an id stays here
 * as long as any layout still uses that name.
 */
package com.belnoza;

/**
 * The SDK's view resource ids, by resource name.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class ViewIds {
    public static final int iv_img = R.id.iv_img;
    public static final int line = R.id.line;
    public static final int pay_btn_card_delete = R.id.pay_btn_card_delete;
    public static final int pay_btn_card_save = R.id.pay_btn_card_save;
    public static final int pay_complete_iv_icon = R.id.pay_complete_iv_icon;
    public static final int pay_complete_layout_fail = R.id.pay_complete_layout_fail;
    public static final int pay_complete_layout_fail2 = R.id.pay_complete_layout_fail2;
    public static final int pay_complete_layout_pending = R.id.pay_complete_layout_pending;
    public static final int pay_complete_layout_success = R.id.pay_complete_layout_success;
    public static final int pay_complete_tv_orderid = R.id.pay_complete_tv_orderid;
    public static final int pay_complete_tv_title = R.id.pay_complete_tv_title;
    // The pay_et_card_ input ids and the pay_tv_card_ title ids pair up for number, expiry and
    // cvv. The name field has only an input id.
    public static final int pay_et_card_cvv = R.id.pay_et_card_cvv;
    public static final int pay_et_card_expiry = R.id.pay_et_card_expiry;
    public static final int pay_et_card_name = R.id.pay_et_card_name;
    public static final int pay_et_card_number = R.id.pay_et_card_number;
    public static final int pay_native_complete_success_text = R.id.pay_native_complete_success_text;
    public static final int pay_tv_card_cvv_title = R.id.pay_tv_card_cvv_title;
    public static final int pay_tv_card_expiry_title = R.id.pay_tv_card_expiry_title;
    public static final int pay_tv_card_number_title = R.id.pay_tv_card_number_title;
    public static final int pb_loading = R.id.pb_loading;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_title = R.id.tv_title;
}
