/*
 * Each edit or sheet choice stores its value in a private field and calls update, which recomputes
 * payEnabled from all of them, while focus changes only choose backgrounds and errors. The IFSC
 * lookup and the bank image arrive through callbacks that post to LiveData. The screen observes
 * these fields, including keyboard and dismissSheet for its own UI actions. onPayClicked attaches
 * the beneficiary to the SI params and then makes the payment.
 */
package com.payu.ui.viewmodel

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.listeners.OnIFSCDetailsListener
import com.payu.base.models.ErrorResponse
import com.payu.base.models.IFSCDetails
import com.payu.base.models.ImageParam
import com.payu.base.models.PayUBeneficiaryAccountType
import com.payu.base.models.PayUBeneficiaryDetail
import com.payu.base.models.PaymentModel
import com.payu.ui.DrawableIds
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.utils.ImageLoaderUtils

/**
 * The bank account form's state (the account that a standing instruction debits): the account
 * number (8 digits at least), the IFSC looked up through the api layer, the holder's name, the
 * account type and, where the bank offers them, the verification mode, picked in their sheets; pay
 * is enabled once all are filled, and pays through the api layer with them as the beneficiary.
 */
class BankAccountViewModel(application: Application, data: Map<String, Any?>) : AndroidViewModel(application), OnIFSCDetailsListener {
    @JvmField val accountNumberLabel = MutableLiveData<String>()
    @JvmField val bankImage = MutableLiveData<Bitmap>()
    @JvmField val accountNumberBackground = MutableLiveData<Int>()
    @JvmField val accountNumberError = MutableLiveData<Boolean>()
    @JvmField val ifscLoader = MutableLiveData<Boolean>()
    @JvmField val ifscBank = MutableLiveData<String>()
    @JvmField val ifscError = MutableLiveData<String?>()
    @JvmField val holderBackground = MutableLiveData<Int>()
    @JvmField val accountTypeBackground = MutableLiveData<Int>()
    @JvmField val accountTypeSheet = MutableLiveData<Int>()
    @JvmField val verificationModeVisibility = MutableLiveData<Boolean>()
    @JvmField val verificationModeBackground = MutableLiveData<Int>()
    @JvmField val verificationModeSheet = MutableLiveData<Int>()
    @JvmField val verificationModeText = MutableLiveData<String>()
    @JvmField val dismissSheet = MutableLiveData<Boolean>()
    /** True shows the keyboard, false hides it. */
    @JvmField val keyboard = MutableLiveData<Boolean>()
    @JvmField val consentVisibility = MutableLiveData<Boolean>()
    @JvmField val payEnabled = MutableLiveData<Boolean>()

    /**
     * The data map must hold a PaymentModel under paymentModel with a non-null option, or
     * construction throws.
     */
    private val paymentModel = data["paymentModel"] as PaymentModel
    private val option = paymentModel.paymentOption!!
    /**
     * This is empty when the bank offers no verification mode; the mode row is then hidden and
     * update does not require a mode.
     */
    private val modes = option.verificationModeList.orEmpty()
    private var accountNumber = ""
    private var ifsc = ""
    /**
     * Only a successful lookup sets this, and every IFSC edit clears it, so pay stays off until
     * the current code is found.
     */
    private var ifscFound = false
    private var holder = ""
    private var accountType: PayUBeneficiaryAccountType? = null
    private var verificationMode: String? = null

    init {
        accountNumberLabel.value = application.getString(StringIds.payu_bank_account_number, option.bankName)
        verificationModeVisibility.value = modes.isNotEmpty()
        consentVisibility.value = SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null
        payEnabled.value = false
        keyboard.value = true
        SdkUiInitializer.apiLayer?.getImageForPaymentOption(ImageParam(option, false, ImageLoaderUtils.defaultImage(option.paymentType)),
            object : OnFetchImageListener {
                override fun onImageGenerated(result: Bitmap) {
                    bankImage.value = result
                }
            })
    }

    fun onAccountNumberChanged(text: String) {
        accountNumber = text
        // This only clears the error; leaving the field sets it again, in onAccountNumberFocus.
        if (text.length >= 8) accountNumberError.value = false
        update()
    }

    /** Leaving a number shorter than 8 digits shows the error. */
    fun onAccountNumberFocus(hasFocus: Boolean) {
        // For example, 1234567 (7 digits) is refused on blur, but an empty field is not, so an
        // untouched form shows no error.
        val refused = !hasFocus && accountNumber.isNotEmpty() && accountNumber.length < 8
        accountNumberError.value = refused
        accountNumberBackground.value = background(hasFocus, refused)
    }

