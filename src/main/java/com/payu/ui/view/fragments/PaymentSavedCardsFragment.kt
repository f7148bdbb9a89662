/*
 * Shows the user's saved cards, either as a picker with an add-card row or in manage mode where
 * cards can be deleted. onCreate reads the card list and two flags from the arguments.
 * onCreateView gets an activity-scoped ActivityViewModel for navigation and a fragment-scoped
 * SavedCardsViewModel seeded with the cards, then binds its LiveData to observers tied to the view
 * lifecycle. Tapping Manage opens a new instance of this fragment in manage mode. A delete request
 * from the adapter stores the selected card in the view model and shows a bottom sheet;
 * setupEmiSheet fills that sheet and its Yes button deletes the card or reports no connection.
 */
package com.payu.ui.view.fragments

import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.CardScheme
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentMode
import com.payu.base.models.SavedCardOption
import com.payu.ui.DrawableIds
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.SavedCardsAdapter
import com.payu.ui.model.managers.NetworkStateManager
import com.payu.ui.model.models.NavigationEvent
import com.payu.ui.model.utils.AnalyticsHelper
import com.payu.ui.model.utils.ImageLoaderUtils
import com.payu.ui.model.widgets.EmiTenureSheet
import com.payu.ui.viewmodel.ActivityViewModel
import com.payu.ui.viewmodel.SavedCardsViewModel
import com.payu.ui.viewmodel.ViewModelFactory

/**
 * Implements the click, sheet-dismiss and adapter listener interfaces so that the views, the
 * delete sheet and SavedCardsAdapter all call back into this fragment.
 */
