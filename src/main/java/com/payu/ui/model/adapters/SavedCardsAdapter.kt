/*
 * Binds each saved PaymentMode to a card row, using its first option for the card type and the
 * issuer image. The row shows the type's default drawable at once, then asks the api layer for an
 * image and swaps in the bitmap when it arrives. In manage mode, a row whose option is a
 * SavedCardOption gets the delete icon and a click that reports its position and card to the
 * Listener. All other rows show the arrow and have no click handler.
 */
package com.payu.ui.model.adapters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentMode
import com.payu.base.models.SavedCardOption
import com.payu.ui.DrawableIds
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.ViewIds
import com.payu.ui.model.utils.ImageLoaderUtils
import com.payu.ui.viewmodel.ActivityViewModel

/**
 * The saved cards (saved options), one a row: the issuer's image, the bank, the card's type and
 * its masked number. In manage mode each card row shows the delete icon and a tap asks to
 * delete it.
 */
class SavedCardsAdapter(private val context: Context?, private val viewModel: ActivityViewModel?, private val listener: Listener,
                    @JvmField var items: ArrayList<PaymentMode>, @JvmField var manageMode: Boolean) : RecyclerView.Adapter<SavedCardsAdapter.Holder>() {

    interface Listener {
        fun onDeleteCardRequested(pos: Int, card: SavedCardOption)
        fun onCardsUpdated()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(ViewIds.ivCardIssuerIcon)
        val action: ImageView = view.findViewById(ViewIds.ivRightArrow)
        val bank: TextView = view.findViewById(ViewIds.tvBankName)
        val scheme: TextView = view.findViewById(ViewIds.tvCardScheme)
        val offer: TextView = view.findViewById(ViewIds.tvOfferText)
        val progress: View = view.findViewById(ViewIds.progressBar)
        val number: TextView = view.findViewById(ViewIds.tvCardNumber)
        val down: TextView = view.findViewById(ViewIds.tvBankDown)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context ?: parent.context).inflate(LayoutIds.payu_saved_card_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val mode = items[position]
        // Only the first option is used; a mode with a null or empty list gets no card type, no
        // fetched image and no delete action.
        val option = mode.optionDetail?.firstOrNull()
        holder.bank.text = mode.name
        holder.number.text = mode.l1OptionSubText
        // Hidden on every bind so that a reused holder does not carry over a visible progress
        // view.
        holder.progress.visibility = View.GONE
        holder.offer.visibility = if (mode.isOfferAvailable) View.VISIBLE else View.GONE
        holder.down.visibility = if (mode.isPaymentModeDown) View.VISIBLE else View.GONE
        val type = option?.cardBinInfo?.cardType?.getTypeName()
        holder.scheme.text = type
        // The scheme line is hidden when the card type is unknown, rather than being left blank.
        holder.scheme.visibility = if (type == null) View.GONE else View.VISIBLE
        holder.icon.setImageResource(ImageLoaderUtils.defaultImage(mode.type))
        if (option != null) {
            // The second ImageParam argument marks whether the option is a saved card; the
            // callback writes the bitmap into this holder's icon.
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(ImageParam(option, option is SavedCardOption, ImageLoaderUtils.defaultImage(mode.type), null),
                object : OnFetchImageListener {
                    override fun onImageGenerated(bitmap: Bitmap) = holder.icon.setImageBitmap(bitmap)
                })
        }
        // Both conditions are needed: outside manage mode, or for an option that is not a
        // SavedCardOption, the row keeps the arrow.
        val deletable = manageMode && option is SavedCardOption
        holder.action.setImageResource(if (deletable) DrawableIds.payu_delete else DrawableIds.payu_arrow_right)
        // Passing null clears any click handler that a reused holder kept from an earlier
        // deletable row.
        holder.itemView.setOnClickListener(if (deletable) View.OnClickListener {
            // adapterPosition is read at click time, so the position reported matches the row's
            // current place in the list.
            listener.onDeleteCardRequested(holder.adapterPosition, option as SavedCardOption)
        } else null)
    }
}
