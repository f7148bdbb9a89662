package com.payu.ui.viewmodel

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.EMIOption
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.utils.AmountFormatter

/**
 * The card form of an EMI bank's plans: the plan is picked from a sheet of its tenures (the
 * installment and the interest it costs), and the card pays with that plan.
 */
open class EmiViewModel(application: Application, data: Map<String, Any?>) : CardViewModel(application, data) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val tenures = data["emiList"] as ArrayList<PaymentOption>? ?: ArrayList()
    var tenure: EMIOption? = null

    @JvmField val emiSheetVisible = MutableLiveData<Boolean>()
    @JvmField val emiLayoutId = MutableLiveData<Int>()
    @JvmField val emiClose = MutableLiveData<Boolean>()
    /** The chosen plan, and its interest. */
    @JvmField val emiCaption = MutableLiveData<String>()
    @JvmField val emiInterest = MutableLiveData<Boolean>()
    @JvmField val emiInterestText = MutableLiveData<String>()
    @JvmField val emiHighlight = MutableLiveData<Boolean>()
    @JvmField val emiOptions = MutableLiveData<ArrayList<PaymentOption>?>()

    init {
        emiTenuresVisible.value = true
        emiInterest.value = false
        val bank = tenures.firstOrNull()
        if (bank != null) {
            emiFooterVisible.value = true
            emiName.value = bank.bankName
            // The icon loads asynchronously; payu_emi is the image used while none is generated.
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(ImageParam(bank, false, DrawableIds.payu_emi, null), object : OnFetchImageListener {
                override fun onImageGenerated(bitmap: Bitmap) {
                    emiIcon.value = bitmap
                }
            })
        }
    }

    /** "Pay ₹3,400.00 x 3 mo. @ 13% pa", or without interest "Pay ₹1,000.00 x 3 months". */
    fun installmentText(option: EMIOption): String = if (option.interestRate > 0)
        /**
         * The interest rate shows only when it is above zero; otherwise the interest-free text is
         * used.
         */
        getString(StringIds.pay_emi_amount, AmountFormatter.format(option.emiValue.toString()), option.months, AmountFormatter.format(option.interestRate.toString()))
    else getString(StringIds.pay_emi_amount_without_interest, AmountFormatter.format(option.emiValue.toString()), option.months)

    fun interestText(option: EMIOption): String = if (option.interestCharged > 0)
        getString(StringIds.total_interest_charged, AmountFormatter.format(option.interestCharged.toString())) else getString(StringIds.no_interest_charged)

    /** A tenure picked on the sheet: the selector shows it with its interest, and the sheet closes. */
    fun selectTenure(option: EMIOption) {
        tenure = option
        emiCaption.value = installmentText(option)
        // The selector shows the interest charged in rupees even when it is zero.
        emiInterestText.value = getString(StringIds.applicable_interest_rupees, AmountFormatter.format(option.interestCharged.toString()))
        emiInterest.value = true
        emiHighlight.value = true
        emiClose.value = true
        updatePayState()
    }

    /**
     * On top of the card checks, a tenure must be picked.
     */
    override fun canPay() = super.canPay() && tenure != null

    open val paymentState: PaymentState? get() = PaymentState.FULL_CARD_DETAILS

    /** The plan pays with the card's details. */
    override fun submit() {
        // With no tenure picked, nothing is paid.
        val plan = tenure ?: return
        // The payment goes with the plan, not cardOption, so the card's details are copied onto
        // it. Its charges come from the plan's own additionalCharge and gst.
        plan.cardNumber = cardOption.cardNumber
        plan.expiryMonth = cardOption.expiryMonth
        plan.expiryYear = cardOption.expiryYear
        plan.cvv = cardOption.cvv
        plan.nameOnCard = cardOption.nameOnCard
        plan.cardBinInfo = cardOption.cardBinInfo
        pay(plan, paymentState)
    }
}
