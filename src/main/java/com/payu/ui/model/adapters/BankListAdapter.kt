/*
 * Lists payment options in a RecyclerView, keeping the full set in allOptions and the shown subset
 * in options, which BankListFilter replaces after each query and refreshItems restores. Tapping a
 * row records it as chosen and rebinds every row, so that only that row shows its proceed button.
 * Tapping proceed first checks the connection. Offline, it shows the snackbar and registers a
 * receiver that clears it later; online, it builds a PaymentModel and hands it to the api layer
 * with a toolbar whose title shows the order total plus the option's charges. Subclasses may
 * override onOptionClicked to route row taps elsewhere.
 */
package com.payu.ui.model.adapters

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.ui.DrawableIds
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.managers.NetworkStateManager
import com.payu.ui.model.utils.ImageLoaderUtils

/**
 * A payment type's options (banks, UPI apps, wallets), one a row, filtered by name: a tapped
 * option is chosen and shows its proceed button, which pays with it through the api layer.
 */
open class BankListAdapter(@JvmField val context: Context?, private val listener: OnQuickOptionClickListener,
                           private val allOptions: ArrayList<PaymentOption>) : RecyclerView.Adapter<BankListAdapter.Holder>() {
    /**
     * Starts as the same list as allOptions; filtering swaps in a new list and leaves allOptions
     * untouched, so the full set survives repeated searches.
     */
    private var options: List<PaymentOption> = allOptions
    /**
     * Compared by identity at bind time, so only the exact object tapped shows its proceed button;
     * null means no row shows one.
     */
    private var chosen: PaymentOption? = null

    interface OnQuickOptionClickListener {
        fun onPaymentOptionSelected(option: PaymentOption)
        fun refreshNetBankingState()
        fun showSearchResults(hasResults: Boolean, searchInput: String?)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(ViewIds.ivPaymentOptionIcon)
        val name: TextView = view.findViewById(ViewIds.tvPaymentOptionName)
        val down: TextView = view.findViewById(ViewIds.tvBankDown)
        val proceed: Button = view.findViewById(ViewIds.btnProceedToPay)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(LayoutIds.other_option_list_item, parent, false))

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = options[position]
        ImageLoaderUtils.loadImage(holder.icon, option)
        holder.name.text = option.bankName
        holder.down.visibility = if (option.isBankDown) View.VISIBLE else View.GONE
        holder.proceed.setText(StringIds.payu_proceed_to_pay)
        holder.proceed.visibility = if (option === chosen) View.VISIBLE else View.GONE
        // Listeners are reset on each bind because holders are reused, and each lambda captures
        // the option for this position.
        holder.proceed.setOnClickListener { pay(option) }
        holder.itemView.setOnClickListener { onOptionClicked(option) }
    }

    open fun onOptionClicked(option: PaymentOption) {
        chosen = option
        // A full rebind is needed because the previously chosen row, wherever it sits in the list,
        // must hide its button as well.
        notifyDataSetChanged()
        listener.onPaymentOptionSelected(option)
    }

    /** Shows all the options again. */
    fun refreshItems() {
        options = allOptions
        notifyDataSetChanged()
    }

    private fun pay(option: PaymentOption) {
        // With a null context or one that is not an Activity, the tap does nothing.
        val activity = context as? Activity ?: return
        if (!ImageLoaderUtils.isConnected(activity)) {
            val receiver = NetworkStateManager.ConnectivityReceiver()
            // Stored in NetworkStateManager so that the receiver can clear the snackbar and
            // unregister itself once the device is back online; each offline tap registers a new
            // receiver and overwrites this reference.
            NetworkStateManager.connectivityReceiver = receiver
            activity.applicationContext.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            ImageLoaderUtils.showNoInternet(activity.getString(StringIds.payu_no_internet_connection), DrawableIds.payu_no_internet, activity)
            return
        }
        // Clears any offline message left from an earlier tap before the payment starts.
        ImageLoaderUtils.dismissNoInternet()
        val paymentModel = PaymentModel()
        paymentModel.paymentOption = option
        paymentModel.paymentFlowState = PaymentFlowState()
        // With no api layer set, the call is skipped. The toolbar title adds additionalCharge and
        // gst to the order amount: for example, 100 + 2.5 + 0.45 shows 102.95.
        SdkUiInitializer.apiLayer?.makePayment(paymentModel,
            ImageLoaderUtils.ChargeCalculator.calculate(activity, option.additionalCharge, option.gst))
    }

    /** Keeps the options whose name holds the query; none chosen after it; no match shows the no-result text. */
    open class BankListFilter(private val adapter: BankListAdapter) : Filter() {
        override fun performFiltering(query: CharSequence?) = FilterResults().apply {
            // Filter runs this off the main thread, so it only reads allOptions and builds a new
            // list. A null query becomes "", which every name contains, so all options are kept; a
            // null bankName becomes "" and matches only an empty query.
            values = adapter.allOptions.filter { it.bankName.orEmpty().contains(query ?: "", ignoreCase = true) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(query: CharSequence?, results: FilterResults) {
            adapter.options = results.values as List<PaymentOption>
            // The choice is cleared because the chosen option may no longer be in the filtered
            // list.
            adapter.chosen = null
            adapter.notifyDataSetChanged()
            adapter.listener.refreshNetBankingState()
            // Passes true when the filtered list is empty, together with the query text, or null
            // for a null query.
            adapter.listener.showSearchResults(adapter.options.isEmpty(), query?.toString())
        }
    }
}
