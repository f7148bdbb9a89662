/*
 * Binds the bank-account form's views to public fields and builds a fragment-scoped
 * BankAccountViewModel from the PaymentModel argument. It then wires each field's text, focus and
 * click events into that view model. The view model drives the screen back through one LiveData
 * observer per concern, each handed this fragment. Account type and verification mode are picked
 * in an OptionSheet opened through showBottomSheet, which reports the tapped radio to
 * onOptionPicked. The SI summary text comes from the activity's shared ActivityViewModel instead.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.base.models.PayUBeneficiaryAccountType
import com.payu.base.models.PaymentModel
import com.payu.ui.LayoutIds
import com.payu.ui.ViewIds
import com.payu.ui.viewmodel.ActivityViewModel
import com.payu.ui.viewmodel.BankAccountViewModel
import com.payu.ui.viewmodel.ViewModelFactory

/**
 * The bank account that a standing instruction debits, asked for when a net banking payment sets
 * one up (the api layer's NBFORM state): account number, IFSC (looked up), holder's name, account
 * type and verification mode from their sheets, the SI summary and consent, then pay.
 */
class BankAccountDetailsFragment : Fragment(), View.OnClickListener {
    @JvmField var accountNumberLayout: RelativeLayout? = null
    @JvmField var accountHolderLayout: RelativeLayout? = null
    @JvmField var accountTypeLayout: RelativeLayout? = null
    @JvmField var verificationModeLayout: RelativeLayout? = null
    @JvmField var verificationModeContainer: LinearLayout? = null
    @JvmField var accountTypeField: EditText? = null
    @JvmField var verificationModeField: EditText? = null
    @JvmField var accountNumberLabel: TextView? = null
    @JvmField var accountNumberErrorView: TextView? = null
    @JvmField var ifscErrorView: TextView? = null
    @JvmField var ifscProgressBar: ProgressBar? = null
    @JvmField var bankImageView: ImageView? = null
    @JvmField var consentTextView: TextView? = null
    @JvmField var siSummaryLayout: RelativeLayout? = null
    @JvmField var siSummaryTitle: TextView? = null
    @JvmField var payButton: View? = null
    /**
     * The sheet last opened by showBottomSheet; each call replaces it.
     */
    @JvmField var bottomSheet: BottomSheetDialogFragment? = null
    /**
     * Set in onCreateView. Until then it is null, so onClick and onOptionPicked do nothing through
     * their ?. calls.
     */
    private var viewModel: BankAccountViewModel? = null

    companion object {
        /** Shows the sheet of choices in this layout (account types or verification modes). */
        @JvmStatic
        fun showBottomSheet(fragment: BankAccountDetailsFragment, layoutId: Int, tag: String) {
            val sheet = OptionSheet()
            // OptionSheet reads the layout to inflate from this key.
            sheet.arguments = Bundle().apply { putInt("layout", layoutId) }
            fragment.bottomSheet = sheet
            // Showing it on childFragmentManager makes this fragment the sheet's parentFragment,
            // which is how OptionSheet's clicks reach onOptionPicked.
            sheet.show(fragment.childFragmentManager, tag)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.add_net_banking_details_layout, container, false)
        // The view model factory below needs the activity's application, so a detached fragment
        // fails at once.
        val activity = activity ?: throw Exception("Invalid Activity")
        accountNumberLayout = view.findViewById(ViewIds.rlAccountNumber)
        accountHolderLayout = view.findViewById(ViewIds.rlAccountHolderName)
        accountTypeLayout = view.findViewById(ViewIds.rlAccountType)
        verificationModeLayout = view.findViewById(ViewIds.rlVerificationMode)
        verificationModeContainer = view.findViewById(ViewIds.llVerificationMode)
        accountTypeField = view.findViewById(ViewIds.et_account_type)
        verificationModeField = view.findViewById(ViewIds.et_verification_mode)
        accountNumberLabel = view.findViewById(ViewIds.tvAccountNumberLabel)
        accountNumberErrorView = view.findViewById(ViewIds.tvAccountNumberMinLengthError)
        ifscErrorView = view.findViewById(ViewIds.tvIfscError)
        ifscProgressBar = view.findViewById(ViewIds.pbfetchIfsc)
        bankImageView = view.findViewById(ViewIds.iv_bank_image)
        consentTextView = view.findViewById(ViewIds.tv_consent_text)
        siSummaryLayout = view.findViewById(ViewIds.tv_si_summary_title_layout)
        siSummaryTitle = view.findViewById(ViewIds.tv_si_summary_title)
        payButton = view.findViewById(ViewIds.btnPay)

        // The PaymentModel is the one CheckoutActivity.loadNextState put under this key. It is
        // null if the arguments or the key are missing.
        val data = hashMapOf<String, Any?>("paymentModel" to arguments?.getParcelable<PaymentModel>("paymentModel"))
        // Scoped to this fragment, so the form's state lives with it; ActivityViewModel further
        // down is the activity's shared one.
        val vm = ViewModelProvider(this, ViewModelFactory(activity.application, data)).get(BankAccountViewModel::class.java)
        viewModel = vm
        // Each field reports every text change and every focus change. The IFSC field passes an
        // empty focus handler, so its focus changes are dropped.
        view.findViewById<EditText>(ViewIds.et_account_number)?.watch(vm::onAccountNumberChanged, vm::onAccountNumberFocus)
        view.findViewById<EditText>(ViewIds.etIfsc)?.watch(vm::onIfscChanged) {}
        view.findViewById<EditText>(ViewIds.et_account_holder_name)?.watch(vm::onHolderChanged, vm::onHolderFocus)
        // These two fields and the pay button are handled as clicks in onClick, not through text
        // watchers.
        accountTypeField?.setOnClickListener(this)
        verificationModeField?.setOnClickListener(this)
        payButton?.setOnClickListener(this)

        // Each observer is tied to viewLifecycleOwner. They stop when the view is destroyed and do
        // not pile up if onCreateView runs again.
        vm.accountNumberLabel.observe(viewLifecycleOwner, AccountNumberLabelObserver<Any>(this))
        vm.bankImage.observe(viewLifecycleOwner, BankImageObserver<Any>(this))
        vm.accountNumberBackground.observe(viewLifecycleOwner, AccountNumberBackgroundObserver<Any>(this))
        vm.accountNumberError.observe(viewLifecycleOwner, AccountNumberErrorObserver<Any>(this))
        vm.ifscLoader.observe(viewLifecycleOwner, IfscLoaderObserver<Any>(this))
        vm.ifscBank.observe(viewLifecycleOwner, IfscBankObserver<Any>(this))
        vm.ifscError.observe(viewLifecycleOwner, IfscErrorObserver(this))
        vm.holderBackground.observe(viewLifecycleOwner, HolderBackgroundObserver<Any>(this))
        vm.accountTypeBackground.observe(viewLifecycleOwner, AccountTypeBackgroundObserver<Any>(this))
        vm.accountTypeSheet.observe(viewLifecycleOwner, AccountTypeSheetObserver<Any>(this))
        vm.verificationModeVisibility.observe(viewLifecycleOwner, VerificationModeVisibilityObserver<Any>(this))
        vm.verificationModeBackground.observe(viewLifecycleOwner, VerificationModeBackgroundObserver<Any>(this))
        vm.verificationModeSheet.observe(viewLifecycleOwner, VerificationModeSheetObserver(this))
        vm.verificationModeText.observe(viewLifecycleOwner, VerificationModeTextObserver(this))
        vm.dismissSheet.observe(viewLifecycleOwner, DismissSheetObserver<Any>(this))
        vm.keyboard.observe(viewLifecycleOwner, KeyboardVisibilityObserver<Boolean>(this))
        vm.consentVisibility.observe(viewLifecycleOwner, AccountConsentObserver(this))
        vm.payEnabled.observe(viewLifecycleOwner, AccountPayButtonObserver<Any>(this))
        // LiveData delivers its latest value on subscribe, so a summary already set in the shared
        // view model shows at once.
        ViewModelProvider(activity).get(ActivityViewModel::class.java).siSummaryText.observe(viewLifecycleOwner, AccountSiSummaryObserver<Any>(this))
        return view
    }

