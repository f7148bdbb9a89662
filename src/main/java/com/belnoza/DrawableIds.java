/*
 * Gathers the SDK's drawable resource ids under their resource names. Each field takes the
 * R.drawable id of the same name, so a drawable that is renamed or removed from the resources
 * stops this class from compiling. By name prefix, the ids fall into the completion icons and the
 * pay_native icons.
 */
package com.belnoza;

/**
 * The SDK's drawable resource ids, by resource name.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class DrawableIds {
    // The belnoza_ic_pay_complete_ ids come as fail, pending and success, the same three states
    // named by the pay_complete_layout_ view ids in ViewIds.
    public static final int belnoza_ic_pay_complete_fail = R.drawable.belnoza_ic_pay_complete_fail;
    public static final int belnoza_ic_pay_complete_pending = R.drawable.belnoza_ic_pay_complete_pending;
    public static final int belnoza_ic_pay_complete_success = R.drawable.belnoza_ic_pay_complete_success;
    // The belnoza_ic_pay_native_ ids are in alphabetical order of their suffix. Add a new one in
    // its place to keep that order, which makes a missing or duplicated entry easy to spot.
    public static final int belnoza_ic_pay_native_axis = R.drawable.belnoza_ic_pay_native_axis;
    public static final int belnoza_ic_pay_native_card = R.drawable.belnoza_ic_pay_native_card;
    public static final int belnoza_ic_pay_native_gpay = R.drawable.belnoza_ic_pay_native_gpay;
    public static final int belnoza_ic_pay_native_icici = R.drawable.belnoza_ic_pay_native_icici;
    public static final int belnoza_ic_pay_native_idbi = R.drawable.belnoza_ic_pay_native_idbi;
    public static final int belnoza_ic_pay_native_kotak = R.drawable.belnoza_ic_pay_native_kotak;
    public static final int belnoza_ic_pay_native_national = R.drawable.belnoza_ic_pay_native_national;
    public static final int belnoza_ic_pay_native_net_banking = R.drawable.belnoza_ic_pay_native_net_banking;
    public static final int belnoza_ic_pay_native_paytm = R.drawable.belnoza_ic_pay_native_paytm;
    public static final int belnoza_ic_pay_native_payu = R.drawable.belnoza_ic_pay_native_payu;
    public static final int belnoza_ic_pay_native_phone_pe = R.drawable.belnoza_ic_pay_native_phone_pe;
    public static final int belnoza_ic_pay_native_rzp = R.drawable.belnoza_ic_pay_native_rzp;
    public static final int belnoza_ic_pay_native_standard = R.drawable.belnoza_ic_pay_native_standard;
    public static final int belnoza_ic_pay_native_state = R.drawable.belnoza_ic_pay_native_state;
    public static final int belnoza_ic_pay_native_upi = R.drawable.belnoza_ic_pay_native_upi;
    public static final int belnoza_ic_pay_native_wallets = R.drawable.belnoza_ic_pay_native_wallets;
}
