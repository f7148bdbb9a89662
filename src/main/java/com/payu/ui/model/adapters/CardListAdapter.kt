package com.payu.ui.model.adapters

import android.content.Context
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.model.adapters.BankListAdapter.OnQuickOptionClickListener

/**
 * The EMI options (plans, banks), one a row, filtered by name: a tapped option goes to the
 * listener, which opens its own list or pays with it. The list's type and state stay with it.
 */
class CardListAdapter(context: Context?, private val listener: OnBankSelectedListener, @JvmField val paymentType: PaymentType?,
                      options: ArrayList<PaymentOption>, @JvmField val paymentState: PaymentState?) : BankListAdapter(context, listener, options) {

    interface OnBankSelectedListener : OnQuickOptionClickListener {
        fun onBankOptionSelected(savedBank: PaymentOption)
    }

    /**
     * The base click is overridden, so no row becomes chosen and no proceed button ever shows
     * here. The listener decides what comes next.
     */
    override fun onOptionClicked(option: PaymentOption) = listener.onBankOptionSelected(option)

    /**
     * It filters by bank name exactly like the base filter.
     */
    class CardListFilter(adapter: CardListAdapter) : BankListFilter(adapter)
}
