package com.payu.ui.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.listeners.OnFetchPaymentOptionsListener
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.models.NavigationEvent
import com.payu.ui.model.models.PaymentOptionsModel
import com.payu.ui.model.utils.AmountFormatter
import com.payu.ui.model.utils.ImageLoaderUtils
import com.payu.ui.view.fragments.PaymentFragment
import com.payu.ui.view.fragments.PaymentSavedCardsFragment

/**
 * The checkout's state, shared by its host activity and its fragments: the options that the api
 * layer fetches, the amount with the chosen option's charges, the SI summary and the screen to
 * show next.
 */
class ActivityViewModel(application: Application) : AndroidViewModel(application), OnFetchPaymentOptionsListener {
    /**
     * These are all set through value, which must be called on the main thread. So the api layer's
     * callbacks below must arrive there.
     */
    @JvmField val paymentOptions = MutableLiveData<PaymentOptionsModel>()
    @JvmField val optionsList = MutableLiveData<ArrayList<PaymentMode>?>()
    @JvmField val siSummaryText = MutableLiveData<String>()
    @JvmField val navigation = MutableLiveData<NavigationEvent>()
    @JvmField val amount = MutableLiveData<String?>()
    /** True shows the checkout's "please wait" dialog, false dismisses it. */
    @JvmField val progressLiveData = MutableLiveData<Boolean>()

    init {
        // This runs before the fetch, so the amount and SI summary are set before any options
        // arrive. No option is chosen yet, so there are no charges.
        updateCharges(null, null, SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null)
        // Without an api layer nothing is fetched, and the option lists are never set.
        SdkUiInitializer.apiLayer?.fetchPaymentOptions(this)
    }

    override fun onQuickOptionsFetched(quickOptions: ArrayList<PaymentMode>?, locked: Boolean) {
        // locked is kept with the list. While it is true, showSavedCards passes no saved cards.
        paymentOptions.value = PaymentOptionsModel(quickOptions, locked)
    }

    override fun onMoreOptionsFetched(moreOptions: ArrayList<PaymentMode>?) {
        optionsList.value = moreOptions
    }

    /** No options: the merchant hears the error and the checkout closes (a null list). */
    override fun onError(errorResponse: ErrorResponse) {
        SdkUiInitializer.checkoutProListener?.onError(errorResponse)
        optionsList.value = null
    }

    override fun showProgressDialog(showDialog: Boolean) {
        progressLiveData.value = showDialog
    }

    fun showFragment(fragment: Fragment, tag: String?) {
        navigation.value = NavigationEvent(fragment, tag)
    }

    /** Opens the list of these options (banks, UPI apps, wallets, EMI plans) with search. */
    fun showOptionList(options: ArrayList<PaymentOption>?, paymentType: PaymentType) {
        val fragment = PaymentFragment()
        fragment.arguments = Bundle().apply {
            putParcelableArrayList("allBanksList", options)
            putSerializable("paymentType", paymentType)
        }
        // The payment type's name serves as the fragment tag, so each type gets its own tag.
        showFragment(fragment, paymentType.name)
    }

    /** Opens the saved cards (none while they are locked), with the row that adds a new card. */
    fun showSavedCards() {
        val fragment = PaymentSavedCardsFragment()
        val cards = paymentOptions.value?.takeUnless { it.locked }?.paymentModes?.filter { it.type == PaymentType.CARD }
        // A missing model, a locked model or no card modes all end in an empty list. The fragment
        // never gets a null list.
        fragment.arguments = Bundle().apply { putParcelableArrayList("PayUSavedCards", ArrayList(cards.orEmpty())) }
        showFragment(fragment, null)
    }

    /** The amount shown is the order's plus the chosen option's charges. */
    fun updateCharges(additionalCharge: Double?, gst: Double?, siEnabled: Boolean) {
        amount.value = ImageLoaderUtils.ChargeCalculator.total(additionalCharge, gst)
        setSiEnabled(siEnabled)
    }

    /** With SI the home tells what the standing instruction will charge. */
    fun setSiEnabled(siEnabled: Boolean) {
        // false leaves any earlier summary in place, and so does a null summary.
        if (siEnabled) siSummary(getApplication())?.let { siSummaryText.value = it }
    }

    companion object {
        /** What the standing instruction that this payment sets up will charge; null without SI. */
        @JvmStatic
        fun siSummary(context: Context): String? {
            // Without the api layer, its params or SI params, there is no summary.
            val si = SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams ?: return null
            val start = context.getString(if (si.isFreeTrial) StringIds.payu_si_header_summary_start_with_free_trial
                else StringIds.payu_si_header_summary_start_without_free_trial)
            val amount = context.getString(StringIds.amount_with_rupee_symbol, AmountFormatter.format(si.billingAmount))
            // The cycle is shown as its enum name in lower case, or as empty without a cycle.
            return start + " " + context.getString(StringIds.payu_si_header_summary_end, amount,
                si.billingCycle?.name?.lowercase().orEmpty(), " ")
        }
    }
}
