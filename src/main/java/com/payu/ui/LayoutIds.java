package com.payu.ui;

/**
 * The checkout screens' layout resource ids, by resource name (PayU's checkout UI resources).
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class LayoutIds {
    public static final int activity_checkout_collapsing = R.layout.activity_checkout_collapsing;
    public static final int checkout_payment_options = R.layout.checkout_payment_options;
    public static final int fragment_net_banking = R.layout.fragment_net_banking;
    public static final int other_option_list_item = R.layout.other_option_list_item;
    public static final int payu_custom_snackbar = R.layout.payu_custom_snackbar;
    public static final int quick_option_list_item = R.layout.quick_option_list_item;
}
