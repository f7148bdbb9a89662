/*
 * Shows a checkout screen's payment options, taking its data from an ActivityViewModel that is
 * shared with the host activity. onCreateView binds the views and sets up the two lists, hides the
 * checkout options block, and registers three observers. Each observer is given this fragment.
 * showQuickOptions caps the horizontal quick list at three modes and toggles the View All link to
 * match. Tapping View All logs an analytics event and opens PaymentSavedCardsFragment with the
 * full payment mode list from the view model.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentMode
import com.payu.ui.LayoutIds
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.PaymentModeAdapter
import com.payu.ui.model.models.PaymentOptionsModel
import com.payu.ui.model.utils.AnalyticsHelper
import com.payu.ui.viewmodel.ActivityViewModel

/*
* This fragments renders the payment options to the user
 */
class CheckoutPaymentOptionsFragment : Fragment(), View.OnClickListener {

    @JvmField
    var viewModel: ActivityViewModel? = null
    @JvmField
    var quickOptionsLayout: LinearLayout? = null
    @JvmField
    var otherOptionsLayout: LinearLayout? = null
    @JvmField
    var savedOptionsLayout: RelativeLayout? = null
    var quickOptionsRecycler: RecyclerView? = null
    @JvmField
    var otherOptionsRecycler: RecyclerView? = null
    @JvmField
    var checkoutOptionsLayout: RelativeLayout? = null
    @JvmField
    var viewAllButton: TextView? = null
    @JvmField
    var siSummaryTitle: TextView? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val view = inflater.inflate(LayoutIds.checkout_payment_options, container, false)

        // Binding the views
        quickOptionsLayout = view.findViewById(ViewIds.ll_quick_options)
        otherOptionsLayout = view.findViewById(ViewIds.ll_other_options)
        savedOptionsLayout = view.findViewById(ViewIds.rlUnlockSavedOptions)
        quickOptionsRecycler = view.findViewById(ViewIds.rv_quick_options)

        // Setting the orientation of views inside quick options
        quickOptionsRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        otherOptionsRecycler = view.findViewById(ViewIds.rv_other_options)

        // Setting the orientation of views inside other options
        otherOptionsRecycler?.layoutManager = LinearLayoutManager(context)
        checkoutOptionsLayout = view.findViewById(ViewIds.rlCheckoutOptions)
        viewAllButton = view.findViewById(ViewIds.tvViewAll)
        viewAllButton?.setOnClickListener(this)
        // The checkout options block starts hidden, and nothing in this fragment makes it visible
        // again.
        checkoutOptionsLayout?.visibility = View.GONE
        siSummaryTitle = view.findViewById(ViewIds.tv_si_summary_title)
        val activity = activity
        if (activity != null) {
            // Using the activity as the ViewModelProvider owner returns the same ActivityViewModel
            // instance to every fragment of that activity.
            viewModel = ViewModelProvider(activity).get(ActivityViewModel::class.java)

            // Calling the observers
            viewModel?.paymentOptions?.observe(viewLifecycleOwner, SavedOptionsObserver(this))
            viewModel?.optionsList?.observe(viewLifecycleOwner, MoreOptionsObserver(this))
            viewModel?.siSummaryText?.observe(viewLifecycleOwner, TextVisibilityObserver(this))
            return view
        }
        // This is reached only when the fragment has no activity, so the view is never returned
        // without a view model.
        throw Exception("Invalid Activity")
    }

    /*
* This method is used shows quick options
     */
    fun showQuickOptions(optionsModel: PaymentOptionsModel) {
        // The saved-options unlock block and the quick list occupy the same area, so showing one
        // hides the other.
        savedOptionsLayout?.visibility = View.GONE
        quickOptionsRecycler?.visibility = View.VISIBLE

        var sublist = optionsModel.paymentModes
        // paymentModes must be non-null here, because the !! throws otherwise. With 5 modes, the
        // first 3 are shown and View All appears; with 3 or fewer, all are shown and the link is
        // hidden.
        sublist = if (sublist?.size!! > 3) {
            viewAllButton?.visibility = View.VISIBLE
            sublist.take(3) as ArrayList<PaymentMode>
        } else {
            viewAllButton?.visibility = View.GONE
            sublist
        }

        quickOptionsRecycler?.adapter = PaymentModeAdapter(context, viewModel, sublist)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.tvViewAll -> {
                val activity = activity
                // The analytics event is skipped while the activity is finishing or destroyed, but
                // navigation below still runs.
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    AnalyticsHelper.captureEvent(activity.applicationContext, "View All", "Quick Options")
                }
                // This reads the full list again from the view model instead of the three-item
                // sublist, so the new screen shows every mode.
                val _savedCards: java.util.ArrayList<PaymentMode>? = (viewModel?.paymentOptions?.value as PaymentOptionsModel?)?.paymentModes
                val fragment: Fragment = PaymentSavedCardsFragment()
                val bundle = Bundle()
                bundle.putParcelableArrayList("PayUSavedCards", _savedCards)
                // This flag is passed in the arguments bundle under the key should_hide_add_card.
                bundle.putBoolean("should_hide_add_card", true)
                fragment.arguments = bundle
                viewModel?.showFragment(fragment, null)
            }
        }
    }
}
