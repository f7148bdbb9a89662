package com.payu.ui.view.activities

import android.app.ProgressDialog
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.listeners.HashGenerationListener
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentState
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.payu.ui.model.models.NavigationEvent
import com.payu.ui.model.utils.ImageLoaderUtils
import com.payu.ui.view.fragments.BankAccountDetailsFragment
import com.payu.ui.view.fragments.AddCardFragment
import com.payu.ui.view.fragments.CheckoutPaymentOptionsFragment
import com.payu.ui.view.fragments.WalletFragment
import com.payu.ui.viewmodel.ActivityViewModel

/**
 * The checkout's host (SdkUiInitializer.startPayment starts it): the amount above, the payment
 * options home below, then each screen that ActivityViewModel asks for. The api layer answers it;
 * it tells the merchant's listener and closes once the payment is answered.
 */
class CheckoutActivity : AppCompatActivity(), BaseTransactionListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_checkout_collapsing)
        // With apiLayer null, nothing is connected and this activity hears no answers from it.
        SdkUiInitializer.apiLayer?.connectListener(this, this)
        val viewModel = ViewModelProvider(this).get(ActivityViewModel::class.java)
        viewModel.amount.observe(this, Observer { amount ->
            findViewById<TextView>(ViewIds.tv_amount).text = getString(StringIds.amount_with_rupee_symbol, amount)
        })
        // The "please wait" dialog, shared with the screens' own progress observers.
        viewModel.progressLiveData.observe(this, Observer { visible ->
            if (visible) {
                // A single dialog lives in ImageLoaderUtils.progressDialog and is reused, so
                // repeated true values do not stack dialogs.
                val dialog = ImageLoaderUtils.progressDialog ?: ProgressDialog(this).apply {
                    setMessage(getString(StringIds.payu_please_wait))
                    // Not cancelable, so back cannot dismiss it while the work runs.
                    setCancelable(false)
                    ImageLoaderUtils.progressDialog = this
                }
                dialog.show()
            } else if (ImageLoaderUtils.progressDialog?.isShowing == true) {
                ImageLoaderUtils.progressDialog?.dismiss()
                // Cleared after dismissal, so the next true builds a fresh dialog.
                ImageLoaderUtils.progressDialog = null
            }
        })
        viewModel.navigation.observe(this, Observer { event: NavigationEvent ->
            if (!event.addToBackStack) supportFragmentManager.popBackStack()
            // fragment must be non-null or the !! throws; the tag names both the fragment and its
            // back stack entry.
            supportFragmentManager.beginTransaction().replace(ViewIds.fragment_container, event.fragment!!, event.tag)
                .addToBackStack(event.tag).commit()
        })
        // Only on first creation: after recreation the fragment manager restores the home itself,
        // and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(ViewIds.fragment_container, CheckoutPaymentOptionsFragment()).commit()
        }
    }

    /** The shared "please wait" dialog is this activity's: it goes with it, and a new one comes for the next. */
    override fun onDestroy() {
        // Dismissed before the activity goes, since a dialog still showing would leak its window.
        ImageLoaderUtils.progressDialog?.dismiss()
        ImageLoaderUtils.progressDialog = null
        super.onDestroy()
    }

    /** Back on the home leaves the checkout: the payment is cancelled. */
    override fun onBackPressed() {
        // The home is added without a back stack entry, so a count of 0 means the home is showing.
        if (supportFragmentManager.backStackEntryCount == 0) onPaymentCancel() else super.onBackPressed()
    }

    override fun onPaymentSuccess(response: Any) {
        // Each outcome goes to the merchant's listener first, then the activity closes; with no
        // listener the activity still closes.
        SdkUiInitializer.checkoutProListener?.onPaymentSuccess(response)
        finish()
    }

    override fun onPaymentFailure(response: Any) {
        SdkUiInitializer.checkoutProListener?.onPaymentFailure(response)
        finish()
    }

    override fun onPaymentCancel() {
        SdkUiInitializer.checkoutProListener?.onPaymentCancel(false)
        finish()
    }

    override fun onError(errorResponse: ErrorResponse) {
        SdkUiInitializer.checkoutProListener?.onError(errorResponse)
        finish()
    }

    /** The merchant makes the hashes that the api layer asks for. */
    override fun generateHash(map: HashMap<String, String?>, hashGenerationListener: HashGenerationListener) {
        // The merchant's callback is wrapped so that the hashes it makes go back to the api
        // layer's listener.
        SdkUiInitializer.checkoutProListener?.generateHash(map, object : PayUHashGenerationListener {
            override fun onHashGenerated(map: HashMap<String, String?>) = hashGenerationListener.onHashGenerated(map)
        })
    }

    override fun setWebViewProperties(webView: WebView?, bank: Any?) {
        SdkUiInitializer.checkoutProListener?.setWebViewProperties(webView, bank)
    }

    /**
     * The api layer needs more for this payment: the phone number for a wallet, the bank account for SI
     * net banking, else the chosen option's card details (its EMI plans come with them, by state).
     */
    override fun loadNextState(paymentModel: PaymentModel) {
        // A null flow state, or any state but PHONE and NBFORM, falls through to AddCardFragment.
        val state = paymentModel.paymentFlowState?.paymentState
        val fragment = when (state) {
            PaymentState.PHONE -> WalletFragment()
            PaymentState.NBFORM -> BankAccountDetailsFragment()
            else -> AddCardFragment()
        }
        // AddCardFragment gets the option list and the state; the other two screens get the whole
        // PaymentModel.
        fragment.arguments = if (fragment is AddCardFragment) Bundle().apply {
            putParcelableArrayList("emiList", paymentModel.paymentOptionList)
            putSerializable("paymentState", state)
        } else Bundle().apply { putParcelable("paymentModel", paymentModel) }
        // The wallet and bank account screens get tags; the card screen gets a null tag, which
        // also names its back stack entry.
        ViewModelProvider(this).get(ActivityViewModel::class.java).showFragment(fragment,
            if (fragment is WalletFragment) "WalletFragment" else if (fragment is BankAccountDetailsFragment) "BankAccountDetailsFragment" else null)
    }

    override fun showProgressDialog(showDialog: Boolean) {
        ViewModelProvider(this).get(ActivityViewModel::class.java).showProgressDialog(showDialog)
    }
}