class PaymentSavedCardsFragment : Fragment(), View.OnClickListener,
    EmiTenureSheet.SheetDismissListener, SavedCardsAdapter.Listener {
    companion object Holder {}

    @JvmField
    var viewModel: ActivityViewModel? = null
    @JvmField
    var savedCardsViewModel: SavedCardsViewModel? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var adapter: SavedCardsAdapter? = null
    @JvmField
    var transparentOverlay: RelativeLayout? = null
    @JvmField
    var savedCardText: TextView? = null
    @JvmField
    var viewMoreCardsLayout: RelativeLayout? = null
    @JvmField
    var viewMoreText: TextView? = null
    @JvmField
    var manageText: TextView? = null
    @JvmField
    var siSummaryTitle: TextView? = null
    @JvmField
    var siSummaryTitleLayout: RelativeLayout? = null
    @JvmField
    var addNewCardLayout: RelativeLayout? = null
    @JvmField
    var manageOptionsLayout: RelativeLayout? = null
    @JvmField
    var savedCardsHeader: RelativeLayout? = null
    /**
     * Read from the arguments in onCreate. Together with shouldShowManageCards it decides whether
     * the add-card row is shown.
     */
    @JvmField
    var shouldHideAddCard: Boolean = false
    @JvmField
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Only the instance built by the Manage click sets this to true. The flag is also passed to
     * the view-more analytics event.
     */
    @JvmField
    var shouldShowManageCards: Boolean = false

    @JvmField
    var pendingLayoutId: Int? = null

    /**
     * Starts empty and is replaced by the argument list when one is present. It reaches
     * SavedCardsViewModel only through the factory property map.
     */
    @JvmField
    var savedCards: ArrayList<PaymentMode> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the defaults stay in place: an empty list and both flags false. A
        // missing boolean key also reads as false.
        arguments?.let { bundle ->
            savedCards = bundle.getParcelableArrayList<PaymentMode>(
                "PayUSavedCards"
            ) ?: savedCards
            shouldHideAddCard =
                bundle.getBoolean("should_hide_add_card")
            shouldShowManageCards =
                bundle.getBoolean(
                    "should_show_manage_cards"
                )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val v = inflater.inflate(LayoutIds.fragment_card, container, false)
        recyclerView = v?.findViewById<RecyclerView?>(ViewIds.rcvSavedCards)
        transparentOverlay = v?.findViewById<RelativeLayout>(ViewIds.rvTransparent)
        viewMoreCardsLayout = v?.findViewById<RelativeLayout>(ViewIds.viewMoreCards)
        manageText = v?.findViewById<TextView>(ViewIds.tvManage)
        viewMoreText = v?.findViewById<TextView>(ViewIds.viewMoreCardsText)
        addNewCardLayout = v?.findViewById<RelativeLayout>(ViewIds.rlHeaderAddNewCard)
        manageOptionsLayout = v?.findViewById<RelativeLayout>(ViewIds.rlManageSavedOptions)
        savedCardsHeader = v?.findViewById<RelativeLayout>(ViewIds.rlSavedCardsHeader)
        savedCardText = v?.findViewById<TextView>(ViewIds.tvSavedCardTxt)
        siSummaryTitle = v.findViewById<TextView>(ViewIds.tv_si_summary_title)
        siSummaryTitleLayout =
            v.findViewById<RelativeLayout>(ViewIds.tv_si_summary_title_layout)
        manageText?.setOnClickListener(this)

        // The view models are created only while the activity is alive. Otherwise both stay null
        // and every ?. observe call below is skipped.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            // Scoped to the activity, so this instance is shared with the activity and its other
            // fragments. Navigation events are posted through it.
            viewModel = activity?.run {
                ViewModelProvider(this)
            }?.get(ActivityViewModel::class.java) ?: throw Exception("Invalid Activity")

            // Passes the argument card list to ViewModelFactory under the same key that is used in
            // the arguments bundle.
            val property = HashMap<String, Any>()
            property["PayUSavedCards"] = savedCards
            // Scoped to this fragment, so the manage-mode instance gets its own
            // SavedCardsViewModel, seeded from the list it received.
            savedCardsViewModel = ViewModelProvider(
                this@PaymentSavedCardsFragment,
                ViewModelFactory(activity?.application, property)
            ).get(SavedCardsViewModel::class.java)

            // Manage mode hides the add card row and header, shows manage options and delete icons.
            if (shouldShowManageCards && savedCardsViewModel != null) {
                // These values are set before the observers below are registered. When a LiveData
                // observer is registered while its owner is active, it receives the latest value,
                // so the observers start from the manage-mode state.
                savedCardsViewModel?.addCardHidden?.value = true
                savedCardsViewModel?.manageOptionsVisible?.value = true
                savedCardsViewModel?.manageMode?.value = true
                savedCardsViewModel?.headerHidden?.value = true
            }
        }

        transparentOverlay?.viewTreeObserver?.addOnGlobalLayoutListener(
            GlobalLayoutHeightListener(this)
        )

        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered again on the next onCreateView. Updates therefore never reach
        // views from an earlier inflation.
        savedCardsViewModel?.addCardHidden?.observe(
            viewLifecycleOwner,
            AddCardRowObserver(this@PaymentSavedCardsFragment)
        )

        savedCardsViewModel?.manageOptionsVisible?.observe(
            viewLifecycleOwner,
            ManageOptionsVisibilityObserver(this@PaymentSavedCardsFragment)
        )

        savedCardsViewModel?.headerHidden?.observe(
            viewLifecycleOwner,
            SavedCardsHeaderObserver(this@PaymentSavedCardsFragment)
        )

        savedCardsViewModel?.manageMode?.observe(
            viewLifecycleOwner,
            ManageModeObserver(this@PaymentSavedCardsFragment)
        )

        savedCardsViewModel?.adapterList?.observe(
            viewLifecycleOwner,
            SavedCardsListObserver(this@PaymentSavedCardsFragment)
        )

        savedCardsViewModel?.noCardsLeft?.observe(
            viewLifecycleOwner,
            NoCardsObserver(this@PaymentSavedCardsFragment)
        )

        savedCardsViewModel?.message?.observe(
            viewLifecycleOwner,
            CustomNoteObserver(this@PaymentSavedCardsFragment)
        )

        savedCardsViewModel?.dismissDialog?.observe(
            viewLifecycleOwner,
            DismissDialogObserver(this@PaymentSavedCardsFragment)
        )

        savedCardsViewModel?.progressVisible?.observe(
            viewLifecycleOwner,
            DeleteProgressObserver(this@PaymentSavedCardsFragment)
        )

        savedCardsViewModel?.errorToast?.observe(
            viewLifecycleOwner,
            ErrorToastObserver(this@PaymentSavedCardsFragment)
        )

        savedCardsViewModel?.layoutChanged?.observe(
            viewLifecycleOwner,
            GlobalLayoutObserver(this@PaymentSavedCardsFragment)
        )

        savedCardsViewModel?.summaryText?.observe(
            viewLifecycleOwner,
            SummaryTextObserver(this@PaymentSavedCardsFragment)
        )

        savedCardsViewModel?.panelVisible?.observe(
            viewLifecycleOwner,
            ViewMoreVisibilityObserver(this@PaymentSavedCardsFragment)
        )

        savedCardsViewModel?.retryTrigger?.observe(
            viewLifecycleOwner,
            RetryOnFalseObserver(this@PaymentSavedCardsFragment)
        )

        savedCardsViewModel?.labelText?.observe(
            viewLifecycleOwner,
            ViewMoreTextObserver(this@PaymentSavedCardsFragment)
        )

        // The current label decides both the analytics name and the toggle.
        viewMoreCardsLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                activity?.takeIf { !it.isFinishing }?.let {
                    AnalyticsHelper.trackUserEvent(
                        it.applicationContext, when (viewMoreText?.text.toString()) {
                            it.applicationContext.getString(StringIds.payu_view_more_cards) -> "View More"

                            else -> "View less"
                        }, shouldShowManageCards
                    )
                }

                savedCardsViewModel?.toggleViewMore(viewMoreText?.text.toString())
            }
        })

        addNewCardLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                activity?.takeIf { !it.isFinishing }?.let {
                    AnalyticsHelper.trackUserEvent(it.applicationContext, "Add Card", false)
                }


                // The event carries a fresh AddCardFragment and is posted on the navigation
                // LiveData of the activity view model.
                val navigationEvent = NavigationEvent()
                navigationEvent.fragment = AddCardFragment()

                viewModel?.navigation?.value = navigationEvent
            }
        })

        // Either flag hides the row. For example, a manage-mode instance hides it even when
        // should_hide_add_card was false.
        if (shouldHideAddCard || shouldShowManageCards) {
            addNewCardLayout?.visibility = View.GONE
        } else {
            addNewCardLayout?.visibility = View.VISIBLE
        }

        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            recyclerView?.layoutManager = LinearLayoutManager(activity)
            // The adapter starts with an empty list rather than savedCards. Passing this fragment
            // as the listener routes delete requests to onDeleteCardRequested.
            adapter = SavedCardsAdapter(context, viewModel, this@PaymentSavedCardsFragment, ArrayList(), false)
            recyclerView?.adapter = adapter
        }

        return v
    }

    /**
     * Only tvManage is registered with this listener. Clicks from any other id fall through the
     * when and do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            ViewIds.tvManage -> {
                activity?.takeIf { !it.isFinishing }?.let {
                    AnalyticsHelper.trackUserEvent(it.applicationContext, "Manage", false)
                }

                viewModel?.navigation?.setValue(
                    NavigationEvent().apply {
                        // Builds a new instance of this fragment from the view model's cards
                        // field, not from savedCards, and forces manage mode. If cards is null,
                        // the bundle holds null and onCreate in the new instance falls back to an
                        // empty list.
                        this.fragment = PaymentSavedCardsFragment().apply {
                            arguments = Bundle()
                                .apply {
                                    this.putParcelableArrayList(
                                        "PayUSavedCards",
                                        this@PaymentSavedCardsFragment.savedCardsViewModel?.cards
                                    )
                                    this.putBoolean(
                                        "should_hide_add_card",
                                        this@PaymentSavedCardsFragment.shouldHideAddCard
                                    )
                                    this.putBoolean(
                                        "should_show_manage_cards",
                                        true
                                    )
                                }
                        }
                    }
                )
            }
        }
    }

    /**
     * Fills the delete-confirmation layout from the card stored by onDeleteCardRequested. With no
     * selected card it returns before touching any view or setting any button listener.
     */
    override fun setupEmiSheet(card: View, sheet: EmiTenureSheet) {

        val ivCardIssuerIcon = card.findViewById<ImageView>(ViewIds.ivCardIssuerIcon)
        val tvBankName = card.findViewById<TextView>(ViewIds.tvBankName)
        val tvCardScheme = card.findViewById<TextView>(ViewIds.tvCardScheme)
        val tvCardNumber = card.findViewById<TextView>(ViewIds.tvCardNumber)
        val tvYes = card.findViewById<TextView>(ViewIds.tvYes)
        val btnNo = card.findViewById<Button>(ViewIds.btnNo)

        val selectedCard = savedCardsViewModel?.selectedCard ?: return

        var formattedCardNumber: String? = selectedCard.cardNumber
        val cardBinInfo = selectedCard.cardBinInfo

        // Example: for an AMEX card, "123456789012345" becomes "1234 567890 12345".
        when (cardBinInfo?.cardScheme) {
            CardScheme.AMEX -> {
                // AMEX numbers are grouped 4-6-5
                formattedCardNumber = formattedCardNumber?.substring(0, 4) +
                        " " +
                        formattedCardNumber?.substring(4, 10) +
                        " " +
                        formattedCardNumber?.substring(10)
            }

            // without a known scheme the number is shown unformatted
            null -> Unit

            else -> {
                // a space after every group of four digits except the last one
                formattedCardNumber = formattedCardNumber?.replace("....(?!$)".toRegex(), "$0 ")
            }
        }


        tvCardNumber.text = formattedCardNumber

        val bankName = selectedCard.bankName

        // A blank or whitespace-only bank name hides the view instead of showing empty text.
        if (bankName
                .trim()
                .isNotEmpty()
        ) {
            tvBankName.text = bankName
        } else {
            tvBankName.visibility = View.GONE
        }

        tvCardScheme.setText(
            selectedCard.cardBinInfo?.cardType?.getTypeName()
        )
        // The scheme view is made visible even when cardBinInfo is null.
        tvCardScheme.visibility = View.VISIBLE

        // The placeholder drawable is passed with the card. If apiLayer is null, no image is
        // fetched and the icon keeps whatever the layout gives it.
        val imageParam = ImageParam(
            selectedCard,
            true,
            DrawableIds.payu_cards_placeholder
        )

        SdkUiInitializer.apiLayer?.getImageForPaymentOption(
            imageParam,
            object : OnFetchImageListener {
                override fun onImageGenerated(bitmap: Bitmap) {
                    ivCardIssuerIcon.setImageBitmap(bitmap)
                }
            }
        )

        // The Yes listener receives the sheet passed to this method. That sheet is the one its
        // offline branch dismisses.
        tvYes.setOnClickListener(
            DeleteCardClickListener(
                tvCardNumber, tvBankName,
                tvCardScheme, ivCardIssuerIcon, tvYes, sheet, btnNo
            )
        )
        btnNo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                activity?.takeIf { !it.isFinishing }?.let {
                    AnalyticsHelper.trackEventWithCategory(
                        it.applicationContext,
                        "No",
                        "Delete Card"
                    )
                }

                // Declining leaves selectedIndex and selectedCard stored in the view model.
                deleteCardSheet?.dismiss()
            }
        })
    }

    /**
     * Resets the pending request and retry ids kept in the ImageLoaderUtils singleton when this
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ImageLoaderUtils.pendingRequestId = 0
        ImageLoaderUtils.pendingRetryId = 0

    }


    /**
     * The snackbar and progress dialog live in the ImageLoaderUtils singleton. They are dismissed
     * and their references cleared only if they are currently showing.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        ImageLoaderUtils.errorSnackbar?.takeIf { it.isShown }?.let {
            it.dismiss()
            ImageLoaderUtils.errorSnackbar = null
            ImageLoaderUtils.snackbarAction = null
            ImageLoaderUtils.snackbarListener = null
        }

        ImageLoaderUtils.progressDialog?.takeIf { it.isShowing }?.let {
            it.dismiss()
            ImageLoaderUtils.progressDialog = null
        }
    }

    @JvmField
    var deleteCardSheet: EmiTenureSheet? = null
    /** The position of the card last asked to be deleted. */
    @JvmField
    var selectedIndex: Int? = null

    /**
     * The selection is stored even when the activity is finishing and no sheet is shown.
     * setupEmiSheet and DeleteCardClickListener both read selectedCard from the view model.
     */
    override fun onDeleteCardRequested(pos: Int, card: SavedCardOption) {
        // The layout id is passed to EmiTenureSheet through its arguments under "layoutId".
        val layoutId = LayoutIds.layout_delete_saved_option
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            val sheetHolder = EmiTenureSheet()
            val args = Bundle()
            args.putInt("layoutId", layoutId)
            sheetHolder.arguments = args
            // The sheet is kept in a field because the No button dismisses deleteCardSheet, not
            // the sheet passed to setupEmiSheet.
            deleteCardSheet = sheetHolder
            sheetHolder.show(it.supportFragmentManager, "savedCardBottomSheet")
            // The dismiss listener is set on the same instance that was just shown, because
            // deleteCardSheet was assigned to it before show.
            deleteCardSheet?.setDismissListener(this)
        }

        // Both this fragment and the view model record the position. The view model also records
        // the card itself.
        selectedIndex = pos
        savedCardsViewModel?.let {
            it.selectedIndex = pos
            it.selectedCard = card
        }
    }

    /**
     * Card updates from the adapter need no action in this fragment.
     */
    override fun onCardsUpdated() {}

    /**
     * An inner class, so it reads savedCardsViewModel, activity, context and resources from the
     * fragment. Of its constructor parameters, only layout is kept as a property.
     */
    inner class DeleteCardClickListener(
        tvCardNumber: TextView,
        tvBankName: TextView, tvCardScheme: TextView,
        ivCardIssuerIcon: ImageView,
        tvYes: TextView, val layout: EmiTenureSheet,
        btnNo: Button
    ) :
        View.OnClickListener {
        override fun onClick(view: View) {

            activity?.takeIf { !it.isFinishing }?.let {
                AnalyticsHelper.trackEventWithCategory(it.applicationContext, "Yes", "Delete Card")
            }

            val netUtils = ImageLoaderUtils

            // When connected, pending image requests are cleared and dismissDialog is set to true.
            // The stored card is then passed to apiLayer for deletion, with the view model passed
            // alongside it. If there is no selected card, nothing is sent.
            if (netUtils.isConnected(context)) {

                netUtils.clearPendingRequest()

                savedCardsViewModel?.let { viewModel ->
                    viewModel.dismissDialog.value = true

                    viewModel.selectedCard?.let {
                        SdkUiInitializer.apiLayer?.deleteSavedOption(
                            it,
                            viewModel
                        )
                    }
                }
            } else {
                // When offline, the sheet is dismissed. A connectivity receiver is registered on
                // the application context and kept in NetworkStateManager, and the no-internet
                // message is shown.
                layout.dismiss()
                val applicationContext = context!!.applicationContext
                val receiver = NetworkStateManager.ConnectivityReceiver()
                NetworkStateManager.connectivityReceiver = receiver
                applicationContext?.registerReceiver(
                    receiver,
                    IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                )
                netUtils.showNoInternet(
                    resources.getString(StringIds.payu_no_internet_connection),
                    DrawableIds.payu_no_internet,
                    activity
                )
            }
        }
    }
}
