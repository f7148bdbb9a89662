/*
 * Gathers the checkout screens' layout ids under their resource names, each field taking the
 * R.layout id of the same name. A layout that is renamed or removed stops this class from
 * compiling. The list is only mostly alphabetical, so search all of it before adding an entry.
 */
package com.payu.ui;

/**
 * The checkout screens' layout resource ids, by resource name (PayU's checkout UI resources).
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class LayoutIds {
    public static final int account_type_bottom_sheet_layout = R.layout.account_type_bottom_sheet_layout;
    public static final int activity_checkout_collapsing = R.layout.activity_checkout_collapsing;
    // add_net_banking_details_layout comes before add_card_layout, which is out of alphabetical
    // order.
    public static final int add_net_banking_details_layout = R.layout.add_net_banking_details_layout;
    public static final int add_card_layout = R.layout.add_card_layout;
    public static final int checkout_payment_options = R.layout.checkout_payment_options;
    public static final int custom_image_tooltip = R.layout.custom_image_tooltip;
    public static final int fragment_card = R.layout.fragment_card;
    public static final int fragment_net_banking = R.layout.fragment_net_banking;
    public static final int fragment_wallet = R.layout.fragment_wallet;
    // mode_of_verification_type_bottom_sheet_layout sits before the layout_ entries, also out of
    // alphabetical order.
    public static final int mode_of_verification_type_bottom_sheet_layout = R.layout.mode_of_verification_type_bottom_sheet_layout;
    public static final int layout_delete_saved_option = R.layout.layout_delete_saved_option;
    public static final int layout_emi_tenure = R.layout.layout_emi_tenure;
    public static final int layout_emi_tenures_list_item = R.layout.layout_emi_tenures_list_item;
    public static final int other_option_list_item = R.layout.other_option_list_item;
    public static final int payu_custom_snackbar = R.layout.payu_custom_snackbar;
    public static final int payu_saved_card_item = R.layout.payu_saved_card_item;
    public static final int quick_option_list_item = R.layout.quick_option_list_item;
}
