/*
 * Runs the wallet payment screen, where the user enters a phone number, verifies it and pays.
 * onCreate reads a PaymentModel from the arguments. onCreateView binds the views, reports charges
 * to the activity-scoped ActivityViewModel, builds a fragment-scoped PaymentViewModel and attaches
 * one observer per LiveData, so view-model state flows into the views. Clicks, focus changes and
 * text edits flow back into the view model. The phone hint picker is started by requestPhoneHint,
 * and its result returns through onActivityResult under requestCode; the view model's
 * isHintPickerOpen flag stops it being opened twice.
 */
package com.payu.ui.view.fragments;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.payu.base.models.PaymentModel;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.ui.DrawableIds;
import com.payu.ui.LayoutIds;
import com.payu.ui.StringIds;
import com.payu.ui.ViewIds;
import com.payu.ui.model.managers.NetworkStateManager;
import com.payu.ui.model.utils.AnalyticsHelper;
import com.payu.ui.model.utils.ImageLoaderUtils;
import com.payu.ui.viewmodel.ActivityViewModel;
import com.payu.ui.viewmodel.PaymentViewModel;
import com.payu.ui.viewmodel.ViewModelFactory;

import java.util.HashMap;

import org.json.JSONObject;

public final class WalletFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Tags the hint picker launch, and onActivityResult acts only on results carrying this value.
     */
    public final int requestCode = 1000;

    /**
     * Created in onCreateView. It stays null if the activity was finishing or destroyed at that
     * point, which is why every use checks it first.
     */
    public PaymentViewModel paymentViewModel;
    /**
     * Read from the "paymentModel" argument. It is null when no arguments were supplied, and then
     * the charges are reported as null.
     */
    public PaymentModel paymentModel;

    /**
     * Every view field is bound in onCreateView and read by the observer classes. Each may be null
     * if the layout lacks the id, so users check before touching it.
     */
    public TextView titleView, labelView, verifyNumberText, verifiedText, footerWalletNameText;
    public Button payButton;
    public LinearLayout llWalletFooter;
    public ImageView bitmapImageView;
    public ProgressBar progressBar;
    public ImageView imageWidget;
    public RelativeLayout backgroundLayout;
    public EditText phoneEditText;
    public TextView bannerTextView;
    public RelativeLayout bannerLayout;
    public TextView consentText;
    /** The same views under the other names that their observers read. */
    public TextView phoneLabelText, contentText;
    public View shakeTarget;
    /**
     * Both point to phoneEditText once onCreateView has run.
     */
    public EditText inputView, inputEdit;

    /**
     * Elapsed-realtime time of the last accepted pay tap, used by the one-second debounce in
     * onClick. It starts at 0, so the first tap passes once the device has been up for more than a
     * second.
     */
    public long mLastClickTime = 0;

    static {
        new Companion();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, paymentModel stays null and later code treats it as optional.
        if (getArguments() != null) {
            paymentModel = getArguments().getParcelable("paymentModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.fragment_wallet, container, false);
        titleView = view.findViewById(ViewIds.tvWalletName);
        labelView = view.findViewById(ViewIds.tvPhoneNumberLabel);
        verifyNumberText = view.findViewById(ViewIds.tvVerifyNumber);
        verifiedText = view.findViewById(ViewIds.tvVerifiedText);
        footerWalletNameText = view.findViewById(ViewIds.tvFooterWalletName);

        payButton = view.findViewById(ViewIds.btnPay);
        llWalletFooter = view.findViewById(ViewIds.llWalletFooter);

        bitmapImageView = view.findViewById(ViewIds.ivWallet);

        progressBar = view.findViewById(ViewIds.pbVerify);
        imageWidget = view.findViewById(ViewIds.ivVerified);
        backgroundLayout = view.findViewById(ViewIds.rlPhoneNumber);
        phoneEditText = view.findViewById(ViewIds.etPhone);
        bannerTextView = view.findViewById(ViewIds.tv_si_summary_title);
        bannerLayout = view.findViewById(ViewIds.tv_si_summary_title_layout);

        // Focus changes on the phone field reach paymentViewModel.refresh through onFocusChange.
        if (phoneEditText != null)
            phoneEditText.setOnFocusChangeListener(this);

        if (verifyNumberText != null)
            verifyNumberText.setOnClickListener(this);

        if (payButton != null)
            payButton.setOnClickListener(this);

        if (phoneEditText != null)
            phoneEditText.addTextChangedListener(new PhoneTextWatcher(this));

        consentText = view.findViewById(ViewIds.tv_consent_text);
        // These aliases copy the references as they stand at this point, so they must come after
        // the finds above; reassigning an original field later would not update its alias.
        phoneLabelText = labelView;
        contentText = verifiedText;
        shakeTarget = backgroundLayout;
        inputView = inputEdit = phoneEditText;

        // Without an activity there is no scope for the shared view models, so creation aborts.
        // sneakyThrow lets the checked Exception escape onCreateView, which declares no checked
        // exceptions.
        if (getActivity() == null) {
            throw sneakyThrow(new Exception("Invalid Activity"));
        }

        // Scoped to the activity, so every fragment of that activity gets the same
        // ActivityViewModel instance.
        ActivityViewModel activityViewModel = new ViewModelProvider(getActivity()).get(ActivityViewModel.class);
        if (activityViewModel != null) {

            // The additional charge and GST come from the payment option, or are null when the
            // model or the option is missing.
            activityViewModel.updateCharges(
                    paymentModel != null && paymentModel.getPaymentOption() != null ? paymentModel.getPaymentOption().getAdditionalCharge() : null,
                    paymentModel != null && paymentModel.getPaymentOption() != null ? paymentModel.getPaymentOption().getGst() : null,
                    false);
            HashMap<String, Object> data = new HashMap<>();
            // The model is handed to ViewModelFactory under the same "paymentModel" key the
            // arguments use.
            data.put("paymentModel", paymentModel);
            // If the activity is finishing or destroyed, paymentViewModel stays null and every
            // observer hookup and refresh below is skipped.
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                // Scoped to this fragment, so the view model outlives a view recreation but not
                // the removal of the fragment.
                paymentViewModel = new ViewModelProvider(this, new ViewModelFactory(getActivity().getApplication(), data)).get(PaymentViewModel.class);

            }
            // Each observer copies one LiveData value into the views bound above, using the
            // view's lifecycle as owner, so a view made again from the back stack has one set.
            if (paymentViewModel != null) {
                if (paymentViewModel.title != null)
                    paymentViewModel.title.observe(getViewLifecycleOwner(), new TitleObserver(this));
            }
            if (paymentViewModel != null) {
                if (paymentViewModel.walletName != null)
                    paymentViewModel.walletName.observe(getViewLifecycleOwner(), new WalletNameObserver(this));
            }
            if (paymentViewModel != null) {
                if (paymentViewModel.contentText != null)
                    paymentViewModel.contentText.observe(getViewLifecycleOwner(), new ContentTextObserver(this));
            }
            if (paymentViewModel != null) {
                if (paymentViewModel.footerVisibility != null)
                    paymentViewModel.footerVisibility.observe(getViewLifecycleOwner(), new FooterVisibilityObserver(this));
            }
            if (paymentViewModel != null) {
                if (paymentViewModel.bitmap != null)
                    paymentViewModel.bitmap.observe(getViewLifecycleOwner(), new BitmapImageObserver(this));
            }
            if (paymentViewModel != null) {
                if (paymentViewModel.inputType != null)
                    paymentViewModel.inputType.observe(getViewLifecycleOwner(), new InputTypeObserver(this));
            }
            if (paymentViewModel != null) {
                if (paymentViewModel.payEnabled != null)
                    paymentViewModel.payEnabled.observe(getViewLifecycleOwner(), new WalletPayButtonObserver(this));
            }
            if (paymentViewModel != null) {
                if (paymentViewModel.verifyEnabled != null)
                    paymentViewModel.verifyEnabled.observe(getViewLifecycleOwner(), new VerifyButtonObserver(this));
            }
            if (paymentViewModel != null) {
                if (paymentViewModel.progressBar != null)
                    paymentViewModel.progressBar.observe(getViewLifecycleOwner(), new ProgressVisibilityObserver(this));
            }
            if (paymentViewModel != null) {
                if (paymentViewModel.labelVisible != null)
                    paymentViewModel.labelVisible.observe(getViewLifecycleOwner(), new PhoneLabelVisibilityObserver(this));
            }
            if (paymentViewModel != null) {
                if (paymentViewModel.messageColor != null)
                    paymentViewModel.messageColor.observe(getViewLifecycleOwner(), new VerifyMessageColorObserver(this));
            }

            if (paymentViewModel != null) {
                if (paymentViewModel.messageVisible != null)
                    paymentViewModel.messageVisible.observe(getViewLifecycleOwner(), new VerifyMessageVisibilityObserver(this));
            }

            if(paymentViewModel != null) {
                // A true value opens the phone hint picker through requestPhoneHint.
                if (paymentViewModel.showPhoneHint != null)
                    paymentViewModel.showPhoneHint.observe(getViewLifecycleOwner(), new WalletHintObserver(this));
            }

            if (paymentViewModel != null) {
                if (paymentViewModel.tickVisibility != null)
                    paymentViewModel.tickVisibility.observe(getViewLifecycleOwner(), new ImageWidgetVisibilityObserver(this));
            }
            
            if(paymentViewModel != null) {
                if (paymentViewModel.label != null)
                    paymentViewModel.label.observe(getViewLifecycleOwner(), new LabelTextObserver(this));
            }

            if (paymentViewModel != null) {
                if (paymentViewModel.shake != null)
                    paymentViewModel.shake.observe(getViewLifecycleOwner(), new ShakeOnTrueObserver(this));
            }

            if(paymentViewModel != null) {
                if (paymentViewModel.hideKeyboard != null)
                    paymentViewModel.hideKeyboard.observe(getViewLifecycleOwner(), new SoftInputObserver(this));
            }

            if(paymentViewModel != null) {
                if (paymentViewModel.fieldText != null)
                    paymentViewModel.fieldText.observe(getViewLifecycleOwner(), new EditTextSelectionObserver(this));
            }

            if(paymentViewModel != null) {
                if (paymentViewModel.fieldBackground != null)
                    paymentViewModel.fieldBackground.observe(getViewLifecycleOwner(), new FieldBackgroundObserver(this));
            }

            if(paymentViewModel != null) {
                if (paymentViewModel.maxLength != null)
                    paymentViewModel.maxLength.observe(getViewLifecycleOwner(), new LengthFilterObserver(this));
            }

            if(paymentViewModel != null) {
                if (paymentViewModel.consentVisible != null)
                    paymentViewModel.consentVisible.observe(getViewLifecycleOwner(), new WalletConsentObserver(this));
            }

            if (paymentViewModel != null) {
                if (paymentViewModel.banner != null)
                    paymentViewModel.banner.observe(getViewLifecycleOwner(), new BannerTextObserver(this));
            }

            // This focus request and the refresh(true) below run only after all observers are
            // attached, so whatever the view model posts in response reaches the views.
            if (phoneEditText != null)
                phoneEditText.requestFocus();

            if(paymentViewModel != null)
                paymentViewModel.refresh(true);

        } else {
            // Reached when no ActivityViewModel was obtained; it fails the same way as a missing
            // activity.
            throw sneakyThrow(new Exception("Invalid Activity"));
        }

        return view;
    }

    @Override
    public void onClick(View v) {

        // A null view gives a null id, which matches neither branch, so the click is ignored.
        Integer id = v == null ? null : v.getId();

        if (id != null && id == ViewIds.tvVerifyNumber) {

            // take the focus away from the phone field before verifying
            if(backgroundLayout != null)
                backgroundLayout.requestFocus();

            // When offline, neither the analytics event nor the verify request is sent, and the
            // no-internet notice is shown instead.
            if (ImageLoaderUtils.INSTANCE.isConnected(getContext())) {
                ImageLoaderUtils.INSTANCE.dismissNoInternet();
                if (paymentModel != null) {
                    PaymentOption paymentOption = paymentModel.getPaymentOption();
                    if (paymentOption != null) {
                        PaymentType paymentType = paymentOption.getPaymentType();
                        // The analytics event needs a payment type and a live activity, but the
                        // verify call below runs whether or not it is logged.
                        if (paymentType != null && (getActivity() != null && !getActivity().isFinishing())) {
                            AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                            Context ctx = getActivity().getApplicationContext();
                            try {
                                JSONObject eventAttribute = analyticsHelper.createEventObject();
                                // Any payment type other than UPI is logged as "Olamoney". For
                                // example, PaymentType.UPI gives "UPI" and every other value gives
                                // "Olamoney".
                                if (paymentType == PaymentType.UPI)
                                    eventAttribute.put("type", "UPI");
                                else
                                    eventAttribute.put("type", "Olamoney");
                                eventAttribute.put("event_value", "Verify Api Called");
                                analyticsHelper.logEvent(ctx, eventAttribute);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (paymentViewModel != null)
                    paymentViewModel.verifyNumber(String.valueOf(phoneEditText != null ? phoneEditText.getText() : null));
            } else {
                showNoInternetMessage();
            }
        } else if (id != null && id == ViewIds.btnPay) {

            // ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            // For example, a tap at 5000 ms stores 5000. A second tap at 5600 gives 600, which is
            // below 1000, so it returns; a tap at 6100 gives 1100 and proceeds. The time is stored
            // before the connectivity check, so an offline tap also starts the window.
            mLastClickTime = SystemClock.elapsedRealtime();

            if (ImageLoaderUtils.INSTANCE.isConnected(getContext())) {
                ImageLoaderUtils.INSTANCE.dismissNoInternet();
                if (paymentViewModel != null) {
                    // This branch reads the payment option from the view model, whereas the verify
                    // branch reads it from paymentModel.
                    PaymentOption paymentOption = paymentViewModel.paymentOption;
                    if (paymentOption != null && (getActivity() != null && !getActivity().isFinishing())) {
                        AnalyticsHelper.INSTANCE.logPaymentEvent(getActivity().getApplicationContext(), paymentOption, null);
                    }
                }
                if (paymentViewModel != null)
                    paymentViewModel.onPayClicked(String.valueOf(phoneEditText != null ? phoneEditText.getText() : null));
            } else {
                showNoInternetMessage();
            }
        }

    }

    /**
     * Registers a connectivity broadcast receiver on the application context, then shows the
     * no-internet notice with its text and drawable over the activity. The fragment must be
     * attached, because getContext() is dereferenced directly.
     */
    public final void showNoInternetMessage() {
        Context context = getContext().getApplicationContext();
        // Each call creates a new receiver and stores it in the static
        // NetworkStateManager.connectivityReceiver, replacing the previous reference.
        NetworkStateManager.ConnectivityReceiver receiver = NetworkStateManager.connectivityReceiver = new NetworkStateManager.ConnectivityReceiver();
        if (context != null)
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        String message = getContext().getResources().getString(StringIds.payu_no_internet_connection);
        Integer gif = DrawableIds.payu_no_internet;
        ImageLoaderUtils.INSTANCE.showNoInternet(message, gif, getActivity());
    }

    /**
     * Launches the Play services phone number hint picker at most once at a time. isHintPickerOpen
     * is set only after a successful launch and is cleared in onActivityResult, so repeated
     * triggers while the picker is up do nothing.
     */
    public final void requestPhoneHint() {
        if (paymentViewModel != null && !paymentViewModel.isHintPickerOpen) {
            Context context = getContext();
            if (context != null) {
                // Asks only for phone number identifiers.
                HintRequest hintRequest = new HintRequest.Builder()
                        .setPhoneNumberIdentifierSupported(true)
                        .build();

                CredentialsOptions options = new CredentialsOptions.Builder()
                        .forceEnableSaveDialog()
                        .build();
                CredentialsClient credentialsClient = Credentials.getClient(context, options);

                PendingIntent intent = credentialsClient.getHintPickerIntent(hintRequest);
                try {
                    // The result comes back to this fragment's onActivityResult tagged with
                    // requestCode; the zero flags and null options leave the launch at its
                    // defaults.
                    startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0, null);
                    if (paymentViewModel != null)
                        paymentViewModel.isHintPickerOpen = true;
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes get only the superclass handling above.
        if (requestCode == this.requestCode) {
            // Cleared before the result is examined, so the picker can be reopened after any
            // outcome, including a cancel.
            if (paymentViewModel != null)
                paymentViewModel.isHintPickerOpen = false;
            if (resultCode == Activity.RESULT_OK && data != null) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                // The credential id carries the chosen phone number, and an empty id is ignored.
                if (credential != null && credential.getId().length() > 0) {
                    if (paymentViewModel != null)
                        paymentViewModel.onPhoneNumberSelected(credential.getId());
                }
            } else {
                // Covers a cancel or missing data: the hint is marked as not requested, and false
                // is passed to shake.
                if (paymentViewModel != null) {
                    paymentViewModel.isHintRequested = false;
                    paymentViewModel.shake.setValue(false);
                }
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Integer id = view == null ? null : view.getId();

        // Only focus changes on the phone field count, and refresh receives whether that field now
        // has focus.
        if (id != null && id == ViewIds.etPhone) {
            if (paymentViewModel != null)
                paymentViewModel.refresh(hasFocus);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception is thrown
        // unchanged and no RuntimeException is ever returned; callers write throw sneakyThrow(...)
        // only to satisfy the compiler's flow analysis.
        throw (T) thrown;
    }

    /**
     * Empty nested class, instantiated only by the static initializer above.
     */
    public static final class Companion {}

}
