package com.payu.ui;

/**
 * The checkout screens' view resource ids, by resource name (PayU's checkout UI resources).
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class ViewIds {
    public static final int btnProceedToPay = R.id.btnProceedToPay;
    public static final int fragment_container = R.id.fragment_container;
    public static final int ivAddIcon = R.id.ivAddIcon;
    public static final int ivPaymentOptionIcon = R.id.ivPaymentOptionIcon;
    public static final int ivRightArrow = R.id.ivRightArrow;
    public static final int ivSnackBarClose = R.id.ivSnackBarClose;
    public static final int ivSnackBarIcon = R.id.ivSnackBarIcon;
    public static final int llOtherOptions = R.id.llOtherOptions;
    public static final int llSearchError = R.id.llSearchError;
    public static final int ll_other_options = R.id.ll_other_options;
    public static final int ll_quick_options = R.id.ll_quick_options;
    public static final int rlCheckoutOptions = R.id.rlCheckoutOptions;
    public static final int rlHeaderAddNewCard = R.id.rlHeaderAddNewCard;
    public static final int rlSearchView = R.id.rlSearchView;
    public static final int rlUnlockSavedOptions = R.id.rlUnlockSavedOptions;
    public static final int rvAllBanks = R.id.rvAllBanks;
    public static final int rv_other_options = R.id.rv_other_options;
    public static final int rv_quick_options = R.id.rv_quick_options;
    public static final int searchView = R.id.searchView;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_src_text = R.id.search_src_text;
    public static final int svCheckoutOptions = R.id.svCheckoutOptions;
    public static final int tvAccessSavedOption = R.id.tvAccessSavedOption;
    public static final int tvAccessSavedOptionDetails = R.id.tvAccessSavedOptionDetails;
    public static final int tvAllBanks = R.id.tvAllBanks;
    public static final int tvBankDown = R.id.tvBankDown;
    public static final int tvOfferText = R.id.tvOfferText;
    public static final int tvPaymentOptionDetail = R.id.tvPaymentOptionDetail;
    public static final int tvPaymentOptionDetails = R.id.tvPaymentOptionDetails;
    public static final int tvPaymentOptionName = R.id.tvPaymentOptionName;
    public static final int tvQuickOptions = R.id.tvQuickOptions;
    public static final int tvSearchErrorText = R.id.tvSearchErrorText;
    public static final int tvSnackBarMessage = R.id.tvSnackBarMessage;
    public static final int tvViewAll = R.id.tvViewAll;
    public static final int tv_amount = R.id.tv_amount;
    public static final int tv_si_summary_title = R.id.tv_si_summary_title;
    public static final int tv_si_summary_title_layout = R.id.tv_si_summary_title_layout;
}
