/*
 * Holds the state of a screen that takes a phone number, or a UPI ID in the VPA payment state, for
 * a wallet or UPI option. Typing goes through onTextChanged, which compares the field's text with
 * the last verified value and sets the Verify, tick and Pay states from that. verifyNumber checks
 * the format locally and asks the api layer for eligibility with this object as listener.
 * eligibilityDetails records the verified text and replays onTextChanged. onPayClicked writes the
 * number into the option and hands a new PaymentModel to makePayment.
 */
package com.payu.ui.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.text.InputType
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.ApiResponse
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.UPIOption
import com.payu.base.models.WalletOption
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.utils.ImageLoaderUtils

/**
 * The wallet/UPI screen's state: the option's name and image, the phone number (a UPI ID for the
 * VPA state) typed or picked from the phone's hint, its check and its verification through the api
 * layer, then the payment with it through the api layer.
 */
class PaymentViewModel(application: Application, data: Map<String, Any?>) : AndroidViewModel(application), VerifyServiceListener {
    @JvmField val title = MutableLiveData<String?>()
    @JvmField val walletName = MutableLiveData<String?>()
    /** The verification's message, its colour and whether it shows. */
    @JvmField val contentText = MutableLiveData<String?>()
    @JvmField val messageColor = MutableLiveData<Int>()
    @JvmField val messageVisible = MutableLiveData<Boolean>()
    @JvmField val footerVisibility = MutableLiveData<Boolean>()
    @JvmField val bitmap = MutableLiveData<Bitmap>()
    @JvmField val inputType = MutableLiveData<Int>()
    /** Pay, once the number is verified. */
    @JvmField val payEnabled = MutableLiveData<Boolean>()
    /** Verify, while there is a number that is not verified yet. */
    @JvmField val verifyEnabled = MutableLiveData<Boolean>()
    @JvmField val progressBar = MutableLiveData<Boolean>()
    @JvmField val labelVisible = MutableLiveData<Boolean>()
    @JvmField val showPhoneHint = MutableLiveData<Boolean>()
    @JvmField val tickVisibility = MutableLiveData<Boolean>()
    @JvmField val label = MutableLiveData<String>()
    /** True shakes the field: the number was refused. */
    @JvmField val shake = MutableLiveData<Boolean>()
    /** True hides the keyboard. */
    @JvmField val hideKeyboard = MutableLiveData<Boolean>()
    @JvmField val fieldText = MutableLiveData<String>()
    /** The field's background: focused, not, or refused. */
    @JvmField val fieldBackground = MutableLiveData<Int>()
    @JvmField val maxLength = MutableLiveData<Int>()
    /** The SI consent and summary. */
    @JvmField val consentVisible = MutableLiveData<Boolean>()
    @JvmField val banner = MutableLiveData<String?>()

    /**
     * Without a "paymentModel" entry the option is null, the footer is hidden and withNumber
     * yields null, so no api call is made.
     */
    private val paymentModel = data["paymentModel"] as PaymentModel?
    @JvmField var paymentOption: PaymentOption? = paymentModel?.paymentOption
    /**
     * The VPA state switches the label, input type, length limit, format check and refusal text
     * from phone number to UPI ID.
     */
    private val isVpa = paymentModel?.paymentFlowState?.paymentState == PaymentState.VPA
    @JvmField var isHintPickerOpen = false
    /**
     * Set on the first hint request, so the phone hint is shown at most once per view model.
     */
    @JvmField var isHintRequested = false
    /**
     * The field's latest text; eligibilityDetails marks this text as verified when the answer
     * arrives.
     */
    private var text = ""
    /**
     * The last text the api accepted; null until one is.
     */
    private var verified: String? = null

    init {
        title.value = paymentOption?.bankName
        walletName.value = paymentOption?.bankName
        footerVisibility.value = paymentOption != null
        label.value = application.getString(if (isVpa) StringIds.payu_upi_id else StringIds.payu_phone_number)
        labelVisible.value = true
        inputType.value = if (isVpa) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS else InputType.TYPE_CLASS_PHONE
        // A UPI ID may have 50 characters; a phone number has 10 digits, matching takeLast(10) and
        // the ten-digit pattern below.
        maxLength.value = if (isVpa) 50 else 10
        payEnabled.value = false
        verifyEnabled.value = false
        val summary = ActivityViewModel.siSummary(application)
        // siSummary gives null when there is no SI, which hides the consent row and the banner.
        consentVisible.value = summary != null
        banner.value = summary
        paymentOption?.let { option ->
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(ImageParam(option, false, ImageLoaderUtils.defaultImage(option.paymentType)),
                object : OnFetchImageListener {
                    override fun onImageGenerated(result: Bitmap) {
                        bitmap.value = result
                    }
                })
        }
    }

