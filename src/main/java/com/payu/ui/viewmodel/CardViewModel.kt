package com.payu.ui.viewmodel

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.listeners.OnCardBinInfoListener
import com.payu.base.models.CardBinInfo
import com.payu.base.models.CardOption
import com.payu.base.models.CardScheme
import com.payu.base.models.CardType
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.models.AlertModel
import com.payu.ui.model.utils.ImageLoaderUtils
import java.util.Calendar

/**
 * The card form: the number (its scheme, type and charges from the api layer's BIN info, its
 * length and checksum), the expiry (MM/YY, not past), the CVV (four digits for Amex, else three)
 * and the name; the pay button is enabled once all are valid, and pays with the card through the
 * api layer.
 */
open class CardViewModel(application: Application, data: Map<String, Any?>) : AndroidViewModel(application), OnCardBinInfoListener {
    /**
     * Every card payment starts from this option; the number, expiry, CVV and BIN info are written
     * onto it as they are typed or arrive.
     */
    @JvmField var cardOption = CardOption().apply { paymentType = PaymentType.CARD }
    val cardSeparator = " "
    @JvmField var bankDown = false
    @JvmField var saveCardEnabled = false

    var cardNumberInput = ""
    var expiryInput = ""
    var cvvInput = ""
    var cardNumberValid = false
    var expiryValid = false
    var cvvValid = false
    var nameValid = false
    var expiryFocused = false
    var cvvFocused = false
    private var bin: String? = null
    private var cvvLength = 3

    /** The scheme from the BIN info (none: the placeholder image). */
    @JvmField val cardScheme = MutableLiveData<CardScheme?>()
    /** The card's additional charge and its GST, for the amount shown. */
    @JvmField val additionalCharge = MutableLiveData<Double?>()
    @JvmField val gst = MutableLiveData<Double?>()
    /** The card number field's length (separators included) and the CVV field's. */
    @JvmField val cardNumberMaxLength = MutableLiveData<Int>()
    @JvmField val cvvMaxLength = MutableLiveData<Int>()
    @JvmField val cardNumberError = MutableLiveData<String?>()
    @JvmField val offer = MutableLiveData<String>()
    @JvmField val siSummary = MutableLiveData<String>()
    @JvmField val expiryError = MutableLiveData<String?>()
    @JvmField val cvvError = MutableLiveData<String?>()
    /** Whether the card may be saved (a known user); with the bank down this also tells so. */
    @JvmField val saveCardAllowed = MutableLiveData<Boolean>()
    @JvmField val highlight = MutableLiveData<Boolean>()
    @JvmField val expiryHighlight = MutableLiveData<Boolean>()
    @JvmField val cvvHighlight = MutableLiveData<Boolean>()
    /** The pay button is enabled. */
    @JvmField val payEnabled = MutableLiveData<Boolean>()
    @JvmField val clearText = MutableLiveData<Boolean>()
    @JvmField val offerColor = MutableLiveData<Int>()
    @JvmField val tooltipVisible = MutableLiveData<Boolean>()
    @JvmField val alerts = MutableLiveData<AlertModel>()
    @JvmField val cvvAlert = MutableLiveData<AlertModel>()
    @JvmField val inputChanged = MutableLiveData<Boolean>()
    /** The EMI plan selector. */
    @JvmField val emiTenuresVisible = MutableLiveData<Boolean>()
    @JvmField val cardNumberLabel = MutableLiveData<String>()
    @JvmField val cardCategory = MutableLiveData<String?>()
    @JvmField val cardType = MutableLiveData<CardType?>()
    /** The SI consent. */
    @JvmField val consentVisible = MutableLiveData<Boolean>()
    /** The name on card field. */
    @JvmField val nameOnCardVisible = MutableLiveData<Boolean>()
    @JvmField val progress = MutableLiveData<Boolean>()
    /** The EMI footer: its visibility, icon and name. */
    @JvmField val emiFooterVisible = MutableLiveData<Boolean>()
    @JvmField val emiIcon = MutableLiveData<Bitmap?>()
    @JvmField val emiName = MutableLiveData<String?>()

