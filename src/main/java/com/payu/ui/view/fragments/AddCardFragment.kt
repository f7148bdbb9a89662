/*
 * Shows a card-entry form for paying by card, either a plain card or a card with EMI tenures, and
 * connects its inputs to a view model. onCreate reads the EMI list and payment state from the
 * arguments. onCreateView binds the views, picks the view model subtype, attaches text watchers
 * and registers LiveData observers. After that, each edit goes from a watcher to onItemSelected,
 * and each focus change goes to onFocusChange. Both update the view model, whose LiveData values
 * reach the observers that redraw the form. The pay button ends in submitCard, which checks
 * connectivity before calling submit on the view model.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.managers.NetworkStateManager
import com.payu.ui.model.managers.NetworkStateManager.ConnectivityReceiver
import com.payu.ui.model.models.AlertModel
import com.payu.ui.model.utils.AnalyticsHelper
import com.payu.ui.model.utils.ImageLoaderUtils
import com.payu.ui.model.widgets.EmiTenureSheet
import com.payu.ui.model.widgets.MonitoringEditText
import com.payu.ui.view.CardTextWatcher
import com.payu.ui.viewmodel.ActivityViewModel
import com.payu.ui.viewmodel.CardViewModel
import com.payu.ui.viewmodel.EmiCardViewModel
import com.payu.ui.viewmodel.EmiViewModel
import com.payu.ui.viewmodel.ViewModelFactory
import java.util.regex.Pattern

/**
 * The fragment is its own listener for clicks, focus, the save-card switch, the EMI sheet, the
 * monitored card field and the text watchers. Each callback branches on the view id it receives,
 * and ids it does not list are ignored.
 */
