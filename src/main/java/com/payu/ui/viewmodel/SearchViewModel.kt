package com.payu.ui.viewmodel

import android.app.Application
import android.view.ViewGroup
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.StringIds

/**
 * The state of an option list with its search box: the options (EMI plans go to the card list
 * adapter, the rest to the bank list adapter), the list's title, the UPI ID and currency rows,
 * and the search box (expanded or not, its text, its clear button, the filter it applies).
 */
class SearchViewModel(application: Application, data: Map<String, Any?>) : AndroidViewModel(application) {
    @JvmField val inputText = MutableLiveData<String>()
    @JvmField val iconified = MutableLiveData<Boolean>()
    @JvmField val searchKeyboard = MutableLiveData<Boolean>()
    @JvmField val searchIcon = MutableLiveData<Boolean>()
    @JvmField val width = MutableLiveData<Int>()
    @JvmField val adapterRefresh = MutableLiveData<Boolean>()
    @JvmField val imageVisibility = MutableLiveData<Boolean>()
    @JvmField val viewVisibility = MutableLiveData<Boolean>()
    @JvmField val filter = MutableLiveData<String>()
    @JvmField val refresh = MutableLiveData<Boolean>()
    @JvmField val title = MutableLiveData<String>()
    @JvmField val focusRequest = MutableLiveData<Boolean>()
    @JvmField val upiHint = MutableLiveData<Boolean>()
    @JvmField val currency = MutableLiveData<Boolean>()
    @JvmField val cardListOptions = MutableLiveData<ArrayList<PaymentOption>?>()
    @JvmField val bankListOptions = MutableLiveData<ArrayList<PaymentOption>?>()
    @JvmField val siSummaryHidden = MutableLiveData<Boolean>()
    @JvmField val searchRowHidden = MutableLiveData<Boolean>()
    @JvmField val siSummary = MutableLiveData<String>()

    init {
        val paymentType = data["paymentType"] as PaymentType?
        @Suppress("UNCHECKED_CAST")
        val options = data["allBanksList"] as ArrayList<PaymentOption>?
        title.value = application.getString(when (paymentType) {
            PaymentType.UPI -> StringIds.payu_upi_apps
            PaymentType.WALLET -> StringIds.payu_all_wallets
            PaymentType.EMI -> StringIds.payu_emi_options
            else -> StringIds.payu_all_banks
        })
        upiHint.value = paymentType == PaymentType.UPI
        // The currency row is only ever switched on here, for the MCP state; otherwise it is left
        // unset.
        if (data["paymentState"] == PaymentState.MCP) currency.value = true
        // Only one adapter gets the list: EMI goes to the card list, all other types, including
        // none, to the bank list.
        if (paymentType == PaymentType.EMI) cardListOptions.value = options else bankListOptions.value = options
    }

    /** Typing filters the list; the clear button shows while there is text. */
    fun search(query: String?) {
        imageVisibility.value = !query.isNullOrEmpty()
        // A null query becomes an empty filter.
        filter.value = query.orEmpty()
    }

    /** The search box collapses to its icon beside the list's title. */
    fun resetSearch() {
        iconified.value = true
        viewVisibility.value = true
        // The collapsed box shrinks to its icon's width.
        width.value = ViewGroup.LayoutParams.WRAP_CONTENT
        refresh.value = true
    }

    /** Leaving an empty search box collapses it and hides the keyboard. */
    fun clear() {
        resetSearch()
        searchKeyboard.value = true
    }
}
