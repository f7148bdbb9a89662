/*
 * Gathers the SDK's layout resource ids under their resource names. Each field takes the R.layout
 * id of the same name, so a layout that is renamed or removed stops this class from compiling.
 */
package com.belnoza;

/**
 * The SDK's layout resource ids, by resource name.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class LayoutIds {
    public static final int adapter_belnoza_item_option = R.layout.adapter_belnoza_item_option;
    public static final int adapter_belnoza_item_title = R.layout.adapter_belnoza_item_title;
    public static final int dialog_belnoza_loading = R.layout.dialog_belnoza_loading;
    public static final int view_belnoza_complete_frm = R.layout.view_belnoza_complete_frm;
    public static final int view_card_detail = R.layout.view_card_detail;
}
