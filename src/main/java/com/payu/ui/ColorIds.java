/*
 * Gathers the checkout screens' colour ids under their resource names, each field taking the
 * R.color id of the same name. A colour that is renamed or removed stops this class from
 * compiling.
 */
package com.payu.ui;

/**
 * The checkout screens' colour resource ids, by resource name (PayU's checkout UI resources).
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class ColorIds {
    // color_8f9dbd and payu_color_8f9dbd are two separate resources with two separate ids.
    public static final int color_8f9dbd = R.color.color_8f9dbd;
    public static final int one_payu_colorPrimary = R.color.one_payu_colorPrimary;
    public static final int payu_color_0065ff = R.color.payu_color_0065ff;
    public static final int payu_color_36b37e = R.color.payu_color_36b37e;
    public static final int payu_color_8f9dbd = R.color.payu_color_8f9dbd;
    public static final int payu_color_de350b = R.color.payu_color_de350b;
    public static final int payu_color_0d1b2e = R.color.payu_color_0d1b2e;
    public static final int payu_color_ffffff = R.color.payu_color_ffffff;
}
