package com.payu.ui.model.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.google.android.material.snackbar.Snackbar
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.PayuToolbar
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.models.AlertModel

/** The checkout's helpers for option images, the connection and its message, and the charges. */
object ImageLoaderUtils {
    /**
     * This lets Java code reach the object as ImageLoaderUtils.instance.
     */
    @JvmField
    val instance = this

    /** The message shown over the checkout, while it shows. */
    @JvmField
    var errorSnackbar: Snackbar? = null
    /** Its close action, and the callback that forgets it once it is dismissed. */
    @JvmField
    var snackbarAction: View.OnClickListener? = null
    @JvmField
    var snackbarListener: Snackbar.Callback? = null

    /** The checkout's "please wait" dialog, while it shows. */
    @JvmField
    var progressDialog: ProgressDialog? = null

    /** The image request that a screen waits for (none: 0) and the one it retries. */
    @JvmField
    var pendingRequestId = 0
    @JvmField
    var pendingRetryId = 0

    /** The height of the saved cards' list, without and with the add card row, once a screen has laid it out. */
    @JvmField
    var savedHeightWithoutAddCard = 0
    @JvmField
    var savedHeightWithAddCard = 0

    @JvmField
    val alertPresenter = AlertPresenter()

    /**
     * Zero in both fields means no image request is pending or being retried.
     */
    fun clearPendingRequest() {
        pendingRequestId = 0
        pendingRetryId = 0
    }

    /**
     * A null context or no active network both count as offline.
     */
    fun isConnected(context: Context?): Boolean =
        (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo?.isConnected == true

    /** Shows the message with its image at the bottom of the activity until it is dismissed or closed. */
    fun showNoInternet(message: String, image: Int, activity: Activity?) {
        // A finishing activity gets no message.
        if (activity == null || activity.isFinishing) return
        // Only one message shows at a time, so any earlier one goes first.
        dismissNoInternet()
        // LENGTH_INDEFINITE keeps the message up until it is closed or dismissed in code.
        val snackbar = Snackbar.make(activity.findViewById<View>(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
        val layout = snackbar.view as ViewGroup
        val view = LayoutInflater.from(activity).inflate(LayoutIds.payu_custom_snackbar, layout, false)
        view.findViewById<TextView>(ViewIds.tvSnackBarMessage).text = message
        view.findViewById<ImageView>(ViewIds.ivSnackBarIcon).setImageResource(image)
        snackbarAction = View.OnClickListener { snackbar.dismiss() }
        view.findViewById<View>(ViewIds.ivSnackBarClose).setOnClickListener(snackbarAction)
        snackbarListener = object : Snackbar.Callback() {
            override fun onDismissed(bar: Snackbar?, event: Int) {
                // The identity check stops a late callback from an older snackbar from clearing a
                // newer one. This matters because dismissNoInternet has already replaced the field
                // before that callback arrives.
                if (errorSnackbar === bar) dismissNoInternet()
            }
        }
        snackbar.addCallback(snackbarListener)
        // The snackbar's own views and background are removed so that only the custom layout
        // shows.
        layout.removeAllViews()
        layout.setBackgroundColor(Color.TRANSPARENT)
        layout.addView(view)
        errorSnackbar = snackbar
        snackbar.show()
    }

    fun dismissNoInternet() {
        // The fields are cleared even when nothing shows, so repeated calls are harmless.
        errorSnackbar?.dismiss()
        errorSnackbar = null
        snackbarAction = null
        snackbarListener = null
    }

    /** Shows the option's default image for its type, then the one that the api layer has for it. */
    fun loadImage(view: ImageView, option: PaymentOption) {
        val defaultImage = defaultImage(option.paymentType)
        // The default icon is set first so that a recycled view never keeps a previous option's
        // image while it waits.
        view.setImageResource(defaultImage)
        SdkUiInitializer.apiLayer?.getImageForPaymentOption(ImageParam(option, false, defaultImage), object : OnFetchImageListener {
            override fun onImageGenerated(result: Bitmap) {
                view.setImageBitmap(result)
            }
        })
    }

    /** Glide loads the image at this address into the view; without an address the view keeps its image. */
    fun load(activity: Activity, view: ImageView?, listener: RequestListener<Drawable>?, url: String?) {
        if (view == null || url.isNullOrEmpty()) return
        // Glide.with(activity) ties the request to the activity's lifecycle.
        Glide.with(activity).load(url).listener(listener).into(view)
    }

    /**
     * The image's address, or its placeholder's when it has none, the device is offline or only the placeholder
     * is wanted; with neither, the fallback.
     */
    fun resolveImageUrl(imageUrl: String?, placeholderUrl: String?, context: Context?, placeholderOnly: Boolean, fallbackUrl: String?): String? =
        (imageUrl?.takeIf { it.isNotEmpty() && !placeholderOnly && isConnected(context) } ?: placeholderUrl)?.takeIf { it.isNotEmpty() } ?: fallbackUrl

    fun defaultImage(paymentType: PaymentType?): Int = when (paymentType) {
        PaymentType.CARD -> DrawableIds.payu_credit_debit_cards
        PaymentType.NB -> DrawableIds.payu_netbanking
        PaymentType.UPI, PaymentType.UPI_INTENT -> DrawableIds.payu_upi
        PaymentType.WALLET -> DrawableIds.payu_wallet
        PaymentType.EMI -> DrawableIds.payu_emi
        else -> DrawableIds.payu_cards
    }

    /** Shows a tooltip (image, title, text) under its anchor; a tap outside it closes it and goes on to the screen. */
    class AlertPresenter {
        fun showAlert(activity: Activity?, anchor: View?, onDismiss: PopupWindow.OnDismissListener?, alert: AlertModel) {
            if (activity == null || activity.isFinishing || anchor == null) return
            val view = LayoutInflater.from(activity).inflate(LayoutIds.custom_image_tooltip, null)
            view.findViewById<TextView>(ViewIds.tvToolTiptitle).text = alert.title
            view.findViewById<TextView>(ViewIds.tvToolTipContent).text = alert.message
            val image = view.findViewById<ImageView>(ViewIds.ivToolTipImage)
            if (alert.image == null) image.visibility = View.GONE else image.setImageResource(alert.image)
            // The popup does not take focus. With a background drawable set, an outside tap
            // dismisses it and still reaches the screen beneath.
            val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            popup.setBackgroundDrawable(ContextCompat.getDrawable(activity, DrawableIds.payu_rounded_corner_image_white))
            popup.isOutsideTouchable = true
            // onDismiss may be null, in which case closing the popup does nothing more.
            popup.setOnDismissListener(onDismiss)
            popup.showAsDropDown(anchor)
        }
    }

    object ChargeCalculator {
        /** The order's amount with these charges. */
        fun total(additionalCharge: Double?, gst: Double?): String? {
            // A missing api layer, missing params or a non-numeric amount gives null, and null
            // charges count as zero. For example, 100 + 2.5 + 0.45 gives "102.95".
            val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: return null
            return AmountFormatter.format((amount + (additionalCharge ?: 0.0) + (gst ?: 0.0)).toString())
        }

        /** The toolbar of the payment's page: pay the total, in the checkout's colours. */
        fun calculate(context: Context, additionalCharge: Double?, gst: Double?): PayuToolbar = PayuToolbar().apply {
            title = context.getString(StringIds.pay_merchant, context.getString(StringIds.amount_with_rupee_symbol, total(additionalCharge, gst)))
            textColor = ContextCompat.getColor(context, ColorIds.payu_color_ffffff)
            bgColor = ContextCompat.getColor(context, ColorIds.one_payu_colorPrimary)
        }
    }
}