    init {
        val params = SdkUiInitializer.apiLayer?.payUPaymentParams
        emiTenuresVisible.value = false
        consentVisible.value = params?.payUSIParams != null
        saveCardAllowed.value = params?.userCredential != null
        payEnabled.value = false
        // With no scheme yet the limits are the widest: a three-digit CVV and a field of 23
        // characters (19 digits and 4 separators).
        setLimits(null)
    }

    protected fun getString(id: Int, vararg args: Any?): String = getApplication<Application>().getString(id, *args)

    /** The number as typed: its BIN info is asked for once its first six digits change. */
    fun updateCardNumber() {
        // The field shows separators between digit groups, but the option, the BIN lookup and the
        // checks take digits only.
        val number = cardNumberInput.replace(cardSeparator, "")
        cardOption.cardNumber = number
        // Below six digits there is no BIN. The scheme, its info and the limits reset only once,
        // when a BIN had been set.
        if (number.length < 6) {
            if (bin != null) {
                bin = null
                cardOption.cardBinInfo = null
                cardScheme.value = null
                setLimits(null)
            }
        } else if (number.substring(0, 6) != bin) {
            bin = number.substring(0, 6)
            SdkUiInitializer.apiLayer?.getCardBinInfo(number, this)
        }
        validateCardNumber()
    }

    override fun onCardBinInfo(cardBinInfo: CardBinInfo?) {
        // A null reply changes nothing; the scheme and limits stay as they were.
        val info = cardBinInfo ?: return
        cardOption.cardBinInfo = info
        cardOption.additionalCharge = info.additionalCharge
        cardOption.gst = info.gst
        bankDown = info.isBankDown
        cardScheme.value = info.cardScheme
        cardType.value = info.cardType
        cardCategory.value = info.cardCategory
        additionalCharge.value = info.additionalCharge
        gst.value = info.gst
        // Once BIN info arrives, saving follows saveCardEnabled instead of whether the user has a
        // credential.
        saveCardAllowed.value = saveCardEnabled
        setLimits(info.cardScheme)
        // The new scheme changes the allowed number length and CVV length, so both are checked
        // again against what is already typed.
        validateCardNumber()
        validateCvv()
    }

    override fun onError(errorResponse: ErrorResponse) {
        cardNumberError.value = errorResponse.errorMessage
    }

    override fun showProgressDialog(showDialog: Boolean) {
        progress.value = showDialog
    }

    private fun setLimits(scheme: CardScheme?) {
        // Amex takes a four-digit CVV; every other scheme, and none, takes three.
        cvvLength = if (scheme == CardScheme.AMEX) 4 else 3
        cvvMaxLength.value = cvvLength
        val digits = numberLengths(scheme).last
        // The field length is the digits plus separators. Amex 15 + 2 = 17 (4-6-5 grouping); Visa
        // 16 + 15/4 = 19; Diners 14 + 13/4 = 17; unknown 19 + 18/4 = 23.
        cardNumberMaxLength.value = digits + (if (scheme == CardScheme.AMEX) 2 else (digits - 1) / 4)
    }

    /**
     * A range is a valid length. Known schemes allow one length; an unknown or missing scheme
     * accepts 12 to 19 digits.
     */
    private fun numberLengths(scheme: CardScheme?): IntRange = when (scheme) {
        CardScheme.AMEX -> 15..15
        CardScheme.DINR -> 14..14
        CardScheme.VISA, CardScheme.MAST, CardScheme.RUPAY, CardScheme.RUPAYCC, CardScheme.JCB -> 16..16
        else -> 12..19
    }

    private fun validateCardNumber() {
        val number = cardOption.cardNumber.orEmpty()
        // The length test runs first, so the checksum never sees a short number. The checksum uses
        // digitToInt, which throws on any character that is not a digit, so only digits may reach
        // it.
        cardNumberValid = number.length in numberLengths(cardOption.cardBinInfo?.cardScheme) && luhn(number)
        if (cardNumberValid) {
            // The error is cleared here but never set, so a wrong number shows its error only
            // through checkCardNumber, on leaving the field.
            cardNumberError.value = null
            nameOnCardVisible.value = true
        }
        updatePayState()
    }

