package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.ApiResponse
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds

/**
 * The form of an EMI card (its number only, no expiry or CVV) and, in the MOBILE_CARD_NUMBER
 * state, the mobile number registered with the lender: a valid number is verified through the api
 * layer, which tells whether the plans are offered to it.
 */
class EmiCardViewModel(application: Application, data: Map<String, Any?>) : EmiViewModel(application, data), VerifyServiceListener {
    /**
     * Read from the screen's data; it replaces the inherited FULL_CARD_DETAILS and is null when
     * none is given.
     */
    override val paymentState = data["paymentState"] as PaymentState?
    private val needsMobile = paymentState == PaymentState.MOBILE_CARD_NUMBER

    var mobileNumber: String? = null
    var bajajCardNumber: String? = null
    var mobileValid = false
    private var verified = false

    @JvmField val mobileNumberVisibility = MutableLiveData<Boolean>()
    /** True hides the expiry and CVV. */
    @JvmField val cvvExpiryHidden = MutableLiveData<Boolean>()
    @JvmField val mobileNumberLabel = MutableLiveData<String>()
    @JvmField val mobileNumberError = MutableLiveData<String?>()
    @JvmField val mobileBackground = MutableLiveData<Int>()
    @JvmField val cardLabelText = MutableLiveData<String>()
    @JvmField val verifyProgressVisible = MutableLiveData<Boolean>()
    @JvmField val verifyError = MutableLiveData<String?>()
    @JvmField val cardTitle = MutableLiveData<String>()
    /** The plans that the verification offers. */
    @JvmField val emiDetails = MutableLiveData<ArrayList<PaymentOption>?>()

    init {
        val bank = tenures.firstOrNull()?.bankName
        mobileNumberVisibility.value = needsMobile
        // An EMI card needs only its number, so the expiry and CVV fields stay hidden.
        cvvExpiryHidden.value = true
        cardLabelText.value = getString(StringIds.payu_emi_card_number)
        mobileNumberLabel.value = getString(StringIds.payu_mobile_number_registered_with_bank, bank)
        cardTitle.value = bank
        // The user's phone from the payment params is filled in and, if valid, verified at once.
        // With no phone the empty number fails the check.
        if (needsMobile) onMobileChanged(SdkUiInitializer.apiLayer?.payUPaymentParams?.phone.orEmpty())
    }

    /** A mobile number of ten digits from 6 to 9 onwards is verified at once. */
    fun onMobileChanged(number: String) {
        mobileNumber = number
        // Ten digits whose first is 6 to 9; anything else, such as a leading country code, is
        // invalid.
        mobileValid = Regex("[6789][0-9]{9}").matches(number)
        // Any edit voids an earlier verification until a new reply arrives.
        verified = false
        verifyError.value = null
        if (mobileValid) {
            verifyProgressVisible.value = true
            val plan = (tenures.firstOrNull() as? EMIOption) ?: return
            plan.phoneNumber = number
            SdkUiInitializer.apiLayer?.verifyEligibilityAPI(plan, this)
        }
        updatePayState()
    }

    override fun eligibilityDetails(apiResponse: ApiResponse) {
        verifyProgressVisible.value = false
        // Only a status of exactly true verifies; false or null counts as refused.
        verified = apiResponse.status == true
        // With no plan list in the reply, the bank's own tenures are offered.
        if (verified) emiDetails.value = apiResponse.paymentOptionList ?: tenures
        else verifyError.value = apiResponse.errorMessage?.takeIf { it.isNotEmpty() } ?: getString(StringIds.payu_emi_not_eligible_error)
        updatePayState()
    }

    /** The EMI card's own number field, when it shows. */
    fun onBajajChanged(number: String) {
        cardNumberInput = number
        updateCardNumber()
    }

    /**
     * Expiry, CVV and name are not required here. The mobile number and its verification count
     * only in the MOBILE_CARD_NUMBER state.
     */
    override fun canPay() = cardNumberValid && tenure != null && (!needsMobile || (mobileValid && verified))

    override fun submit() {
        // The mobile number is set on the plan before the inherited submit copies the card's
        // details and pays.
        tenure?.phoneNumber = mobileNumber
        super.submit()
    }
}