    /**
     * Dispatches by view id. A null view or any other id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.et_account_type -> viewModel?.onAccountTypeClicked()
            ViewIds.et_verification_mode -> viewModel?.onVerificationModeClicked()
            ViewIds.btnPay -> viewModel?.onPayClicked()
        }
    }

    /** A choice picked in a sheet. */
    fun onOptionPicked(id: Int) {
        // Either account type radio becomes the matching enum and fills the field with its name.
        // Any other id is taken as a verification mode: rb_debit_card gives "DEBIT_CARD",
        // everything else "NET_BANKING".
        when (id) {
            ViewIds.rb_saving_account, ViewIds.rb_current_account -> {
                val type = if (id == ViewIds.rb_saving_account) PayUBeneficiaryAccountType.SAVINGS else PayUBeneficiaryAccountType.CURRENT
                // Only the account type field is filled here; the verification mode text comes
                // back from the view model through verificationModeText.
                accountTypeField?.setText(type.getTypeName())
                viewModel?.onAccountTypeSelected(type)
            }
            else -> viewModel?.onVerificationModeSelected(if (id == ViewIds.rb_debit_card) "DEBIT_CARD" else "NET_BANKING")
        }
    }

    /** Hands the field's text and focus to the view model. */
    private fun EditText.watch(onText: (String) -> Unit, onFocus: (Boolean) -> Unit) {
        // afterTextChanged passes the whole current text, so the view model gets the full value
        // after every keystroke, paste or setText.
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) = onText(s.toString())
        })
        // Replaces any focus listener set on the field before.
        setOnFocusChangeListener { _, hasFocus -> onFocus(hasFocus) }
    }

    /** A sheet of choices (account types, verification modes): the one tapped goes to the fragment. */
    class OptionSheet : BottomSheetDialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // requireArguments throws without arguments; showBottomSheet sets them.
            val view = inflater.inflate(requireArguments().getInt("layout"), container, false)
            // The close icon only dismisses; no choice is reported.
            view.findViewById<View>(ViewIds.ivCloseIcon)?.setOnClickListener { dismiss() }
            // One layout holds the account types and the other the verification modes, so ids
            // absent from the inflated layout are skipped.
            for (id in intArrayOf(ViewIds.rb_saving_account, ViewIds.rb_current_account, ViewIds.rb_debit_card, ViewIds.rb_net_banking)) {
                val radio = view.findViewById<View>(id) ?: continue
                // parentFragment is looked up at click time. Outside a BankAccountDetailsFragment
                // the click does nothing.
                val pick = View.OnClickListener { (parentFragment as? BankAccountDetailsFragment)?.onOptionPicked(id) }
                // Picking does not dismiss the sheet here.
                radio.setOnClickListener(pick)
                // a verification mode's row: the radio with its title and description beside it
                (radio.parent as? RelativeLayout)?.setOnClickListener(pick)
            }
            return view
        }
    }
}
