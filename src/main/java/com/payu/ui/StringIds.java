/*
 * Gives each checkout string resource a field of the same name that holds its R.string id, so that
 * code in other packages reaches the ids through this class. The adapters and ChargeCalculator
 * read them this way, for example StringIds.payu_proceed_to_pay and StringIds.pay_merchant. The
 * class is final, and every member is a public static final int copied from R.string. Each field
 * therefore depends on a resource of exactly that name: removing or renaming the resource breaks
 * compilation on that field's line until the field follows.
 */
package com.payu.ui;

/**
 * The checkout screens' string resource ids, by resource name (PayU's checkout UI resources).
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class StringIds {
    // ChargeCalculator.calculate formats the order total into this string, then passes that text
    // as the argument of pay_merchant, so the two resources are nested. When the order amount
    // cannot be read, total returns null and that null is still passed as the argument.
    public static final int amount_with_rupee_symbol = R.string.amount_with_rupee_symbol;
    public static final int applicable_interest_rupees = R.string.applicable_interest_rupees;
    public static final int no_interest_charged = R.string.no_interest_charged;
    public static final int of_user = R.string.of_user;
    public static final int pay_emi_amount = R.string.pay_emi_amount;
    public static final int pay_emi_amount_without_interest = R.string.pay_emi_amount_without_interest;
    // Used as the outer format in ChargeCalculator.calculate, where it wraps the already formatted
    // amount_with_rupee_symbol text to build the title of the payment page's toolbar.
    public static final int pay_merchant = R.string.pay_merchant;
    public static final int payu_add_new_card = R.string.payu_add_new_card;
    public static final int payu_all_banks = R.string.payu_all_banks;
    public static final int payu_all_wallets = R.string.payu_all_wallets;
    public static final int payu_bank_account_number = R.string.payu_bank_account_number;
    public static final int payu_debit_card = R.string.payu_debit_card;
    public static final int payu_emi_options = R.string.payu_emi_options;
    public static final int payu_invalid_ifsc_code = R.string.payu_invalid_ifsc_code;
    public static final int payu_invalid_mobile_number = R.string.payu_invalid_mobile_number;
    public static final int payu_invalid_vpa = R.string.payu_invalid_vpa;
    public static final int payu_net_banking = R.string.payu_net_banking;
    public static final int payu_card_expiry = R.string.payu_card_expiry;
    public static final int payu_credit_card_expiry = R.string.payu_credit_card_expiry;
    public static final int payu_cvv_error = R.string.payu_cvv_error;
    public static final int payu_emi_card_number = R.string.payu_emi_card_number;
    public static final int payu_emi_not_eligible_error = R.string.payu_emi_not_eligible_error;
    public static final int payu_enter_card_details = R.string.payu_enter_card_details;
    public static final int payu_invalid_card_number = R.string.payu_invalid_card_number;
    public static final int payu_invalid_expiry = R.string.payu_invalid_expiry;
    public static final int payu_mobile_number_registered_with_bank = R.string.payu_mobile_number_registered_with_bank;
    // BankListAdapter.pay shows this text in the offline snackbar, beside the payu_no_internet
    // drawable, when a tap on proceed finds no active connection.
    public static final int payu_no_internet_connection = R.string.payu_no_internet_connection;
    public static final int payu_no_results_found_related_to = R.string.payu_no_results_found_related_to;
    public static final int payu_or_phone_number = R.string.payu_or_phone_number;
    public static final int payu_pay_by_upi_id = R.string.payu_pay_by_upi_id;
    public static final int payu_phone_number = R.string.payu_phone_number;
    public static final int payu_please_wait = R.string.payu_please_wait;
    // BankListAdapter sets this text on the proceed button of every row it binds, although the
    // button is visible only on the chosen option's row.
    public static final int payu_proceed_to_pay = R.string.payu_proceed_to_pay;
    public static final int payu_saved_card = R.string.payu_saved_card;
    public static final int payu_saved_option = R.string.payu_saved_option;
    public static final int payu_select_installment = R.string.payu_select_installment;
    public static final int payu_si_header_summary_end = R.string.payu_si_header_summary_end;
    public static final int payu_si_header_summary_start_with_free_trial = R.string.payu_si_header_summary_start_with_free_trial;
    public static final int payu_si_header_summary_start_without_free_trial = R.string.payu_si_header_summary_start_without_free_trial;
    public static final int payu_the_card_verification_value = R.string.payu_the_card_verification_value;
    public static final int payu_this_card_will_be_saved = R.string.payu_this_card_will_be_saved;
    public static final int payu_this_card_will_not_be_saved = R.string.payu_this_card_will_not_be_saved;
    public static final int payu_unlock_saved_options = R.string.payu_unlock_saved_options;
    public static final int payu_upi_apps = R.string.payu_upi_apps;
    public static final int payu_upi_id = R.string.payu_upi_id;
    public static final int payu_view_less_cards = R.string.payu_view_less_cards;
    public static final int payu_view_more_cards = R.string.payu_view_more_cards;
    public static final int payu_what_is_cvv = R.string.payu_what_is_cvv;
    public static final int total_interest_charged = R.string.total_interest_charged;
}
