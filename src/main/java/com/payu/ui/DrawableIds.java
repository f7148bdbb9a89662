package com.payu.ui;

/**
 * The checkout screens' drawable resource ids, by resource name (PayU's checkout UI resources).
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class DrawableIds {
    public static final int payu_cards = R.drawable.payu_cards;
    public static final int payu_credit_debit_cards = R.drawable.payu_credit_debit_cards;
    public static final int payu_emi = R.drawable.payu_emi;
    public static final int payu_lock = R.drawable.payu_lock;
    public static final int payu_netbanking = R.drawable.payu_netbanking;
    public static final int payu_no_internet = R.drawable.payu_no_internet;
    public static final int payu_rounded_corner_image_error_box = R.drawable.payu_rounded_corner_image_error_box;
    public static final int payu_rounded_corner_image_for_edittext = R.drawable.payu_rounded_corner_image_for_edittext;
    public static final int payu_rounded_corner_image_for_edittext_highlighted = R.drawable.payu_rounded_corner_image_for_edittext_highlighted;
    public static final int payu_upi = R.drawable.payu_upi;
    public static final int payu_wallet = R.drawable.payu_wallet;
}