    /** A whole IFSC (11 characters) is looked up at once. */
    fun onIfscChanged(text: String) {
        // The code is uppercased before the lookup, and resetting the found flag and the error
        // here keeps pay disabled until the new code's details arrive.
        ifsc = text.uppercase()
        ifscFound = false
        ifscError.value = null
        // Only exactly 11 characters start a request, and the keyboard hides while it runs; a 10-
        // or 12-character code only updates pay.
        if (ifsc.length == 11) {
            ifscLoader.value = true
            keyboard.value = false
            SdkUiInitializer.apiLayer?.fetchIFSCDetails(ifsc, this)
        }
        update()
    }

    override fun onIFSCDetailsReceived(ifscDetails: IFSCDetails) {
        ifscLoader.value = false
        ifscFound = true
        // Empty parts are dropped, so bank X with an empty branch shows just X.
        ifscBank.value = listOf(ifscDetails.bank, ifscDetails.branch).filter { it.isNotEmpty() }.joinToString(", ")
        update()
    }

    /**
     * ifscFound is already false from onIfscChanged, so pay stays disabled without calling update.
     */
    override fun onError(errorResponse: ErrorResponse) {
        ifscLoader.value = false
        ifscError.value = getApplication<Application>().getString(StringIds.payu_invalid_ifsc_code)
    }

    override fun showProgressDialog(showDialog: Boolean) {
    }

    fun onHolderChanged(text: String) {
        holder = text
        update()
    }

    fun onHolderFocus(hasFocus: Boolean) {
        // A blank name shows the error box on blur, and with focus the field is highlighted.
        holderBackground.value = background(hasFocus, !hasFocus && holder.isBlank())
    }

    fun onAccountTypeClicked() {
        keyboard.value = false
        accountTypeBackground.value = DrawableIds.payu_rounded_corner_image_for_edittext_highlighted
        accountTypeSheet.value = LayoutIds.account_type_bottom_sheet_layout
    }

    fun onAccountTypeSelected(type: PayUBeneficiaryAccountType) {
        accountType = type
        dismissSheet.value = true
        accountTypeBackground.value = DrawableIds.payu_rounded_corner_image_for_edittext
        update()
    }

    fun onVerificationModeClicked() {
        keyboard.value = false
        verificationModeBackground.value = DrawableIds.payu_rounded_corner_image_for_edittext_highlighted
        verificationModeSheet.value = LayoutIds.mode_of_verification_type_bottom_sheet_layout
    }

    /** DEBIT_CARD or NET_BANKING. */
    fun onVerificationModeSelected(mode: String) {
        verificationMode = mode
        // Any mode other than DEBIT_CARD is labeled as net banking.
        verificationModeText.value = getApplication<Application>().getString(
            if (mode == "DEBIT_CARD") StringIds.payu_debit_card else StringIds.payu_net_banking)
        dismissSheet.value = true
        verificationModeBackground.value = DrawableIds.payu_rounded_corner_image_for_edittext
        update()
    }

    /** The standing instruction debits this account: the payment is made again with it. */
    fun onPayClicked() {
        val apiLayer = SdkUiInitializer.apiLayer ?: return
        // accountType must already be set, which payEnabled requires. Without SI params no
        // beneficiary is attached, yet the payment is still made.
        apiLayer.payUPaymentParams?.payUSIParams?.beneficiaryDetail = PayUBeneficiaryDetail.Builder()
            .setBeneficiaryName(holder.trim()).setBeneficiaryAccountNumber(accountNumber).setBeneficiaryIfsc(ifsc)
            .setBeneficiaryAccountType(accountType!!).setVerificationMode(verificationMode ?: "").build()
        // The amount includes the option's additional charge and GST as ChargeCalculator computes
        // them.
        apiLayer.makePayment(paymentModel, ImageLoaderUtils.ChargeCalculator.calculate(getApplication(), option.additionalCharge, option.gst))
    }

    private fun update() {
        // For example, a 9-digit number, a found IFSC, a name and a type enable pay when the bank
        // has no modes; otherwise a chosen mode is also needed.
        payEnabled.value = accountNumber.length >= 8 && ifscFound && holder.isNotBlank() && accountType != null &&
            (modes.isEmpty() || verificationMode != null)
    }

    private fun background(hasFocus: Boolean, refused: Boolean) = when {
        // An error takes precedence over focus.
        refused -> DrawableIds.payu_rounded_corner_image_error_box
        hasFocus -> DrawableIds.payu_rounded_corner_image_for_edittext_highlighted
        else -> DrawableIds.payu_rounded_corner_image_for_edittext
    }
}
