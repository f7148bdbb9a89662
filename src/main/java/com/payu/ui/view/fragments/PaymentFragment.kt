/*
 * Shows a searchable list of payment options and routes the user's choices to an activity-wide
 * view model or straight to payment. onCreate copies the fragment arguments into fields, and
 * onCreateView reads them, so the arguments must be set before the fragment is created.
 * onCreateView gets the activity-scoped ActivityViewModel, builds a fragment-scoped
 * SearchViewModel from a data map, binds the views and wires the search widget. It then registers
 * many small observer classes, each given this fragment so it can update the public fields bound
 * here. Clicks and adapter callbacks either forward to ActivityViewModel (option lists, charges,
 * showing a fragment) or call the API layer's makePayment.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.PayUOfferDetails
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.DimenIds
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.BankListAdapter
import com.payu.ui.model.adapters.CardListAdapter
import com.payu.ui.model.utils.AnalyticsHelper
import com.payu.ui.model.utils.ImageLoaderUtils
import com.payu.ui.viewmodel.ActivityViewModel
import com.payu.ui.viewmodel.SearchViewModel
import com.payu.ui.viewmodel.ViewModelFactory

class PaymentFragment : Fragment(), CardListAdapter.OnBankSelectedListener, View.OnClickListener,
    BankListAdapter.OnQuickOptionClickListener {

    /**
     * Bound in onCreateView with this fragment as its click listener; a click makes onClick look
     * for a UPI option to open.
     */
    @JvmField
    var addNewCardLayout: RelativeLayout? = null

    @JvmField
    var savedOptionTitle: TextView? = null
    @JvmField
    var addIcon: ImageView? = null
    @JvmField
    var rightArrow: ImageView? = null
    @JvmField
    var savedOptionDetails: TextView? = null
    @JvmField
    var siSummaryTitle: TextView? = null
    @JvmField
    var siSummaryLayout: RelativeLayout? = null
    @JvmField
    var searchViewLayout: RelativeLayout? = null

    /**
     * Read from the arguments with getDouble, so it stays 0.0 when the key is absent.
     */
    @JvmField
    var additionalCharge: Double = 0.0
    /**
     * Filled from the "allBanksList" argument and passed to SearchViewModel through the data map.
     * onClick also scans it for a UPI option.
     */
    private var paymentOptions: ArrayList<PaymentOption>? = null
    /**
     * When it is non-empty, it is the only entry SearchViewModel's data map receives.
     */
    var offersList: ArrayList<PayUOfferDetails>? = null
    @JvmField
    var paymentType: PaymentType? = null
    @JvmField
    var paymentState: PaymentState? = null

    @JvmField
    var banksRecyclerView: RecyclerView? = null
    @JvmField
    var cardListAdapter: CardListAdapter? = null

    @JvmField
    var quickOptionsAdapter: BankListAdapter? = null
    /**
     * Shared with the host activity and its other fragments. It stays null until onCreateView
     * runs, so every use goes through a null-safe call.
     */
    private var netBankingViewModel: ActivityViewModel? = null
    @JvmField
    var allBanksTitle: TextView? = null
    var searchErrorLayout: LinearLayout? = null
    var searchErrorText: TextView? = null
    /**
     * Scoped to this fragment and built with the data map chosen in onCreateView; the search
     * observers read from its LiveData fields.
     */
    @JvmField
    var bankListViewModel: SearchViewModel? = null

    @JvmField
    var searchView: SearchView? = null
    @JvmField
    var searchEditText: EditText? = null
    private var searchButton: ImageView? = null
    @JvmField
    var searchCloseButton: ImageView? = null
    private var otherOptionsLayout: LinearLayout? = null

    companion object {
        /**
         * Returns early, without tracking, when the fragment has no activity, the activity is
         * finishing or paymentType is null. Otherwise it sends the option name and this fragment's
         * paymentType to the tracker.
         */
        @JvmStatic
        fun PaymentFragment.trackPaymentEvent(paymentOptionName: String) {
            val activity = activity
            if (activity == null || activity.isFinishing || paymentType == null) {
                return
            }
            AnalyticsHelper.ActionTracker.track(
                activity.applicationContext,
                paymentType,
                paymentOptionName,
                "",
                false
            )
        }
    }

    /**
     * Acts only on an EMIOption whose optionList is non-null; every other option is ignored. A
     * bank EMI option starts payment at once through the API layer. Any other EMI option has its
     * sub-options shown by the shared view model as an EMI list.
     */
    override fun onBankOptionSelected(savedBank: PaymentOption) {
        if (savedBank.optionList != null) {
            if (savedBank is EMIOption) {
                val paymentOption: EMIOption = savedBank
                if (paymentOption.isBankOption) {
                    val activity = activity
                    if (activity != null) {
                        val apiLayer = SdkUiInitializer.apiLayer
                        if (apiLayer != null) {
                            // The flow state carries this fragment's paymentState into the payment
                            // request.
                            val flowState = PaymentFlowState()
                            flowState.paymentState = paymentState
                            val paymentModel = PaymentModel()
                            paymentModel.paymentOption = paymentOption
                            paymentModel.paymentFlowState = flowState
                            apiLayer.makePayment(
                                paymentModel,
                                ImageLoaderUtils.ChargeCalculator.calculate(
                                    activity.applicationContext,
                                    paymentOption.additionalCharge,
                                    null
                                )
                            )
                        }
                    }
                } else {
                    netBankingViewModel?.showOptionList(savedBank.optionList, PaymentType.EMI)
                }
            }
        }
    }

    /**
     * Forwards the selected option's additional charge and GST to the shared view model. The third
     * flag is true only for a net banking option while the API layer's payment params hold SI
     * params.
     */
    override fun onPaymentOptionSelected(option: PaymentOption) {
        netBankingViewModel?.let {
            val additionalCharge = option.additionalCharge
            val gstCharge = option.gst
            it.updateCharges(
                additionalCharge,
                gstCharge,
                option.paymentType == PaymentType.NB && SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null
            )
        }
        return
    }

    /**
     * Uses this fragment's paymentType rather than a selected option's, so SI is enabled only when
     * the whole list is net banking and SI params exist.
     */
    override fun refreshNetBankingState() {
        netBankingViewModel?.let {
            it.setSiEnabled(
                paymentType == PaymentType.NB && SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null
            )
        }
    }

    /**
     * A null id or any id other than the three listened to returns at once. The search error and
     * other-options layouts both fall through to requestSearchLayoutFocus. The add-new-card header
     * opens the wallet screen for a UPI option.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == null || viewId != ViewIds.llSearchError) {
            if (viewId == null || viewId != ViewIds.llOtherOptions) {
                if (viewId == null || viewId != ViewIds.rlHeaderAddNewCard) {
                    return
                }
                var upiSavedOption: PaymentOption? = null

                // Options with a null paymentType are skipped. A later UPI option overwrites an
                // earlier one, so with two UPI entries the last one is used.
                for (option in paymentOptions.orEmpty()) {
                    when (option.paymentType ?: continue) {
                        PaymentType.UPI -> {
                            upiSavedOption = option
                        }
                        else -> continue
                    }
                }

                // With no UPI option in the list, the click does nothing.
                if (upiSavedOption != null) {
                    val flowState = PaymentFlowState()
                    flowState.paymentState = PaymentState.VPA
                    val paymentModel = PaymentModel().apply {
                        paymentOption = upiSavedOption
                        paymentFlowState = flowState
                    }

                    // The wallet fragment receives the model under the "paymentModel" key, with
                    // its flow state set to VPA. The shared view model shows it with the
                    // "WalletFragment" tag.
                    var walletFragment: Fragment = WalletFragment()
                    val args = Bundle()

                    args.putParcelable("paymentModel", paymentModel)
                    walletFragment.arguments = args

                    netBankingViewModel?.showFragment(walletFragment, "WalletFragment")
                }
                return
            }
        }
        requestSearchLayoutFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            args.getParcelableArrayList<PaymentOption>("savedBanksList")
            paymentOptions = args.getParcelableArrayList("allBanksList")
            offersList = args.getParcelableArrayList("offersList")
            // A safe cast leaves the field null when the key is missing or holds another type.
            paymentType = args.get("paymentType") as? PaymentType
            paymentState = args.get("paymentState") as? PaymentState
            additionalCharge = args.getDouble("additionalCharge")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val inflate = inflater.inflate(LayoutIds.fragment_net_banking, container, false)
        val activity = activity
        if (activity != null) {
            // Scoped to the activity, so this returns the same instance that other fragments of
            // that activity get.
            val viewModel =
                ViewModelProvider(activity).get(
                    ActivityViewModel::class.java
                )
            if (viewModel != null) {
                netBankingViewModel = viewModel
                val dataMap = HashMap<String, Any?>()
                // Chooses what SearchViewModel is built from. With two offers, the map holds only
                // "offersList". With a null or empty offers list, it holds "paymentType" (possibly
                // null), "allBanksList" and, only if non-null, "paymentState".
                if (offersList.isNullOrEmpty()) {
                    paymentState?.let {
                        dataMap["paymentState"] = it
                    }
                    dataMap["paymentType"] = paymentType
                    dataMap["allBanksList"] = paymentOptions
                } else {
                    dataMap["offersList"] = offersList
                }
                // The factory receives the application and the map. A SearchViewModel already
                // stored for this fragment is reused rather than rebuilt.
                bankListViewModel = ViewModelProvider(
                    this,
                    ViewModelFactory(activity.application, dataMap)
                ).get(SearchViewModel::class.java)

                banksRecyclerView = inflate.findViewById(ViewIds.rvAllBanks)
                addNewCardLayout = inflate.findViewById(ViewIds.rlHeaderAddNewCard)
                searchViewLayout = inflate.findViewById(ViewIds.rlSearchView)
                otherOptionsLayout = inflate.findViewById(ViewIds.llOtherOptions)
                allBanksTitle = inflate.findViewById(ViewIds.tvAllBanks)
                searchErrorLayout = inflate.findViewById(ViewIds.llSearchError)
                searchErrorText = inflate.findViewById(ViewIds.tvSearchErrorText)


                savedOptionTitle = inflate.findViewById(ViewIds.tvAccessSavedOption)
                addIcon = inflate.findViewById(ViewIds.ivAddIcon)
                rightArrow = inflate.findViewById(ViewIds.ivRightArrow)
                savedOptionDetails = inflate.findViewById(ViewIds.tvAccessSavedOptionDetails)
                siSummaryTitle = inflate.findViewById(ViewIds.tv_si_summary_title)
                    siSummaryLayout = inflate.findViewById(ViewIds.tv_si_summary_title_layout)


                banksRecyclerView?.layoutManager = LinearLayoutManager(context)
                searchView = inflate.findViewById<SearchView>(ViewIds.searchView)
                // These are the SearchView's own inner text field, search icon and close button,
                // looked up through its view tree.
                searchEditText = searchView?.findViewById(ViewIds.search_src_text)
                searchButton = searchView?.findViewById(ViewIds.search_button)
                searchCloseButton = searchView?.findViewById(ViewIds.search_close_btn)
                adjustSearchIconMargin()
                // Each listener class gets this fragment so it can reach the fields bound above.
                searchCloseButton?.setOnClickListener(SearchClearClickListener(this))
                searchEditText?.onFocusChangeListener = InputFocusListener(this)
                searchView?.setOnSearchClickListener(SearchClickListener(this))
                searchView?.setOnQueryTextListener(SearchQueryListener(this))
                // Clears the query without submitting it. The view model's search state is reset
                // next, and focus is then moved off the text field.
                searchView?.setQuery("", false)
                bankListViewModel?.resetSearch()
                requestSearchLayoutFocus()
                // These three views route their clicks to onClick, which tells them apart by view
                // id.
                otherOptionsLayout?.setOnClickListener(this)
                searchErrorLayout?.setOnClickListener(this)
                addNewCardLayout?.setOnClickListener(this)
                // Each observer is tied to this fragment's view's lifecycle and receives values
                // only while it is at least started.
                bankListViewModel?.inputText?.observe(viewLifecycleOwner, InputTextObserver(this))
                bankListViewModel?.iconified?.observe(viewLifecycleOwner, IconifiedObserver(this))
                bankListViewModel?.searchKeyboard?.observe(
                    viewLifecycleOwner,
                    SearchKeyboardObserver(this)
                )
                bankListViewModel?.searchIcon?.observe(viewLifecycleOwner, SearchIconObserver(this))
                bankListViewModel?.width?.observe(viewLifecycleOwner, WidthObserver(this))
                bankListViewModel?.adapterRefresh?.observe(
                    viewLifecycleOwner,
                    AdapterRefreshObserver(this)
                )
                bankListViewModel?.imageVisibility?.observe(
                    viewLifecycleOwner,
                    ClearButtonVisibilityObserver(this)
                )
                bankListViewModel?.viewVisibility?.observe(
                    viewLifecycleOwner,
                    TitleVisibilityObserver(this)
                )
                bankListViewModel?.filter?.observe(viewLifecycleOwner, FilterObserver(this))
                bankListViewModel?.refresh?.observe(viewLifecycleOwner, SearchIconMarginObserver(this))
                bankListViewModel?.title?.observe(viewLifecycleOwner, TitleTextObserver(this))
                bankListViewModel?.focusRequest?.observe(
                    viewLifecycleOwner,
                    FocusRequestObserver(this)
                )
                bankListViewModel?.upiHint?.observe(viewLifecycleOwner, UpiHintObserver(this))
                bankListViewModel?.currency?.observe(viewLifecycleOwner, CurrencyObserver(this))
                bankListViewModel?.cardListOptions?.observe(viewLifecycleOwner, CardListAdapterObserver(this))
                bankListViewModel?.bankListOptions?.observe(viewLifecycleOwner, BankListAdapterObserver(this))
                bankListViewModel?.siSummaryHidden?.observe(viewLifecycleOwner, SiSummaryHiddenObserver(this))
                bankListViewModel?.searchRowHidden?.observe(viewLifecycleOwner, SearchRowHiddenObserver(this))
                bankListViewModel?.siSummary?.observe(viewLifecycleOwner, MessageVisibilityObserver(this))

                return inflate
            }
        }
        // Reached when the fragment has no activity when its view is created.
        throw java.lang.Exception("Invalid Activity")
    }

    /**
     * A true flag hides the list and shows the no-results message formatted with searchInput. A
     * false flag shows the list again and hides the message.
     */
    override fun showSearchResults(
        hasResults: Boolean,
        searchInput: String?

    ) {
        if (hasResults) {
            banksRecyclerView?.visibility = View.GONE
            searchErrorLayout?.visibility = View.VISIBLE
            searchErrorText?.text = resources.getString(StringIds.payu_no_results_found_related_to, searchInput)
        } else {
            banksRecyclerView?.visibility = View.VISIBLE
            searchErrorLayout?.visibility = View.GONE

        }
    }

    /**
     * Moves focus to the search container only when the text field has focus and the container can
     * take focus, which takes focus away from the text field. Called after setup and on the search
     * error and other-options clicks.
     */
    fun requestSearchLayoutFocus() {
        searchEditText?.run {
            if (hasFocus() && searchViewLayout?.isFocusable == true) {
                searchViewLayout?.requestFocus()
            }
        }
    }

    /**
     * Casts the search icon's layout params to LinearLayout.LayoutParams, so a parent of another
     * layout type would throw. The end margin is set from a negative dimension resource, and the
     * params are assigned back so the change takes effect.
     */
    fun adjustSearchIconMargin() {
        searchButton?.apply {
            val params = layoutParams as LinearLayout.LayoutParams
            params.marginEnd =
                resources.getDimension(DimenIds.payu_dimen_minus_12dp).toInt()
            layoutParams = params
        }
    }
}
