/*
 * Drives the PayU checkout screens under Robolectric and checks what each screen shows and which
 * payment outcome comes back. Each test gets a fresh BelnoZaServer and Phone. Most tests open
 * checkout through checkout(), which calls ByPayHelper.startPay over the JS bridge and taps the
 * PayU choice. The rest open PayUCheckoutPro directly with a dynamic-proxy merchant listener.
 * Taps, typing and results go through Phone.act or direct view calls followed by Phone.settle, and
 * screen() reads the visible texts of the showing dialog, else of the top activity. Outcomes are
 * read from ShadowLog under the BelnoZaSDK tag or from failures the proxy records.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.payu.base.models.PayUBeneficiaryAccountType;
import com.payu.base.models.PayUBeneficiaryDetail;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.payu.base.models.CardScheme;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentModel;
import com.payu.base.models.PayUBillingCycle;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PayUSIParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.R;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.view.fragments.AddCardFragment;
import com.payu.ui.view.fragments.PaymentFragment;
import com.payu.ui.view.fragments.PaymentSavedCardsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import standin.BelnoZaServer;

/** PayU's checkout screens, as the BelnoZa payu channel opens them from ByPayHelper.startPay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PayUCheckoutTest {
    /**
     * The five banks the Net Banking list shows in full, both before a search and after the search
     * is closed.
     */
    private static final List<String> BANKS = Arrays.asList("HDFC Bank", "ICICI Bank", "State Bank of India", "Axis Bank", "Kotak Mahindra Bank");
    /**
     * Started before and stopped after each test, so no test sees another test's server.
     */
    private BelnoZaServer belnoza;
    /**
     * A new Phone per test: Phone.start clears the static helper contexts, the JS bridge's record
     * and AsyncTask's queue that an earlier test may have left.
     */
    private Phone phone;

    @Before
    public void start() throws Exception {
        belnoza = BelnoZaServer.start();
        phone = new Phone().start();
    }

    @After
    public void stop() {
        belnoza.stop();
    }

    /** The user with this email pays 100 and picks PayU on BelnoZa's option screen. */
    private void checkout(String email) throws Exception {
        // The arguments are quoted one by one as the bridge reads them, and only the email changes
        // between tests. The amount 100 is what the home shows as ₹100.00. Phone.js settles, so
        // the option screen is up before the tap.
        phone.js("ByPayHelper startPay \"u42\" \"ORD-1\" \"10001\" \"100\" \"+919876543210\" \"https://example.com/cb\" \"1\" \"Gold\" \"sig\" \"Ravi\" \""
                + email + "\" \"\"");
        phone.act("tap PayU");
        // The checkout activity belongs to this app's package, so Phone.settle built it and pushed
        // it on top of the stack.
        assertTrue(phone.top() instanceof CheckoutActivity);
    }

    /**
     * Texts in layout order, taken from the showing dialog if there is one, else from the top
     * activity.
     */
    private List<String> screen() {
        return Phone.screen(phone.top());
    }

    /**
     * Sets the query in one step, and settle lets the list's filtering and relayout run before the
     * next assertion.
     */
    private void search(String query) throws Exception {
        ((EditText) phone.top().findViewById(R.id.search_src_text)).setText(query);
        phone.settle();
    }

    /**
     * Matches the whole message, not a prefix, anywhere in what the tag has logged so far in this
     * test.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void homeShowsAtMostThreeSavedOptionsAndThePaymentTypes() throws Exception {
        checkout("r@x.in");
        // The first email's checkout has at least four saved options, so the home shows three of
        // them with View All.
        List<String> home = screen();
        assertTrue(home.toString(), home.containsAll(Arrays.asList("₹100.00", "Saved Options", "View All", "HDFC Bank", "XXXX 4825",
                "ICICI Bank", "State Bank of India", "Payment Options", "Credit / Debit Cards", "Net Banking", "UPI", "Wallets", "EMI")));
        assertFalse(home.contains("Axis Bank")); // the fourth saved option waits behind View All
        // Back leaves the checkout for the game, so the second email starts a new checkout.
        phone.act("back");
        checkout("two@x.in");
        // This email has just two saved options, so both fit and no View All row appears.
        assertTrue(screen().containsAll(Arrays.asList("HDFC Bank", "ICICI Bank")));
        assertFalse(screen().contains("View All"));
    }

    @Test
    public void lockedSavedOptionsShowTheUnlockRow() throws Exception {
        // For this email the saved options are locked: only the unlock row with the order's phone
        // shows, and no saved bank or View All.
        checkout("locked@x.in");
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("Unlock Saved options", "of 9876543210", "Net Banking")));
        assertFalse(screen().contains("View All"));
        assertFalse(screen().contains("HDFC Bank"));
    }

    @Test
    public void siPaymentShowsItsSummaryOnTheHome() throws Exception {
        // Recurring-payment params with a billing amount of 500 and a MONTHLY cycle. The home
        // summary renders these as "₹500.00" and "monthly", which the assertion below checks word
        // for word, including its double full stop.
        PayUPaymentParams params = new PayUPaymentParams.Builder().setKey("payu_key_1").setTransactionId("ORD-9").setAmount("1.0")
                .setUserCredential("payu_key_1:r@x.in").setPhone("9876543210")
                .setPayUSIParams(new PayUSIParams.Builder().setBillingAmount("500").setBillingCycle(PayUBillingCycle.MONTHLY).build()).build();
        // Every listener call gets null back. That is enough here because the test only reads the
        // home screen.
        PayUCheckoutProListener merchant = (PayUCheckoutProListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PayUCheckoutProListener.class}, (proxy, method, args) -> null);
        // Opened straight from the game's activity, without the BelnoZa channel. settle then lets
        // the checkout activity start and draw its home.
        PayUCheckoutPro.open(phone.top(), params, new PayUCheckoutProConfig(), merchant);
        phone.settle();
        assertTrue(screen().toString(), screen().contains("This transaction will set up your recurring payment. "
                + "An amount upto ₹500.00 will be charged monthly going forward.."));
    }

    @Test
    public void bankListSearchFiltersShowsNoResultAndClearRestores() throws Exception {
        checkout("new@x.in");
        phone.act("tap Net Banking");
        // The full list appears under its "All Banks" heading before any search.
        assertTrue(screen().toString(), screen().containsAll(BANKS) && screen().contains("All Banks"));
        phone.top().findViewById(R.id.search_button).performClick();
        // Opening the search box hides the heading, which the next assertion checks.
        phone.settle();
        assertFalse(screen().contains("All Banks"));
        // "bank of" keeps only names that contain it, so one bank stays and the others go.
        search("bank of");
        assertTrue(screen().toString(), screen().contains("State Bank of India") && !screen().contains("HDFC Bank"));
        search("xyz");
        // The no-result message puts the query on its own line in quotes, so the expected text
        // holds a newline.
        assertTrue(screen().toString(), screen().contains("No results found related to \n\"xyz\"") && !screen().contains("State Bank of India"));
        // Closing the search clears the query and brings back every bank and no message.
        phone.top().findViewById(R.id.search_close_btn).performClick();
        phone.settle();
        assertTrue(screen().toString(), screen().containsAll(BANKS));
        assertFalse(screen().contains("No results found related to \n\"xyz\""));
    }

    @Test
    public void upiListOffersPayingByUpiId() throws Exception {
        checkout("new@x.in");
        phone.act("tap UPI");
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("Pay by UPI ID", "UPI Apps", "PhonePe", "Google Pay")));
    }

    @Test
    public void emiBankPaysAtOnceAndItsFailureReachesBelnoZa() throws Exception {
        checkout("new@x.in");
        phone.act("tap EMI");
        // An EMI choice that is a bank rather than a card pays at once, with no form between the
        // tap and the result.
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("EMI OPTIONS", "ZestMoney", "HDFC Bank Cardless EMI")));
        phone.act("tap ZestMoney");
        // The unpaid answer travels back through the BelnoZa channel and is logged as error 4,
        // while PayU shows its failure screen.
        assertTrue(logged("BelnoZaSDK", "PayError:4---Payment not completed"));
        assertTrue(screen().contains("Payment Failed"));
    }

    @Test
    public void payingOfflineShowsTheNoInternetMessageUntilBackOnline() throws Exception {
        checkout("new@x.in");
        phone.act("tap Net Banking");
        phone.act("tap HDFC Bank");
        ConnectivityManager connectivity = (ConnectivityManager) phone.top().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, ConnectivityManager reports the device offline to the checkout.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The tap is refused before any payment starts, so the message shows and the checkout
        // activity stays on top.
        phone.act("tap Proceed to pay");
        String message = phone.top().getString(R.string.payu_no_internet_connection);
        assertTrue(screen().toString(), screen().contains(message));
        assertTrue(phone.top() instanceof CheckoutActivity); // nothing was paid
        // A connected Wi-Fi network makes the device report itself online again.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is what tells the checkout that connectivity changed, and settle delivers
        // it so the message can be removed.
        phone.top().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        phone.settle();
        assertFalse(screen().contains(message));
    }

    @Test
    public void walletTakesThePickedNumberVerifiesItAndPaysOnce() throws Exception {
        checkout("new@x.in");
        phone.act("tap Wallets");
        phone.act("tap Amazon Pay");
        phone.act("tap Proceed to pay");
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("Amazon Pay", "Phone Number", "Verify")));
        // The wallet's own image replaced the placeholder drawable, so its icon did not come from
        // that resource.
        ImageView icon = phone.top().findViewById(R.id.ivWallet);
        assertNotEquals(R.drawable.payu_search_hint, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // -1 is Activity.RESULT_OK. Phone wraps the number in a Credential under that extra, as
        // the number picker answers, and the field keeps it without the country-code prefix.
        phone.act("result -1 " + Credential.EXTRA_KEY + "=+919876543210"); // the number picked in the phone's hint
        assertEquals("9876543210", ((EditText) phone.top().findViewById(R.id.etPhone)).getText().toString());
        // The spinner shows as soon as the click is handled, before the looper runs. settle lets
        // verification finish, which hides it and shows the tick.
        phone.top().findViewById(R.id.tvVerifyNumber).performClick();
        assertTrue(phone.top().findViewById(R.id.pbVerify).isShown());
        phone.settle();
        assertFalse(phone.top().findViewById(R.id.pbVerify).isShown());
        assertTrue(phone.top().findViewById(R.id.ivVerified).isShown());
        View pay = phone.top().findViewById(R.id.btnPay);
        // Both clicks land before settle runs anything. Collections.frequency then proves only one
        // payment answered, because a second would log the same message again.
        pay.performClick();
        pay.performClick(); // a double tap pays once
        phone.settle();
        assertEquals(1, Collections.frequency(Phone.logs("BelnoZaSDK"), "PayError:4---Payment not completed"));
        assertTrue(screen().contains("Payment Failed"));
    }

    /** Types into the field as a user does, a key at a time. */
    private EditText type(int id, String text) throws Exception {
        // Each append changes the text by one character, so the field's watchers see single
        // keystrokes. The looper is settled once, after the last key.
        EditText field = phone.top().findViewById(id);
        field.requestFocus();
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
        phone.settle();
        return field;
    }

    private void tap(int id) throws Exception {
        phone.top().findViewById(id).performClick();
        phone.settle();
    }

    private boolean payEnabled() {
        return phone.top().findViewById(R.id.btnPay).isEnabled();
    }

    /** The title of the tooltip showing. */
    private static String tooltip() {
        // Reads the application's latest popup. A dismissed popup gives null instead of its title.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.isShowing() ? ((TextView) popup.getContentView().findViewById(R.id.tvToolTiptitle)).getText().toString() : null;
    }

    @Test
    public void addCardChecksEachFieldAndItsUnpaidAnswerReachesBelnoZa() throws Exception {
        checkout("new@x.in");
        phone.act("tap Credit / Debit Cards"); // no saved card: the card form takes over
        // The latest dialog is the progress dialog shown while saved cards loaded. It is already
        // closed by the time the card form shows.
        Dialog progress = ShadowDialog.getLatestDialog(); // "please wait" while it does, closed with the saved cards
        assertTrue(String.valueOf(progress), progress instanceof ProgressDialog && !progress.isShowing());
        assertEquals(phone.top().getString(R.string.payu_please_wait), shadowOf((ProgressDialog) progress).getMessage().toString());
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("ADD NEW CARD", "Card Number", "Expiry", "CVV")));
        // Fifteen digits are grouped 4-6-5 as they are typed: 378282246310005 becomes "3782 822463
        // 10005".
        assertEquals("3782 822463 10005", type(R.id.et_add_card, "378282246310005").getText().toString());
        // The form is read from the fragment container so that its view model and issuer image can
        // be checked directly.
        AddCardFragment form = (AddCardFragment) ((FragmentActivity) phone.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The scheme comes from the number's BIN lookup, and AMEX is what sets the four-digit CVV
        // limit checked below.
        assertEquals(CardScheme.AMEX, form.viewModel.cardOption.getCardBinInfo().getCardScheme());
        assertTrue(form.issuerImage.getDrawable() instanceof BitmapDrawable); // the scheme's image came
        assertEquals("", type(R.id.etExpiry, "13").getText().toString()); // no 13th month
        // Typing 1, 2, 3 gives "12/3". Deleting index 1 removes the 2, leaving "1/3", and deleting
        // index 2 removes the 3, leaving "1/".
        EditText expiry = type(R.id.etExpiry, "123"); // 12/3, then its 2 and 3 deleted
        expiry.getText().delete(1, 2);
        expiry.getText().delete(2, 3);
        assertEquals("", type(R.id.etExpiry, "5").getText().toString()); // "1/" is no month
        // 01/20 is a month already past, so the field keeps it but shows the error.
        type(R.id.etExpiry, "0120");
        assertTrue(screen().contains("Invalid Expiry")); // past
        ((EditText) phone.top().findViewById(R.id.etExpiry)).setText("");
        // 12/30 is in the future, which clears the error.
        type(R.id.etExpiry, "1230");
        assertFalse(screen().contains("Invalid Expiry"));
        assertEquals("1234", type(R.id.etCvv, "12345").getText().toString()); // four digits for Amex
        // With number, expiry and CVV valid, pay stays off until the name is given.
        assertFalse(payEnabled());
        type(R.id.etNameOnCard, "Ravi Kumar");
        assertTrue(payEnabled());
        // Turning the save switch off shows the notice that the card will not be saved.
        tap(R.id.switchSaveCard);
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("Enter Card Details", phone.top().getString(R.string.payu_this_card_will_not_be_saved))));
        // The CVV info icon opens a tooltip popup, whose title tooltip() reads.
        tap(R.id.ivToolTipCvv);
        assertEquals("What is CVV?", tooltip());
        // Paying ends unpaid, and that answer reaches BelnoZa as error 4.
        phone.act("tap proceed & pay");
        assertTrue(logged("BelnoZaSDK", "PayError:4---Payment not completed"));
        assertTrue(screen().contains("Payment Failed"));
    }

    @Test
    public void upiIdIsRefusedUntilWellFormedAndVerifyingOfflineShowsTheMessage() throws Exception {
        checkout("new@x.in");
        phone.act("tap UPI");
        phone.act("tap Pay by UPI ID");
        EditText field = phone.top().findViewById(R.id.etPhone);
        // There is no "@" in the address, so Verify flags it and pay stays disabled.
        field.setText("ravi.okbank");
        phone.act("tap Verify");
        assertTrue(screen().toString(), screen().contains("Invalid VPA"));
        assertFalse(phone.top().findViewById(R.id.btnPay).isEnabled());
        // A well-formed address clears the error as soon as the text changes, without a settle.
        field.setText("ravi@okbank");
        assertFalse(screen().contains("Invalid VPA"));
        ConnectivityManager connectivity = (ConnectivityManager) phone.top().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, Verify shows the no-internet message and never shows the verified tick.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        phone.act("tap Verify");
        assertTrue(screen().toString(), screen().contains(phone.top().getString(R.string.payu_no_internet_connection)));
        assertFalse(phone.top().findViewById(R.id.ivVerified).isShown());
    }

    @Test
    public void siNetBankingTakesTheCheckedBankAccountThenPays() throws Exception {
        // Collects the first argument of each onPaymentFailure call, so the test can count the
        // payments that reached the merchant.
        List<Object> failures = new ArrayList<>();
        PayUPaymentParams params = new PayUPaymentParams.Builder().setKey("payu_key_1").setTransactionId("ORD-7").setAmount("1.0")
                .setUserCredential("payu_key_1:new@x.in").setPayUSIParams(new PayUSIParams.Builder().setBillingAmount("500")
                        .setBillingCycle(PayUBillingCycle.MONTHLY).build()).build();
        PayUCheckoutProListener merchant = (PayUCheckoutProListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PayUCheckoutProListener.class}, (proxy, method, args) -> {
                    // The hash is answered at once through the listener passed as the second
                    // argument, so checkout never waits on the merchant. Every other call returns
                    // null.
                    if (method.getName().equals("generateHash")) {
                        HashMap<String, String> hash = new HashMap<>();
                        hash.put("payment", "hash");
                        ((PayUHashGenerationListener) args[1]).onHashGenerated(hash);
                    } else if (method.getName().equals("onPaymentFailure")) failures.add(args[0]);
                    return null;
                });
        PayUCheckoutPro.open(phone.top(), params, new PayUCheckoutProConfig(), merchant);
        phone.settle();
        phone.act("tap Net Banking");
        phone.act("tap HDFC Bank");
        phone.act("tap Proceed to pay");
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("HDFC Bank Account Number",
                phone.top().getString(R.string.payu_si_consent_text), "Mode of Verification")));
        EditText number = phone.top().findViewById(R.id.et_account_number), ifsc = phone.top().findViewById(R.id.etIfsc);
        // Focus moves from the number field to the IFSC field, and that focus loss is what
        // triggers the minimum-length check on "1234".
        number.requestFocus();
        number.setText("1234");
        ifsc.requestFocus();
        String tooShort = phone.top().getString(R.string.payu_account_number_min_length_error);
        assertTrue(screen().contains(tooShort));
        // Twelve digits pass the length check. The IFSC has eleven characters but is still
        // refused.
        number.setText("123456789012");
        ifsc.setText("ABCD0123456");
        phone.settle();
        assertTrue(screen().toString(), screen().contains("Invalid IFSC code") && !screen().contains(tooShort));
        // An accepted IFSC shows its bank's name and removes the error.
        ifsc.setText("HDFC0001234");
        phone.settle();
        assertTrue(screen().toString(), screen().contains("HDFC Bank") && !screen().contains("Invalid IFSC code"));
        ((EditText) phone.top().findViewById(R.id.et_account_holder_name)).setText("Ravi Kumar");
        // Account type and verification mode are both chosen from pop-up lists opened by tapping
        // their fields.
        phone.top().findViewById(R.id.et_account_type).performClick();
        phone.act("tap Current account");
        assertFalse(phone.top().findViewById(R.id.btnPay).isEnabled()); // no verification mode yet
        phone.top().findViewById(R.id.et_verification_mode).performClick();
        phone.act("tap Debit Card");
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("Current account", "Debit Card")));
        phone.act("tap proceed & pay");
        // Exactly one payment reached the merchant, and it failed.
        assertEquals(1, failures.size());
        // The entered account details are written into the same PayUSIParams the test built, so
        // they are read back from params after paying. The mode comes back as the string
        // "DEBIT_CARD" and the type as the enum CURRENT.
        PayUBeneficiaryDetail account = params.getPayUSIParams().getBeneficiaryDetail();
        assertEquals(Arrays.asList("Ravi Kumar", "123456789012", "HDFC0001234", "DEBIT_CARD", PayUBeneficiaryAccountType.CURRENT),
                Arrays.asList(account.getBeneficiaryName(), account.getBeneficiaryAccountNumber(), account.getBeneficiaryIfsc(),
                        account.getVerificationMode(), account.getBeneficiaryAccountType()));
    }

    @Test
    public void emiCardShowsThePickedTenuresInstallmentAndInterest() throws Exception {
        checkout("new@x.in");
        phone.act("tap EMI");
        phone.act("tap HDFC Bank Credit Card"); // its plans need the card
        type(R.id.et_add_card, "4111111111111111");
        type(R.id.etExpiry, "1230");
        type(R.id.etCvv, "123");
        type(R.id.etNameOnCard, "Ravi Kumar");
        assertFalse(payEnabled()); // no plan yet
        phone.act("tap SELECT INSTALLMENT");
        // The plan sheet shows only its title and, for each of the two plans, an instalment line
        // and a total-interest line, in this order.
        assertEquals(Arrays.asList("Select EMI Plan", "Pay ₹34.06 x 3 mo. @ 13.00% pa", "Total Interest charged = Rs. 2.17",
                "Pay ₹17.35 x 6 mo. @ 14.00% pa", "Total Interest charged = Rs. 4.12"), screen());
        phone.act("tap Pay ₹34.06 x 3 mo. @ 13.00% pa");
        // After picking a plan the form shows it with its interest, and pay is enabled.
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("Pay ₹34.06 x 3 mo. @ 13.00% pa", "Applicable Interest Rs.2.17", "HDFC Bank Credit Card")));
        assertTrue(payEnabled());
        phone.act("tap proceed & pay");
        assertTrue(logged("BelnoZaSDK", "PayError:4---Payment not completed"));
    }

    @Test
    public void emiPlansWithNoStateOpenTheEmiCardForm() throws Exception {
        checkout("new@x.in");
        // A plan that carries only a bank name, wrapped in a PaymentModel, is passed to
        // loadNextState as the api layer would pass it. The checkout answers by opening the EMI
        // card form.
        EMIOption plan = new EMIOption();
        plan.setBankName("HDFC Bank");
        PaymentModel plans = new PaymentModel();
        plans.setPaymentOptionList(new ArrayList<>(Collections.singletonList(plan)));
        ((CheckoutActivity) phone.top()).loadNextState(plans); // as the api layer asks for them
        phone.settle();
        assertTrue(screen().toString(), screen().contains("EMI Card Number"));
    }

    @Test
    public void noCostEmiCardVerifiesTheMobileNumber() throws Exception {
        checkout("new@x.in"); // the order's phone, 9876543210, is registered with the lender
        phone.act("tap EMI");
        phone.act("tap Finserv No Cost EMI Card");
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("Mobile Number Registered with Finserv No Cost EMI Card", "9876543210", "EMI Card Number")));
        // This card form asks for no CVV.
        assertFalse(screen().contains("CVV"));
        type(R.id.et_add_card, "2030400000000002");
        phone.act("tap SELECT INSTALLMENT");
        // Picking a plan after the card number enables pay while the order's mobile number stands.
        phone.act("tap Pay ₹33.33 x 3 months");
        assertTrue(payEnabled());
        EditText mobile = phone.top().findViewById(R.id.etMobileNumber);
        // The field is cleared and refilled key by key. Focus then moves back to the card field,
        // and that focus loss runs the check that rejects the number.
        mobile.setText("");
        type(R.id.etMobileNumber, "5876543210");
        phone.top().findViewById(R.id.et_add_card).requestFocus();
        phone.settle();
        assertTrue(screen().contains("Invalid Mobile Number"));
        assertFalse(payEnabled());
        mobile.setText("");
        // A well-formed number that is not registered with the lender gets the not-eligible error,
        // and pay stays off.
        type(R.id.etMobileNumber, "9123456789"); // valid, not registered
        assertTrue(screen().contains(phone.top().getString(R.string.payu_emi_not_eligible_error)));
        assertFalse(payEnabled());
    }

    @Test
    public void savedCardsListViewMoreOrLessAndAddANewCard() throws Exception {
        checkout("r@x.in");
        phone.act("tap Credit / Debit Cards");
        // The list in full order: the amount, New Card, the saved-cards header with Manage, then
        // bank, card type and masked number for each of three cards, and the footer.
        assertEquals(Arrays.asList("₹100.00", "New Card", "SAVED CARDS", "Manage", "HDFC Bank", "Debit Card", "XXXX 4825", "ICICI Bank", "Debit Card",
                "XXXX 1111", "Axis Bank", "Credit Card", "XXXX 0005", "100% Secured by"), screen());
        phone.act("tap New Card");
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("ADD NEW CARD", "Card Number")));
        // The first back closes the card form and the second closes the saved cards, returning to
        // the home.
        phone.act("back");
        phone.act("back");
        // The saved-options list holds back its fourth entry behind VIEW MORE, and VIEW LESS hides
        // it again.
        phone.act("tap View All");
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("SAVED OPTIONS", "State Bank of India", "VIEW MORE")));
        assertFalse(screen().contains("Axis Bank") || screen().contains("New Card"));
        phone.act("tap VIEW MORE");
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("Axis Bank", "VIEW LESS")));
        phone.act("tap VIEW LESS");
        assertFalse(screen().contains("Axis Bank"));
    }

    @Test
    public void screensOnTheBackStackLetGoOfTheirObservers() throws Exception {
        checkout("r@x.in");
        FragmentManager screens = ((FragmentActivity) phone.top()).getSupportFragmentManager();
        phone.act("tap Credit / Debit Cards");
        PaymentSavedCardsFragment saved = (PaymentSavedCardsFragment) screens.findFragmentById(R.id.fragment_container);
        phone.act("tap New Card");
        // Once the next screen replaces it, the saved-cards view is destroyed on the back stack,
        // and its view-bound observers go with it.
        assertFalse(saved.savedCardsViewModel.adapterList.hasObservers()); // its view is gone: made again on back
        phone.act("back");
        phone.act("back");
        phone.act("tap Wallets");
        PaymentFragment wallets = (PaymentFragment) screens.findFragmentById(R.id.fragment_container);
        phone.act("tap Amazon Pay");
        phone.act("tap Proceed to pay");
        // The wallet screen, now behind the wallet form, has also let go of its observer on the
        // input text.
        assertFalse(wallets.bankListViewModel.inputText.hasObservers());
    }

    @Test
    public void managedSavedCardIsDeletedOnlyWhenConfirmed() throws Exception {
        checkout("r@x.in");
        phone.act("tap View All");
        phone.act("tap Manage");
        assertTrue(screen().toString(), screen().contains("Manage Saved Options"));
        // Tapping a card in manage mode asks for confirmation and shows the card's full masked
        // number.
        phone.act("tap XXXX 4825");
        assertEquals(Arrays.asList("Remove Saved Option", "Are you sure you want to delete this saved option?", "HDFC Bank", "Debit Card",
                "5123 45XX XXXX 4825", "YES", "NO"), screen());
        // NO keeps the card. YES removes only that card and leaves the others.
        phone.act("tap NO");
        assertTrue(screen().contains("XXXX 4825"));
        phone.act("tap XXXX 4825");
        phone.act("tap YES");
        assertFalse(screen().toString(), screen().contains("XXXX 4825"));
        assertTrue(screen().contains("XXXX 1111"));
    }
}
