/*
 * Binds each PaymentMode to a row showing its type's default icon, its name, its subtext, and down
 * and offer badges. A tap routes by type: net banking, UPI, wallet and EMI open their option list
 * through the view model, cards open the saved cards, and other types do nothing.
 * PaymentModeAdapter reuses this binding with a tile layout.
 */
package com.payu.ui.model.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.ui.LayoutIds
import com.payu.ui.ViewIds
import com.payu.ui.model.utils.ImageLoaderUtils
import com.payu.ui.viewmodel.ActivityViewModel

/** The payment types on the checkout's home, one a row: a tapped type with a list opens it, cards the saved cards. */
open class PaymentListAdapter(private val viewModel: ActivityViewModel?, private val modes: ArrayList<PaymentMode>) :
    RecyclerView.Adapter<PaymentListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(ViewIds.ivPaymentOptionIcon)
        val name: TextView = view.findViewById(ViewIds.tvPaymentOptionName)
        /**
         * The two layouts name the details view differently; the first id is tried, and the second
         * is used when the first is absent, so either layout binds.
         */
        val details: TextView = view.findViewById(ViewIds.tvPaymentOptionDetails) ?: view.findViewById(ViewIds.tvPaymentOptionDetail)
        val down: TextView = view.findViewById(ViewIds.tvBankDown)
        val offer: TextView = view.findViewById(ViewIds.tvOfferText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(LayoutIds.other_option_list_item, parent, false))

    override fun getItemCount() = modes.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val mode = modes[position]
        // The icon is only the drawable for the mode's type; unlike option rows, no image is
        // fetched from the api layer here.
        holder.icon.setImageResource(ImageLoaderUtils.defaultImage(mode.type))
        holder.name.text = mode.name
        holder.details.text = mode.l1OptionSubText
        holder.down.visibility = if (mode.isPaymentModeDown) View.VISIBLE else View.GONE
        holder.offer.visibility = if (mode.isOfferAvailable) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            val type = mode.type
            // UPI_INTENT, and any type not listed in either branch, matches neither branch, so
            // tapping such a row does nothing.
            if (type == PaymentType.NB || type == PaymentType.UPI || type == PaymentType.WALLET || type == PaymentType.EMI) {
                viewModel?.showOptionList(mode.optionDetail, type)
            } else if (type == PaymentType.CARD) {
                viewModel?.showSavedCards()
            }
        }
    }
}
