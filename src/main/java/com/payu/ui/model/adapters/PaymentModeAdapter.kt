package com.payu.ui.model.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.payu.base.models.PaymentMode
import com.payu.ui.LayoutIds
import com.payu.ui.viewmodel.ActivityViewModel

/** The quick (saved) options on the checkout's home, side by side as tiles. */
class PaymentModeAdapter(private val context: Context?, viewModel: ActivityViewModel?, modes: ArrayList<PaymentMode>) :
    PaymentListAdapter(viewModel, modes) {

    /**
     * Only the layout differs from the base. The tile must hold every id the base Holder looks up,
     * or inflation throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context ?: parent.context).inflate(LayoutIds.quick_option_list_item, parent, false))
}