    /**
     * Luhn checksum over the digits from the right. "79927398713" sums to 70, a multiple of 10, so
     * it passes.
     */
    private fun luhn(number: String): Boolean = number.reversed().mapIndexed { i, c ->
        val d = c.digitToInt()
        // Every second digit from the right is doubled, and 9 is taken off results of 10 to 18: 8
        // gives 16, which counts as 7.
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

    /** Shows the number's error, if it has one. */
    fun checkCardNumber() {
        cardNumberError.value = if (cardNumberValid) null else getString(StringIds.payu_invalid_card_number)
    }

    /** The number field highlights with focus; leaving it shows its error, if any. */
    fun applyFocusState(hasFocus: Boolean) {
        if (hasFocus) highlight.value = true
        else if (cardOption.cardNumber.isNullOrEmpty()) cardNumberError.value = null
        else checkCardNumber()
    }

    /** MM/YY with a month 01 to 12, this month or later; a complete one that fails shows the error. */
    fun validateExpiry() {
        // Only a complete "MM/YY" matches. Partial input gives no match, so it shows no error and
        // is not valid.
        val match = Regex("(\\d\\d)/(\\d\\d)").matchEntire(expiryInput)
        val month = match?.groupValues?.get(1)?.toInt() ?: 0
        // A two-digit year is read as 20YY.
        val year = 2000 + (match?.groupValues?.get(2)?.toInt() ?: 0)
        val now = Calendar.getInstance()
        // Both sides count months from year zero. Calendar.MONTH is 0-based, hence the + 1, so a
        // card expiring this month is still valid.
        expiryValid = month in 1..12 && year * 12 + month >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
        if (expiryValid) {
            // A valid expiry implies a match, since a missing match gives month 0, which fails.
            cardOption.expiryMonth = match!!.groupValues[1]
            cardOption.expiryYear = year.toString()
            expiryError.value = null
        } else if (match != null) {
            expiryError.value = getString(StringIds.payu_invalid_expiry)
        }
        updatePayState()
    }

    fun validateCvv() {
        // The length must equal the current scheme's CVV length, so a three-digit CVV becomes
        // invalid once the BIN reply says Amex.
        cvvValid = cvvInput.length == cvvLength && cvvInput.all { it.isDigit() }
        // The CVV is stored even when invalid; the pay button stays off until it is valid.
        cardOption.cvv = cvvInput
        if (cvvValid) cvvError.value = null
        updatePayState()
    }

    fun validateName() = updatePayState()

    /** The CVV tooltip, with the picture for the card's scheme. */
    fun showCvvHelp() {
        tooltipVisible.value = true
        cvvAlert.value = AlertModel(getString(StringIds.payu_what_is_cvv), getString(StringIds.payu_the_card_verification_value),
            if (cardOption.cardBinInfo?.cardScheme == CardScheme.AMEX) DrawableIds.payu_tt_amex_cvv else DrawableIds.payu_tt_cvv)
    }

    protected fun updatePayState() {
        payEnabled.value = canPay()
    }

    open fun canPay() = cardNumberValid && expiryValid && cvvValid && nameValid

    /**
     * A plain card payment carries no payment state.
     */
    open fun submit() = pay(cardOption, null)

    protected fun pay(option: PaymentOption, state: PaymentState?) {
        val paymentModel = PaymentModel()
        paymentModel.paymentOption = option
        paymentModel.paymentFlowState = PaymentFlowState().apply { paymentState = state }
        // The charge shown to the payment is computed from the option's own additional charge and
        // GST.
        SdkUiInitializer.apiLayer?.makePayment(paymentModel,
            ImageLoaderUtils.ChargeCalculator.calculate(getApplication(), option.additionalCharge, option.gst))
    }
}
