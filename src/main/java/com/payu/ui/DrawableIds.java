/*
 * Gathers the checkout screens' drawable ids under their resource names, each field taking the
 * R.drawable id of the same name. A drawable that is renamed or removed from the resources stops
 * this class from compiling. Entries are in alphabetical order of name, so a new one goes in its
 * place.
 */
package com.payu.ui;

/**
 * The checkout screens' drawable resource ids, by resource name (PayU's checkout UI resources).
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class DrawableIds {
    public static final int payu_arrow_right = R.drawable.payu_arrow_right;
    public static final int payu_cards = R.drawable.payu_cards;
    public static final int payu_cards_placeholder = R.drawable.payu_cards_placeholder;
    // payu_circle_selected and payu_circle_unselected are two resources, so a change to one does
    // not reach the other.
    public static final int payu_circle_selected = R.drawable.payu_circle_selected;
    public static final int payu_circle_unselected = R.drawable.payu_circle_unselected;
    public static final int payu_credit_debit_cards = R.drawable.payu_credit_debit_cards;
    public static final int payu_delete = R.drawable.payu_delete;
    public static final int payu_emi = R.drawable.payu_emi;
    public static final int payu_lock = R.drawable.payu_lock;
    public static final int payu_netbanking = R.drawable.payu_netbanking;
    public static final int payu_no_internet = R.drawable.payu_no_internet;
    // The five payu_rounded_corner_image_ ids are likewise separate drawables that differ only by
    // suffix.
    public static final int payu_rounded_corner_image_error_box = R.drawable.payu_rounded_corner_image_error_box;
    public static final int payu_rounded_corner_image_for_edittext = R.drawable.payu_rounded_corner_image_for_edittext;
    public static final int payu_rounded_corner_image_for_edittext_highlighted = R.drawable.payu_rounded_corner_image_for_edittext_highlighted;
    public static final int payu_rounded_corner_image_red = R.drawable.payu_rounded_corner_image_red;
    public static final int payu_rounded_corner_image_white = R.drawable.payu_rounded_corner_image_white;
    public static final int payu_tt_amex_cvv = R.drawable.payu_tt_amex_cvv;
    public static final int payu_tt_cvv = R.drawable.payu_tt_cvv;
    public static final int payu_upi = R.drawable.payu_upi;
    public static final int payu_wallet = R.drawable.payu_wallet;
}
