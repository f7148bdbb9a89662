/*
 * Gathers the SDK's colour resource ids under their resource names. Each field takes the R.color
 * id of the same name, so a colour that is renamed or removed from the resources stops this class
 * from compiling.
 */
package com.belnoza;

/**
 * The SDK's colour resource ids, by resource name.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class ColorIds {
    public static final int black = R.color.black;
    public static final int color_error = R.color.color_error;
    public static final int dog_pay_colorPrimary = R.color.dog_pay_colorPrimary;
    public static final int dog_pay_dialog_bg = R.color.dog_pay_dialog_bg;
    // The three pay_native_complete_ title colours come as fail, pending and success.
    public static final int pay_native_complete_fail_title_color = R.color.pay_native_complete_fail_title_color;
    public static final int pay_native_complete_pending_title_color = R.color.pay_native_complete_pending_title_color;
    public static final int pay_native_complete_success_title_color = R.color.pay_native_complete_success_title_color;
}
