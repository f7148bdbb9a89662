/*
 * Shows one EMI bank's tenures, one row each, with the installment and interest text taken from
 * EmiViewModel. Each row's circle is drawn selected or unselected by comparing its position with
 * selectedIndex. A tap stores the row's position, rebinds all rows so that only the tapped one
 * shows the selected circle, and tells the view model which tenure was picked.
 */
package com.payu.ui.model.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentOption
import com.payu.ui.DrawableIds
import com.payu.ui.LayoutIds
import com.payu.ui.ViewIds
import com.payu.ui.viewmodel.EmiViewModel

/** An EMI bank's tenures, one a row with its installment and interest: a tapped one is the plan. */
class EmiTenuresAdapter(private val context: Context?, @JvmField var tenures: ArrayList<PaymentOption>?, private val viewModel: EmiViewModel?) :
    RecyclerView.Adapter<EmiTenuresAdapter.Holder>() {
    /**
     * -1 means nothing is selected, so no row shows the selected circle until the first tap.
     */
    @JvmField
    var selectedIndex = -1

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val circle: ImageView = view.findViewById(ViewIds.ivEmiCircle)
        val amount: TextView = view.findViewById(ViewIds.tvPayEmiAmount)
        val interest: TextView = view.findViewById(ViewIds.tvInterestCharged)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context ?: parent.context).inflate(LayoutIds.layout_emi_tenures_list_item, parent, false))

    override fun getItemCount() = tenures?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every element must be an EMIOption or this cast throws; a null list gives a count of 0,
        // so binding is never reached then.
        val option = tenures!![position] as EMIOption
        holder.amount.text = viewModel?.installmentText(option)
        holder.interest.text = viewModel?.interestText(option)
        holder.circle.setImageResource(if (position == selectedIndex) DrawableIds.payu_circle_selected else DrawableIds.payu_circle_unselected)
        holder.itemView.setOnClickListener {
            // Reads adapterPosition at click time rather than the bound position, since the holder
            // may have moved since it was bound.
            selectedIndex = holder.adapterPosition
            notifyDataSetChanged()
            viewModel?.selectTenure(option)
        }
    }
}