class AddCardFragment : Fragment(),
    CardFormListener,
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener,
    View.OnFocusChangeListener,
    EmiTenureSheet.SheetDismissListener,
    MonitoringEditText.MonitorListener {
    @JvmField
    var emiTenureSheet: EmiTenureSheet? = null
    @JvmField
    var emiInstallmentLayout: RelativeLayout? = null
    @JvmField
    var emiTenuresLayout: RelativeLayout? = null
    /**
     * The EMI tenures from the "emiList" argument. When this is null or empty, the plain card form
     * and a CardViewModel are used.
     */
    @JvmField
    var emiOptions: ArrayList<PaymentOption>? = null
    /**
     * The state from the "paymentState" argument. It matters only when emiOptions is not empty,
     * where FULL_CARD_DETAILS chooses EmiViewModel.
     */
    @JvmField
    var paymentState: PaymentState? = null
    @JvmField
    var activityScrollView: NestedScrollView? = null
    @JvmField
    var cardNumberEdit: MonitoringEditText? = null
    @JvmField
    var bajajCardNumberEdit: EditText? = null
    @JvmField
    var addCardLayout: LinearLayout? = null
    @JvmField
    var nameOnCardLayout: LinearLayout? = null
    @JvmField
    var addCardScrollView: NestedScrollView? = null
    @JvmField
    var cvvLayout: RelativeLayout? = null
    /**
     * onDestroy removes this listener from addCardLayout's view tree observer, but only when it is
     * not null.
     */
    @JvmField
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    @JvmField
    var offerText: TextView? = null
    @JvmField
    var addNewCardTitle: TextView? = null
    @JvmField
    var payButton: Button? = null
    @JvmField
    var transparentView: View? = null
    @JvmField
    var cardNumberWatcher: CardTextWatcher? = null
    @JvmField
    var expiryWatcher: CardTextWatcher? = null
    @JvmField
    var cvvWatcher: CardTextWatcher? = null
    @JvmField
    var consentText: TextView? = null
    @JvmField
    var cvvEdit: EditText? = null
    @JvmField
    var nameOnCardWatcher: CardTextWatcher? = null
    @JvmField
    var bajajCardWatcher: CardTextWatcher? = null
    @JvmField
    var mobileNumberWatcher: CardTextWatcher? = null
    @JvmField
    var saveCardSwitch: SwitchCompat? = null
    @JvmField
    var cvvTooltipIcon: ImageView? = null
    @JvmField
    var issuerImage: ImageView? = null
    @JvmField
    var expiryEdit: EditText? = null
    @JvmField
    var nameOnCardEdit: EditText? = null
    @JvmField
    var expiryErrorText: TextView? = null
    @JvmField
    var cvvErrorText: TextView? = null
    @JvmField
    var mobileNumberError: TextView? = null
    /**
     * Declared as CardViewModel but may hold an EmiViewModel or an EmiCardViewModel. The many
     * `as?` casts below use that subtype and skip the call when it does not match.
     */
    @JvmField
    var viewModel: CardViewModel? = null
    /**
     * Scoped to the host activity in onCreateView, so the instance is shared with anything else in
     * that activity that asks for ActivityViewModel.
     */
    @JvmField
    var activityViewModel: ActivityViewModel? = null
    @JvmField
    var cardNumberLayout: RelativeLayout? = null
    @JvmField
    var cvvExpiryLayout: LinearLayout? = null
    @JvmField
    var expiryLayout: RelativeLayout? = null
    @JvmField
    var expiryTooltipIcon: ImageView? = null
    @JvmField
    var mobileNumberLayout: RelativeLayout? = null
    /**
     * Set when the save-card switch is turned off. onCheckedChanged reads it, so the "will be
     * saved" notice appears only when the switch is turned back on after having been off.
     */
    @JvmField
    var saveCardDisabled = false
    @JvmField
    var cardNumberLabel: TextView? = null
    @JvmField
    var mobileNumberLabel: TextView? = null
    @JvmField
    var mobileNumberEdit: EditText? = null
    @JvmField
    var additionalCharge: Double? = 0.0
    /**
     * The no-internet prompt on card-number focus is shown only while this is true. It starts
     * false.
     */
    @JvmField
    var connectivityCheckPending = false
    @JvmField
    var selectInstallmentText: TextView? = null
    @JvmField
    var emiInterestText: TextView? = null
    @JvmField
    var cardFlagPending = false
    /**
     * Passed to the card-number CardTextWatcher together with the view model's cardSeparator.
     */
    @JvmField
    val cardGroupSize = 5
    /**
     * Passed to the expiry CardTextWatcher together with expirySeparator.
     */
    @JvmField
    val expiryGroupSize = 3
    @JvmField
    val expirySeparator = '/'

    @JvmField
    var footerEmiName: TextView? = null

    /**
     * The delay in milliseconds before SoftInputRunnable runs after a focus request.
     */
    @JvmField
    val focusDelayMillis: Long = 500

    /**
     * Puts focus on the given field and tells the view model about it, then opens the keyboard
     * later. A null view only skips the focus request; the runnable is still posted.
     */
    fun requestFocusAndScroll(view: View?) {
        view?.requestFocus()
        viewModel?.applyFocusState(true)

        // The keyboard opens 500 ms after the focus request, on the looper of the calling thread, so
        // that the layout has time to settle first. The runnable holds this fragment until it
        // runs.
        Handler().postDelayed(SoftInputRunnable(this, view), focusDelayMillis)
    }

    @JvmField
    var selectEmiInstallmentText: TextView? = null
    @JvmField
    var emiIcon: ImageView?=null
    @JvmField
    var emiFooterLayout: LinearLayout? = null
    @JvmField
    var siSummaryTitle: TextView? = null
    @JvmField
    var siSummaryTitleLayout: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are optional. The `as?` cast leaves paymentState null when the key is missing
        // or holds another type, and a null state falls into the EmiCardViewModel branch below.
        val bundle = arguments
        if (bundle != null) {
            emiOptions = bundle.getParcelableArrayList("emiList")
            paymentState = bundle["paymentState"] as? PaymentState
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every findViewById below must run before the listeners, watchers and observers are
        // attached, because those read these fields.
        val view = inflater.inflate(LayoutIds.add_card_layout, container, false)
        consentText = view.findViewById(ViewIds.tv_consent_text)
        cardNumberEdit = view.findViewById(ViewIds.et_add_card)
        bajajCardNumberEdit = view.findViewById(ViewIds.et_bajaj_card_no)
        cardNumberLayout = view.findViewById(ViewIds.rlCardNumber)
        cvvLayout = view.findViewById(ViewIds.rlCvv)
        expiryEdit = view.findViewById(ViewIds.etExpiry)
        nameOnCardEdit = view.findViewById(ViewIds.etNameOnCard)
        expiryLayout = view.findViewById(ViewIds.rlExpiry)
        saveCardSwitch = view.findViewById(ViewIds.switchSaveCard)
        cvvEdit = view.findViewById(ViewIds.etCvv)
        cvvTooltipIcon = view.findViewById(ViewIds.ivToolTipCvv)
        issuerImage = view.findViewById(ViewIds.iv_issuer_image)
        expiryTooltipIcon = view.findViewById(ViewIds.ivToolTipExpiry)
        expiryErrorText = view.findViewById(ViewIds.tvErrorExpiry)
        cvvErrorText = view.findViewById(ViewIds.tvErrorCvv)
        offerText = view.findViewById(ViewIds.tvOfferText)
        addNewCardTitle = view.findViewById(ViewIds.tvAddNewCard)
        payButton  = view.findViewById(ViewIds.btnPay)
        transparentView  = view.findViewById(ViewIds.transparentView)
        addCardLayout  = view.findViewById(ViewIds.llAddCard)
        addCardScrollView  = view.findViewById(ViewIds.scrollViewAddCard)
        // Found in the activity's layout, not in this fragment's, so it is null when the host does
        // not have that view.
        activityScrollView = activity?.findViewById(ViewIds.scrollViewActivity)

        emiInstallmentLayout = view.findViewById(ViewIds.rlEmiInstallment)
        emiTenuresLayout = view.findViewById(ViewIds.rlEmiTenuresLayout)
        cardNumberLabel  = view.findViewById(ViewIds.tvCardNumberLabel)
        mobileNumberLabel  = view.findViewById(ViewIds.tvMobileNumberLabel)
        mobileNumberLayout  = view.findViewById(ViewIds.rlMobileNumber)
        cvvExpiryLayout  = view.findViewById(ViewIds.llCvvExpiry)
        mobileNumberError  = view.findViewById(ViewIds.tvMobileNumberError)
        mobileNumberEdit  = view.findViewById(ViewIds.etMobileNumber)
        val mobileNumber = SdkUiInitializer.apiLayer?.payUPaymentParams?.phone
        // A null phone from the payment params leaves the field empty, and later edits go through
        // mobileNumberWatcher.
        mobileNumberEdit?.setText(mobileNumber)  // prefill with phone number
        selectInstallmentText  = view.findViewById(ViewIds.tvSelectInstallment)
        emiInterestText  = view.findViewById(ViewIds.tvEmiInterest)
        nameOnCardLayout  = view.findViewById(ViewIds.llNameOnCard)
        mobileNumberProgress  = view.findViewById(ViewIds.pbMobileNumber)
        verifyErrorLayout  = view.findViewById(ViewIds.rlVerifyError)
        verifyErrorText  = view.findViewById(ViewIds.tvVerifyError)
        selectEmiInstallmentText = view.findViewById(ViewIds.tvSelectEmiInstallment)
         emiIcon = view.findViewById(ViewIds.ivEmiIcon)
         footerEmiName = view.findViewById(ViewIds.tvFooterEmiName)
        emiFooterLayout  = view.findViewById(ViewIds.llEMItFooter)
        siSummaryTitle = view.findViewById(ViewIds.tv_si_summary_title)
        siSummaryTitleLayout = view.findViewById(ViewIds.tv_si_summary_title_layout)

        transparentView?.setOnClickListener(this)
        payButton?.setOnClickListener(this)
        expiryTooltipIcon?.setOnClickListener(this)
        cvvTooltipIcon?.setOnClickListener(this)
        cardNumberEdit?.onFocusChangeListener = this
        mobileNumberEdit?.onFocusChangeListener = this
        bajajCardNumberEdit?.onFocusChangeListener = this
        cardNumberEdit?.setOnMonitorListener(this)
        expiryEdit?.onFocusChangeListener = this
        cvvEdit?.onFocusChangeListener = this
        // The switch is checked before its listener is attached, so this starting value does not
        // fire onCheckedChanged or show the save notice.
        saveCardSwitch?.isChecked = true
        saveCardSwitch?.setOnCheckedChangeListener(this)
        emiInstallmentLayout?.setOnClickListener(this)

        // Throws when the fragment has no activity. Otherwise the provider returns the activity's
        // existing ActivityViewModel or creates one.
        activityViewModel = activity?.let { ViewModelProvider(it).get(ActivityViewModel::class.java) }
            ?: throw Exception("Invalid Activity")

        val extra = HashMap<String, Any?>()
        // The view model type depends on the arguments. With no EMI list it is a plain
        // CardViewModel. An EMI list with FULL_CARD_DETAILS gives an EmiViewModel. An EMI list
        // with any other state, or none, gives an EmiCardViewModel that also receives the state.
        if (emiOptions == null || emiOptions!!.isEmpty()) {
            requestFocusAndScroll(cardNumberEdit)
            // ViewModelProvider scopes each view model to this fragment, so the factory and its
            // extra map are used only when no instance exists yet. A recreated view gets back the
            // instance it had before.
            viewModel = ViewModelProvider(
                this, ViewModelFactory(requireActivity().application, extra)
            )[CardViewModel::class.java]
        } else {
            when (paymentState) {
                PaymentState.FULL_CARD_DETAILS -> {
                    requestFocusAndScroll(cardNumberEdit)
                    extra["emiList"] = emiOptions
                    viewModel = ViewModelProvider(
                        this, ViewModelFactory(requireActivity().application, extra)
                    )[EmiViewModel::class.java]
                }

                else -> {
                    // The EMI list and the payment state go into the factory's map under the same
                    // keys that onCreate read from the arguments.
                    extra["emiList"] = emiOptions
                    extra["paymentState"] = paymentState
                    viewModel = ViewModelProvider(
                        this, ViewModelFactory(requireActivity().application, extra)
                    )[EmiCardViewModel::class.java]
                }
            }
        }

        // Matches the switch, which starts checked. From here on, onCheckedChanged keeps
        // shouldSaveCard in step with the switch.
        viewModel?.cardOption?.shouldSaveCard = true

        // The `!!` and the `[0]` need a view model whose cardSeparator is non-null and not empty;
        // otherwise this line throws while the view is being created.
        cardNumberWatcher = CardTextWatcher(
            cardNumberEdit, cardGroupSize, viewModel?.cardSeparator!![0], this
        )
        expiryWatcher = CardTextWatcher(expiryEdit, expiryGroupSize, expirySeparator, this)
        // Each watcher gets this fragment as its CardFormListener. The onItemSelected method below
        // branches on the same view ids as the fields wired here.
        cvvWatcher = CardTextWatcher(cvvEdit, 6, '\u0000', this)
        nameOnCardWatcher = CardTextWatcher(nameOnCardEdit, 6, '\u0000', this)
        mobileNumberWatcher = CardTextWatcher(mobileNumberEdit, 6, '\u0000', this)
        bajajCardWatcher = CardTextWatcher(bajajCardNumberEdit, 6, '\u0000', this)
        cardNumberEdit?.addTextChangedListener(cardNumberWatcher)
        expiryEdit?.addTextChangedListener(expiryWatcher)
        cvvEdit?.addTextChangedListener(cvvWatcher)
        nameOnCardEdit?.addTextChangedListener(nameOnCardWatcher)
        mobileNumberEdit?.addTextChangedListener(mobileNumberWatcher)
        bajajCardNumberEdit?.addTextChangedListener(bajajCardWatcher)

        // Observers are tied to the view's lifecycle, so a view made again from the back stack
        // has one set of them.
        viewModel?.cardScheme?.observe(viewLifecycleOwner, CardSchemeObserver(this))
        viewModel?.additionalCharge?.observe(viewLifecycleOwner, AdditionalChargeObserver(this))
        viewModel?.gst?.observe(viewLifecycleOwner, GstObserver(this))
        viewModel?.cardNumberMaxLength?.observe(viewLifecycleOwner, CardNumberLengthObserver(this))
        viewModel?.cvvMaxLength?.observe(viewLifecycleOwner, CvvLengthObserver(this))
        viewModel?.cardNumberError?.observe(viewLifecycleOwner, CardNumberErrorObserver(this))
        viewModel?.offer?.observe(viewLifecycleOwner, CardOfferObserver(this))
        viewModel?.siSummary?.observe(viewLifecycleOwner, CardSiSummaryObserver(this))
        viewModel?.expiryError?.observe(viewLifecycleOwner, ExpiryErrorObserver(this))
        viewModel?.cvvError?.observe(viewLifecycleOwner, CvvErrorObserver(this))
        viewModel?.saveCardAllowed?.observe(viewLifecycleOwner, SaveCardAllowedObserver(this))
        viewModel?.highlight?.observe(viewLifecycleOwner, CardNumberHighlightObserver(this))
        viewModel?.expiryHighlight?.observe(viewLifecycleOwner, ExpiryHighlightObserver(this))
        viewModel?.cvvHighlight?.observe(viewLifecycleOwner, CvvHighlightObserver(this))
        viewModel?.payEnabled?.observe(viewLifecycleOwner, CardPayButtonObserver(this))
        viewModel?.clearText?.observe(viewLifecycleOwner, EditTextClearObserver(this))
        viewModel?.offerColor?.observe(viewLifecycleOwner, OfferColorObserver(this))
        viewModel?.tooltipVisible?.observe(viewLifecycleOwner, TooltipObserver(this))
        viewModel?.alerts?.observe(viewLifecycleOwner, ImageLoadObserver(this))
        viewModel?.cvvAlert?.observe(viewLifecycleOwner, CvvAlertObserver(this))
        viewModel?.inputChanged?.observe(viewLifecycleOwner, WidgetActionObserver.instance)
        viewModel?.emiTenuresVisible?.observe(viewLifecycleOwner, EmiTenuresVisibilityObserver(this))
        viewModel?.cardNumberLabel?.observe(viewLifecycleOwner, CardNumberLabelObserver(this))
        // EMI-only LiveData is observed through casts. For a plain CardViewModel each cast yields
        // null and the observe call is skipped.
        val emiVM = viewModel as? EmiViewModel
        emiVM?.emiLayoutId?.observe(viewLifecycleOwner, LayoutSheetObserver(this))
        val emi = viewModel as? EmiViewModel
        emi?.emiClose?.observe(viewLifecycleOwner, EmiCloseObserver(this))
        val emi3 = viewModel as? EmiViewModel
        emi3?.emiCaption?.observe(viewLifecycleOwner, CaptionTextObserver(this))
        val emi2 = viewModel as? EmiViewModel
        emi2?.emiInterest?.observe(viewLifecycleOwner, EmiInterestObserver(this))
        val emi4 = viewModel as? EmiViewModel
        emi4?.emiInterestText?.observe(viewLifecycleOwner, EmiInterestTextObserver(this))
        val emi5 = viewModel as? EmiViewModel
        emi5?.emiHighlight?.observe(viewLifecycleOwner, EmiHighlightObserver(this))
        val emi9 = viewModel as? EmiViewModel
        emi9?.emiSheetVisible?.observe(viewLifecycleOwner, EmiSheetKeyboardObserver(this))
        viewModel?.cardCategory?.observe(viewLifecycleOwner, CardCategoryObserver(this))
        viewModel?.cardType?.observe(viewLifecycleOwner, CardTypeObserver(this))
        viewModel?.consentVisible?.observe(viewLifecycleOwner, CardConsentObserver(this))
        viewModel?.nameOnCardVisible?.observe(viewLifecycleOwner, FadeVisibilityObserver(this))
        viewModel?.progress?.observe(viewLifecycleOwner, ProgressDialogObserver(this))
        // Mobile-number, verification and card-title data are observed only when the view model is
        // an EmiCardViewModel.
        val emiCard = viewModel as? EmiCardViewModel
        emiCard?.mobileNumberVisibility?.observe(viewLifecycleOwner, MobileNumberVisibilityObserver(this))
        val emi6 = viewModel as? EmiCardViewModel
        emi6?.cvvExpiryHidden?.observe(viewLifecycleOwner, CvvExpiryHiddenObserver(this))
        val emi7 = viewModel as? EmiCardViewModel
        emi7?.mobileNumberLabel?.observe(viewLifecycleOwner, MobileNumberLabelObserver(this))
        (viewModel as? EmiCardViewModel)?.mobileNumberVisibility?.observe(viewLifecycleOwner, MobileNumberVisibilityObserver(this))
        val emi8 = viewModel as? EmiCardViewModel
        emi8?.mobileNumberError?.observe(viewLifecycleOwner, MobileNumberErrorObserver(this))
        val emiCard2 = viewModel as? EmiCardViewModel
        emiCard2?.mobileBackground?.observe(viewLifecycleOwner, MobileBackgroundObserver(this))
        (viewModel as? EmiCardViewModel)?.cardLabelText?.observe(viewLifecycleOwner, CardNumberLabelObserver(this))
        (viewModel as? EmiCardViewModel)?.verifyProgressVisible?.observe(viewLifecycleOwner, VerifyProgressObserver(this))
        (viewModel as? EmiCardViewModel)?.verifyError?.observe(viewLifecycleOwner, VerifyErrorObserver(this))
        val emiV2 = viewModel as? EmiViewModel
        emiV2?.emiOptions?.observe(viewLifecycleOwner, EmiOptionsObserver(this))
        val emiCard3 = viewModel as? EmiCardViewModel
        emiCard3?.cardTitle?.observe(viewLifecycleOwner, CardTitleObserver(this))
        (viewModel as? EmiCardViewModel)?.emiDetails?.observe(viewLifecycleOwner, EmiOptionsObserver(this))
        (viewModel as? EmiCardViewModel)?.cvvExpiryHidden?.observe(viewLifecycleOwner, CvvExpiryHiddenObserver(this))
        (viewModel as? EmiCardViewModel)?.emiFooterVisible?.observe(viewLifecycleOwner, EmiFooterVisibilityObserver(this))
        (viewModel as? EmiCardViewModel)?.siSummary?.observe(viewLifecycleOwner, CardSiSummaryObserver(this))
        viewModel?.emiIcon?.observe(viewLifecycleOwner, EmiIconObserver(this))
        viewModel?.emiFooterVisible?.observe(viewLifecycleOwner, EmiFooterVisibilityObserver(this))
        viewModel?.emiName?.observe(viewLifecycleOwner, EmiNameObserver(this))
        return view
    }

    /**
     * The layout listener is removed in onDestroy, not when the view is destroyed, and only if one
     * was stored in layoutListener.
     */
    override fun onDestroy() {
        super.onDestroy()
        val listener = layoutListener
        if (listener != null) {
            addCardLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
    }

    /**
     * Handles focus for the card, expiry, CVV, bajaj card and mobile fields. Gaining focus clears
     * or highlights the field. Losing focus validates it and publishes an error string or null for
     * the observers to show.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (view?.id) {
            ViewIds.et_add_card -> {
                // All three conditions must hold: focus gained, no connection, and
                // connectivityCheckPending set. Then a connectivity broadcast receiver is
                // registered on the application context, stored in NetworkStateManager, and the
                // no-internet prompt is shown.
                if (hasFocus && !ImageLoaderUtils.isConnected(context) && connectivityCheckPending) {
                    val applicationContext: Context? = requireContext().applicationContext
                    NetworkStateManager.connectivityReceiver = ConnectivityReceiver()
                    applicationContext?.registerReceiver(
                        NetworkStateManager.connectivityReceiver,
                        IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                    )
                    ImageLoaderUtils.showNoInternet(
                        resources.getString(StringIds.payu_no_internet_connection),
                        DrawableIds.payu_no_internet,
                        activity
                    )
                }
                // This runs on every focus change of the card field, whether or not the offline
                // prompt was shown.
                viewModel?.applyFocusState(hasFocus)
            }
            ViewIds.etExpiry -> {
                if (hasFocus) {
                    viewModel?.apply {
                        validateExpiry()
                        expiryFocused = true
                        // The field is highlighted only when there is no error. An existing error
                        // keeps the highlight off while the field has focus.
                        if (expiryError.getValue() == null) {  // Highlight expiry only if there's no expiry error
                            expiryHighlight.value = true
                        }
                    }
                } else {
                    // expiryFocused is cleared before validateExpiry runs, so the check sees the
                    // field as left. expiryValid then picks a null error or the invalid-expiry
                    // message.
                    viewModel?.apply {
                        expiryFocused = false
                        validateExpiry()
                        if (expiryValid) {
                            expiryError.setValue(null)
                        } else {
                            expiryError.setValue(resources.getString(StringIds.payu_invalid_expiry))
                        }
                    }
                }
            }
            ViewIds.etCvv -> {
                if (hasFocus) {
                    // This mirrors the expiry handling. The CVV layout is highlighted on focus only if
                    // no CVV error is pending.
                    viewModel?.apply {
                        validateCvv()
                        cvvFocused = true
                        if (cvvError.getValue() == null) {
                            cvvHighlight.value = true
                        }
                    }
                } else {
                    // Same order as for expiry: cvvFocused is cleared, then validateCvv sets
                    // cvvValid, which decides between a null error and the CVV error text.
                    viewModel?.apply {
                        cvvFocused = false
                        validateCvv()
                        if (cvvValid) {
                            cvvError.setValue(null)
                        } else {
                            cvvError.setValue(resources.getString(StringIds.payu_cvv_error))
                        }
                    }
                }
            }
            ViewIds.et_bajaj_card_no -> {
                // The bajaj card field is handled only by an EmiCardViewModel; with any other view
                // model the method returns here.
                val viewModel = viewModel as? EmiCardViewModel ?: return
                viewModel.apply {
                    if(hasFocus) {
                        cardNumberError.value = null
                        highlight.value = true
                    }else{
                        // On losing focus, an invalid number is passed to checkCardNumber, and a
                        // valid one clears the error and keeps the highlight on.
                        if (!cardNumberValid) {
                            checkCardNumber()
                        } else {
                            cardNumberError.value = null
                            highlight.value = true
                        }
                    }
                }
            }
            ViewIds.etMobileNumber -> {
                val emiCardViewModel = viewModel as? EmiCardViewModel ?: return
                emiCardViewModel.apply {
                    // The field text is read directly, not from the view model, and is checked on
                    // every focus change, whether focus is gained or lost.
                    val emiState = mobileNumberEdit?.text.toString()
                    val valid: Boolean
                    // The number must be exactly ten digits, and the first must be 6, 7, 8 or 9.
                    // For example, "9876543210" passes, while "5876543210" and the nine-digit
                    // "987654321" fail.
                    valid = if (emiState.isNotEmpty() && Pattern.compile("[6789][0-9]{9}?").matcher(emiState).matches()
                    ) true else false

                    mobileValid = valid
                    // Focus clears any error and shows the highlighted background. Losing focus
                    // shows the plain background when valid, or the red background with the
                    // invalid-number message.
                    if (hasFocus) {
                        mobileNumberError.value = null
                        mobileBackground.value = DrawableIds.payu_rounded_corner_image_for_edittext_highlighted
                    } else {
                        if(valid) {
                            mobileBackground.value = DrawableIds.payu_rounded_corner_image_for_edittext
                        }else {
                            mobileNumberError.value = resources.getString(StringIds.payu_invalid_mobile_number)
                            mobileBackground.value = DrawableIds.payu_rounded_corner_image_red
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives edited text from the watchers, keyed by view id. For card, expiry and CVV it stores
     * the text, sets inputChanged and runs that field's check. Name, mobile and bajaj entries are
     * handled by their own view model calls.
     */
    override fun onItemSelected(s: String, id: Int) {
        when (id) {
            ViewIds.et_add_card -> {
                viewModel?.apply {
                    cardNumberInput = s
                    inputChanged.value = true
                    updateCardNumber()
                }
            }
            ViewIds.etExpiry -> {
                viewModel?.apply {
                    expiryInput = s
                    inputChanged.value = true
                    validateExpiry()
                }
            }
            ViewIds.etCvv -> {
                viewModel?.apply {
                    cvvInput = s
                    inputChanged.value = true
                    validateCvv()
                }
            }
            ViewIds.etNameOnCard -> {
                viewModel?.apply {
                    // The name must be non-empty and use only ASCII letters, digits, dots and
                    // spaces. For example, "A. B" passes and "A-B" fails. validateName then acts
                    // on the stored flag.
                    nameValid = s.isNotEmpty() && Regex("^[a-zA-Z0-9. ]+$").matches(s)
                    validateName()
                }
            }
            ViewIds.etMobileNumber -> {
                // For the other view model types the safe call skips this branch, so the text is
                // dropped.
                val emiCardViewModel = viewModel as? EmiCardViewModel
                emiCardViewModel?.apply {
                    mobileNumber = s
                    onMobileChanged(s)
                }
            }
            ViewIds.et_bajaj_card_no -> {
                val viewModel = viewModel as? EmiCardViewModel ?: return
                viewModel.apply {
                    // The error is cleared on each edit, before onBajajChanged handles the new
                    // text.
                    bajajCardNumber = s
                    cardNumberError.value = null
                    onBajajChanged(s)
                }
            }
        }
    }

    /**
     * Puts the cursor after the last character of the card field. The `!!` requires the field's
     * text to be non-null.
     */
    override fun moveCursorToEnd() {
        cardNumberEdit?.apply {
            setSelection(cardNumberEdit?.text!!.length)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A tap on the transparent overlay hides the tooltip and sets inputChanged.
            ViewIds.transparentView -> {
                viewModel?.apply {
                    tooltipVisible.value = false
                    inputChanged.value = true
                }
            }
            ViewIds.ivToolTipCvv -> {
                val vm = viewModel
                vm?.showCvvHelp()
            }
            // Sets the tooltip flag and publishes an expiry help alert with a title and a message.
            // The third AlertModel argument is null.
            ViewIds.ivToolTipExpiry -> {
                viewModel?.apply {
                    tooltipVisible.value = true
                    alerts.setValue(
                        AlertModel(
                            resources.getString(StringIds.payu_card_expiry),
                            resources.getString(StringIds.payu_credit_card_expiry),
                            null
                        )
                    )
                }
            }
            ViewIds.btnPay -> {
                // The keyboard is hidden only while the activity is alive. Without a focused view,
                // a new unattached View supplies the window token.
                if (activity != null && !requireActivity().isFinishing && !requireActivity()
                        .isDestroyed
                ) {
                    val inputMethodManager =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        (if (requireActivity().currentFocus == null) View(activity) else requireActivity().currentFocus)!!.windowToken, 0
                    )
                }
                // submitCard runs whether or not the keyboard step above was taken.
                submitCard()
            }

            ViewIds.rlEmiInstallment -> {

                // Making the layout focusable just long enough to take focus moves focus off any
                // edited field, which runs that field's onFocusChange validation. Resetting it
                // afterwards lets later taps act as clicks.
                emiInstallmentLayout?.isFocusableInTouchMode = true
                emiInstallmentLayout?.requestFocus()
                emiInstallmentLayout?.isFocusableInTouchMode = false

                (viewModel as? EmiViewModel)?.apply {
                    emiSheetVisible.value = true
                    emiLayoutId.value = LayoutIds.layout_emi_tenure
                }

                // Before the sheet is used, errors are published for every invalid card, expiry or
                // CVV entry, so the user sees what still needs fixing.
                val v = viewModel as? EmiViewModel
                v?.apply {
                    if (!cardNumberValid) {
                        checkCardNumber()
                    }
                    if (!expiryValid) {
                        expiryError.setValue(resources.getString(StringIds.payu_invalid_expiry))
                    }
                    if (!cvvValid) {
                        cvvError.setValue(resources.getString(StringIds.payu_cvv_error))
                    }
                }
            }
        }
    }

    /**
     * Turning the switch off marks saveCardDisabled, changes the title and shows the
     * will-not-be-saved notice. Turning it on shows the will-be-saved notice only after an earlier
     * off. Either way, the switch state is copied into cardOption.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            ViewIds.switchSaveCard -> {
                if (!isChecked) {
                    saveCardDisabled = true
                    addNewCardTitle?.text = resources.getString(StringIds.payu_enter_card_details)
                    ImageLoaderUtils.showNoInternet(
                        resources.getString(StringIds.payu_this_card_will_not_be_saved),
                        DrawableIds.payu_cards_placeholder,
                        activity
                    )
                } else if (saveCardDisabled) {
                    addNewCardTitle?.text = resources.getString(StringIds.payu_add_new_card)
                    ImageLoaderUtils.showNoInternet(
                        resources.getString(StringIds.payu_this_card_will_be_saved),
                        DrawableIds.payu_cards_placeholder,
                        activity
                    )
                }
                viewModel?.cardOption?.shouldSaveCard = isChecked
            }
        }
    }

    // Sets up the close icon and the tenure list of the EMI sheet.
    override fun setupEmiSheet(view: View, sheet: EmiTenureSheet) {
        // The close icon does not close the sheet itself; it posts emiClose for the
        // EmiCloseObserver to handle.
        val close = view.findViewById<ImageView>(ViewIds.ivCloseIcon)
        close?.setOnClickListener {
            (viewModel as? EmiViewModel)?.emiClose?.value = true
        }

        // With no EMI options the list is left unset.
        if (!emiOptions.isNullOrEmpty()) {
            val recyclerView = view.findViewById<RecyclerView>(ViewIds.rvEmiTenures)
            recyclerView?.layoutManager = LinearLayoutManager(context)

            // The adapter is created once and kept in emiAdapter. Later calls give it the current
            // emiOptions and refresh it, so reopening the sheet keeps one adapter.
            if (emiAdapter == null) {
                emiAdapter = EmiTenuresAdapter(
                    context, emiOptions, viewModel as? EmiViewModel
                )
            } else {
                emiAdapter!!.tenures = emiOptions
                emiAdapter!!.notifyDataSetChanged()
            }
            recyclerView?.adapter = emiAdapter
        }
    }

    override fun onEmiSheetClosed() {

    }

    /**
     * Hides the keyboard whenever the fragment pauses, unless the activity is finishing or
     * destroyed. A new View supplies the token when nothing has focus.
     */
    override fun onPause() {
        super.onPause()
        activity?.takeUnless {
            it.isFinishing || it.isDestroyed
        }?.let { safeActivity ->
            val inputMethodManager =
                safeActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = safeActivity.currentFocus ?: View(safeActivity)
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    // Dims the installment selector when true, restores it otherwise.
    fun setInstallmentDimmed(dimmed: Boolean) {
        // When dimmed, the text is reset to the select-installment prompt, the plain background is
        // restored and the interest text is hidden. The alpha of 0.5 fades the whole selector.
        if (dimmed) {
            selectEmiInstallmentText?.alpha = 0.5f
            emiInstallmentLayout?.alpha = 0.5f
            selectInstallmentText?.alpha = 0.5f
            selectInstallmentText?.text = context?.getString(StringIds.payu_select_installment)
            emiInstallmentLayout?.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext)
            emiInterestText?.visibility = View.GONE
        } else {
            selectEmiInstallmentText?.alpha = 1.0f
            emiInstallmentLayout?.alpha = 1.0f
            selectInstallmentText?.alpha = 1.0f
            // When undimmed, alpha returns to 1.0, and the ColorIds.color_8f9dbd text color is
            // applied only while the text still contains the select-installment prompt.
            if (context != null) {
                val text = selectInstallmentText?.text
                if (text != null &&
                    text.contains(context?.getString(StringIds.payu_select_installment).toString())
                ) {
                    selectInstallmentText?.setTextColor(
                        ContextCompat.getColor(requireContext(), ColorIds.color_8f9dbd)
                    )
                }
            }
        }
    }

    /**
     * Submits only when a connection is present. It dismisses any no-internet prompt, copies the
     * trimmed name into cardOption, sends a card analytics event, then calls submit. When offline
     * it registers a connectivity receiver, shows the prompt and does not submit.
     */
    fun submitCard() {
        if (ImageLoaderUtils.isConnected(context)) {
            ImageLoaderUtils.dismissNoInternet()
            viewModel?.cardOption?.nameOnCard = nameOnCardEdit?.text.toString().trim()
            val cardOption = viewModel?.cardOption
            if (cardOption != null) {
                // The analytics event is skipped when there is no activity or it is finishing, but
                // submit below still runs.
                activity?.takeIf { !it.isFinishing }?.let {
                    AnalyticsHelper.sendCardEvent(
                        it.applicationContext, cardOption, null
                    )
                }
            }
            viewModel?.submit()
        } else {
            val applicationContext: Context? = requireContext().applicationContext
            NetworkStateManager.connectivityReceiver = ConnectivityReceiver()
            applicationContext?.registerReceiver(
                NetworkStateManager.connectivityReceiver,
                IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            )
            ImageLoaderUtils.showNoInternet(
                resources.getString(StringIds.payu_no_internet_connection),
                DrawableIds.payu_no_internet,
                activity
            )
        }
    }

    /**
     * Bound in onCreateView from ViewIds.pbMobileNumber.
     */
    @JvmField
    var mobileNumberProgress: ProgressBar? = null
    @JvmField
    var verifyErrorLayout: RelativeLayout? = null
    @JvmField
    var verifyErrorText: TextView? = null
    /**
     * Created on the first setupEmiSheet call that has EMI options, then reused for later sheets.
     */
    @JvmField
    var emiAdapter: EmiTenuresAdapter? = null

    companion object
}