    /** A focused empty phone field asks the phone for its number, once. */
    fun refresh(hasFocus: Boolean) {
        fieldBackground.value = if (hasFocus) DrawableIds.payu_rounded_corner_image_for_edittext_highlighted else DrawableIds.payu_rounded_corner_image_for_edittext
        // Only an empty phone field that gains focus asks, and only before any earlier request.
        if (hasFocus && !isVpa && !isHintRequested && text.isEmpty()) {
            isHintRequested = true
            showPhoneHint.value = true
        }
    }

    /** The number the user picked in the hint: its last ten digits. */
    fun onPhoneNumberSelected(phoneNumber: String) {
        // Example: "+91 98765 43210" keeps its digits "919876543210", and the last ten give
        // "9876543210".
        fieldText.value = phoneNumber.filter { it.isDigit() }.takeLast(10)
    }

    fun onTextChanged(text: String) {
        this.text = text
        // Example: after "9876543210" is verified, deleting a digit turns the tick and Pay off and
        // Verify on; typing it back restores them with no new call.
        val isVerified = text == verified
        verifyEnabled.value = text.isNotEmpty() && !isVerified
        tickVisibility.value = isVerified
        payEnabled.value = isVerified
        if (!isVerified) messageVisible.value = false
    }

    fun verifyNumber(text: String) {
        hideKeyboard.value = true
        // A UPI ID is word characters, dots or hyphens, then "@" and letters only, so
        // "name.1@okbank" passes and "name@bank1" fails; a phone number is ten digits starting
        // with 6 to 9.
        val valid = if (isVpa) text.matches(Regex("[\\w.-]+@[a-zA-Z]+")) else text.matches(Regex("[6-9]\\d{9}"))
        if (!valid) {
            refuse(getApplication<Application>().getString(if (isVpa) StringIds.payu_invalid_vpa else StringIds.payu_invalid_mobile_number))
            return
        }
        // Verify stays disabled and the spinner shows until eligibilityDetails answers.
        verifyEnabled.value = false
        progressBar.value = true
        SdkUiInitializer.apiLayer?.verifyEligibilityAPI(withNumber(text) ?: return, this)
    }

    override fun eligibilityDetails(apiResponse: ApiResponse) {
        progressBar.value = false
        // The status may be null, which counts as a failure.
        if (apiResponse.status == true) {
            // verified must be set before onTextChanged runs, or it would still see an unverified
            // text.
            verified = text
            onTextChanged(text)
            message(apiResponse.successMessage, ColorIds.payu_color_36b37e)
        } else {
            // A refusal enables Verify again so the same text can be retried.
            verifyEnabled.value = true
            refuse(apiResponse.errorMessage)
        }
    }

    fun onPayClicked(text: String) {
        hideKeyboard.value = true
        val option = withNumber(text) ?: return
        // A fresh model carries the updated option together with the screen's original flow state.
        val model = PaymentModel()
        model.paymentOption = option
        model.paymentFlowState = paymentModel?.paymentFlowState
        SdkUiInitializer.apiLayer?.makePayment(model,
            ImageLoaderUtils.ChargeCalculator.calculate(getApplication(), option.additionalCharge, option.gst))
    }

    private fun withNumber(text: String): PaymentOption? = paymentOption?.also { option ->
        (option as? WalletOption)?.phoneNumber = text
        (option as? UPIOption)?.vpa = text
    }

    private fun refuse(message: String?) {
        message(message, ColorIds.payu_color_de350b)
        fieldBackground.value = DrawableIds.payu_rounded_corner_image_error_box
        shake.value = true
    }

    private fun message(message: String?, color: Int) {
        contentText.value = message
        messageColor.value = color
        // A null or empty message hides the message row.
        messageVisible.value = !message.isNullOrEmpty()
    }
}
