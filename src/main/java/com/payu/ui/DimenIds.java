package com.payu.ui;

/**
 * The checkout screens' dimension resource ids, by resource name (PayU's checkout UI resources).
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class DimenIds {
    // This copies R.dimen of the same name, so a rename must change both.
    public static final int payu_dimen_minus_12dp = R.dimen.payu_dimen_minus_12dp;
}
