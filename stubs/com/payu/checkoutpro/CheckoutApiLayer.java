/*
 * Stand-in for PayU's checkout core's api layer (a billing service; the served one talks only to
 * PayU's fixed production hosts): it answers the checkout screens from the request, with no
 * network. The payment options come from the merchants' data file (merchantsFile: per merchant key
 * its payment types and their options, and per user credential the saved options and whether they
 * are locked); an option's image is its default one (a card's, its scheme's); card BIN info comes
 * from the number; saved options are kept in memory (delete works). An EMI bank that needs the
 * card (its "state": FULL_CARD_DETAILS, or MOBILE_CARD_NUMBER with the mobile numbers registered
 * with it, "phones") is answered with its plans for the amount, for the card form; the mobile
 * number is verified against those. A payment asks the merchant for its hash through the listener,
 * as PayU does, and is then not paid (the listener's failure), unless a test's own call put its
 * transaction id in paid. A wallet payment first asks for the phone number (the PHONE
 * state), a net banking one that sets up SI for the bank account (NBFORM); a wallet's phone number
 * or a UPI ID is verified by its form; an IFSC is found when it is well formed and its bank's code
 * is one of the merchant's banks.
 */
package com.payu.checkoutpro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.payu.base.listeners.BaseTransactionListener;
import com.payu.base.listeners.OnCardBinInfoListener;
import com.payu.base.listeners.OnCheckOfferDetailsListener;
import com.payu.base.listeners.OnDeleteSavedOptionListener;
import com.payu.base.listeners.OnEmiDetailsListener;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.listeners.OnFetchPaymentOptionsListener;
import com.payu.base.listeners.OnIFSCDetailsListener;
import com.payu.base.listeners.OnLookupApiListener;
import com.payu.base.listeners.VerifyServiceListener;
import com.payu.base.models.ApiResponse;
import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardOption;
import com.payu.base.models.CardScheme;
import com.payu.base.models.EMIOption;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.IFSCDetails;
import com.payu.base.models.ImageParam;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentModel;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;
import com.payu.base.models.PaymentType;
import com.payu.base.models.PayuToolbar;
import com.payu.base.models.SavedCardOption;
import com.payu.base.models.UPIOption;
import com.payu.base.models.WalletOption;
import com.payu.ui.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CheckoutApiLayer extends BaseApiLayer {
    static final String HASH_NAME = "payment";
    public static String merchantsFile = "stubs/com/payu/checkoutpro/merchants.json";
    /** The transaction ids that a test's own call marks paid. */
    public static final Set<String> paid = ConcurrentHashMap.newKeySet();
    /** Per EMI option's code: the state of the card form it needs, and the mobile numbers registered with it. */
    private static final HashMap<String, PaymentState> nextStates = new HashMap<>();
    private static final HashMap<String, JSONArray> phones = new HashMap<>();

    private final JSONObject merchant;
    private final JSONObject user;
    private final ArrayList<PaymentMode> savedOptions = new ArrayList<>();
    private Activity activity;
    private BaseTransactionListener listener;

    public CheckoutApiLayer(PayUPaymentParams params) {
        super(params, new BaseConfig());
        try {
            JSONObject merchants = new JSONObject(new String(Files.readAllBytes(Paths.get(merchantsFile)), StandardCharsets.UTF_8));
            merchant = merchants.optJSONObject(params.getKey());
            user = merchant == null ? null : merchant.getJSONObject("users").optJSONObject(String.valueOf(params.getUserCredential()));
            JSONArray saved = user == null ? new JSONArray() : user.getJSONArray("saved");
            for (int i = 0; i < saved.length(); i++) {
                JSONObject entry = saved.getJSONObject(i);
                PaymentMode mode = mode(entry);
                mode.setL1OptionSubText(entry.getString("detail"));
                PaymentOption option = option(entry, mode.getType());
                if (option instanceof SavedCardOption) {
                    ((SavedCardOption) option).setCardNumber(entry.getString("number"));
                    ((SavedCardOption) option).setCardToken(entry.getString("token"));
                    option.setCardBinInfo(binInfo(entry.getString("number")));
                }
                mode.setOptionDetail(new ArrayList<>(java.util.Collections.singletonList(option)));
                savedOptions.add(mode);
            }
        } catch (Exception e) {
            throw new IllegalStateException("merchants' data: " + merchantsFile, e);
        }
    }

    private static PaymentMode mode(JSONObject entry) throws Exception {
        PaymentMode mode = new PaymentMode(PaymentType.valueOf(entry.getString("type")));
        mode.setName(entry.getString("name"));
        mode.setL1OptionSubText(entry.optString("subText"));
        return mode;
    }

    private static PaymentOption option(JSONObject entry, PaymentType modeType) throws Exception {
        PaymentType type = entry.has("type") ? PaymentType.valueOf(entry.getString("type")) : modeType;
        PaymentOption option;
        if (type == PaymentType.EMI) {
            EMIOption emi = new EMIOption();
            emi.setBankOption(entry.optBoolean("bank"));
            emi.setMonths(entry.optInt("months"));
            emi.setBankShortName(entry.optString("code"));
            emi.setInterestRate(entry.optDouble("rate", 0));
            if (entry.has("state")) nextStates.put(entry.getString("code"), PaymentState.valueOf(entry.getString("state")));
            option = emi;
        } else if (type == PaymentType.CARD) {
            option = new SavedCardOption();
        } else if (type == PaymentType.UPI || type == PaymentType.UPI_INTENT) {
            option = new UPIOption();
        } else if (type == PaymentType.WALLET) {
            option = new WalletOption();
        } else {
            option = new PaymentOption();
        }
        option.setPaymentType(type);
        option.setBankName(entry.getString("name"));
        option.setOtherParams(entry.optString("code"));
        option.setBankDown(entry.optBoolean("down"));
        option.setAdditionalCharge(entry.optDouble("charge", 0));
        JSONArray modes = entry.optJSONArray("verify");
        if (modes != null) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < modes.length(); i++) list.add(modes.getString(i));
            option.setVerificationModeList(list);
        }
        JSONArray list = entry.optJSONArray("options");
        if (list != null) option.setOptionList(options(list, type));
        if (entry.has("phones")) {
            phones.put(entry.getString("code"), entry.getJSONArray("phones"));
            for (int i = 0; list != null && i < list.length(); i++) phones.put(list.getJSONObject(i).getString("code"), entry.getJSONArray("phones"));
        }
        return option;
    }

    private static ArrayList<PaymentOption> options(JSONArray list, PaymentType type) throws Exception {
        ArrayList<PaymentOption> options = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) options.add(option(list.getJSONObject(i), type));
        return options;
    }

    @Override
    public void connectListener(Activity activity, BaseTransactionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void fetchPaymentOptions(OnFetchPaymentOptionsListener listener) {
        if (merchant == null) {
            listener.onError(error("No payment options for merchant key " + getPayUPaymentParams().getKey()));
            return;
        }
        try {
            ArrayList<PaymentMode> modes = new ArrayList<>();
            JSONArray list = merchant.getJSONArray("modes");
            for (int i = 0; i < list.length(); i++) {
                PaymentMode mode = mode(list.getJSONObject(i));
                JSONArray options = list.getJSONObject(i).optJSONArray("options");
                if (options != null) mode.setOptionDetail(options(options, mode.getType()));
                modes.add(mode);
            }
            listener.onQuickOptionsFetched(savedOptions, user != null && user.optBoolean("locked"));
            listener.onMoreOptionsFetched(modes);
        } catch (Exception e) {
            listener.onError(error(e.getMessage()));
        }
    }

    /** PayU asks for the payment's hash first; with one the payment is answered, paid or not. */
    @Override
    public void makePayment(PaymentModel paymentModel, PayuToolbar toolbar) {
        final PayUPaymentParams params = getPayUPaymentParams();
        PaymentOption chosen = paymentModel.getPaymentOption();
        PaymentState emiNext = chosen == null ? null : nextStates.get(String.valueOf(chosen.getOtherParams()));
        if (chosen instanceof EMIOption && ((EMIOption) chosen).isBankOption() && emiNext != null) {
            listener.loadNextState(plans(chosen, emiNext, Double.parseDouble(params.getAmount())));
            return;
        }
        PaymentState state = paymentModel.getPaymentFlowState() == null ? null : paymentModel.getPaymentFlowState().getPaymentState();
        PaymentState next = chosen instanceof WalletOption && (state != PaymentState.PHONE || ((WalletOption) chosen).getPhoneNumber() == null) ? PaymentState.PHONE
                : chosen != null && chosen.getPaymentType() == PaymentType.NB && params.getPayUSIParams() != null
                && params.getPayUSIParams().getBeneficiaryDetail() == null ? PaymentState.NBFORM : null;
        if (next != null) {
            PaymentFlowState flowState = new PaymentFlowState();
            flowState.setPaymentState(next);
            paymentModel.setPaymentFlowState(flowState);
            listener.loadNextState(paymentModel);
            return;
        }
        HashMap<String, String> request = new HashMap<>();
        request.put("hashName", HASH_NAME);
        request.put("hashString", hashString(params));
        listener.generateHash(request, hashes -> {
            String hash = hashes.get(HASH_NAME);
            if (hash == null || hash.isEmpty()) {
                listener.onError(error("Hash not generated for " + HASH_NAME));
                return;
            }
            boolean success = paid.contains(params.getTransactionId());
            PaymentOption option = paymentModel.getPaymentOption();
            HashMap<String, Object> response = new HashMap<>();
            try {
                response.put("payuResponse", new JSONObject().put("status", success ? "success" : "failure")
                        .put("txnid", params.getTransactionId()).put("amount", params.getAmount()).put("hash", hash)
                        .put("mode", option == null ? null : String.valueOf(option.getPaymentType()))
                        .put("bankcode", option == null ? null : option.getOtherParams())
                        .put("error_Message", success ? "No Error" : "Payment not completed").toString());
            } catch (Exception e) {
                response.put("payuResponse", "");
            }
            response.put("merchantResponse", success ? "Payment completed" : "Payment not completed");
            if (success) listener.onPaymentSuccess(response);
            else listener.onPaymentFailure(response);
        });
    }

    /** The bank's plans for this amount: each one's monthly installment and the interest it costs. */
    private static PaymentModel plans(PaymentOption bank, PaymentState state, double amount) {
        for (PaymentOption option : bank.getOptionList()) {
            EMIOption plan = (EMIOption) option;
            double rate = plan.getInterestRate() / 1200, months = plan.getMonths();
            double installment = rate == 0 ? amount / months : amount * rate * Math.pow(1 + rate, months) / (Math.pow(1 + rate, months) - 1);
            plan.setEmiValue(Math.round(installment * 100) / 100.0);
            plan.setInterestCharged(Math.round((installment * months - amount) * 100) / 100.0);
        }
        PaymentModel model = new PaymentModel();
        model.setPaymentOption(bank);
        model.setPaymentOptionList(bank.getOptionList());
        PaymentFlowState flowState = new PaymentFlowState();
        flowState.setPaymentState(state);
        model.setPaymentFlowState(flowState);
        return model;
    }

    /** PayU's payment hash input: key|txnid|amount|productinfo|firstname|email|udf1..udf5|||||| (the salt comes last). */
    static String hashString(PayUPaymentParams params) {
        StringBuilder sb = new StringBuilder();
        sb.append(params.getKey()).append('|').append(params.getTransactionId()).append('|').append(params.getAmount()).append('|')
                .append(params.getProductInfo()).append('|').append(params.getFirstName()).append('|').append(params.getEmail()).append('|');
        for (int i = 1; i <= 5; i++) {
            Object udf = params.getAdditionalParams() == null ? null : params.getAdditionalParams().get("udf" + i);
            sb.append(udf == null ? "" : udf).append('|');
        }
        return sb.append("|||||").toString();
    }

    /** PayU has no image of its own for the stand-in's options: the default one comes back as a bitmap. */
    @Override
    public void getImageForPaymentOption(ImageParam imageParam, OnFetchImageListener listener) {
        CardBinInfo info = imageParam.getPaymentOption() == null ? null : imageParam.getPaymentOption().getCardBinInfo();
        Integer scheme = imageParam.isCardScheme() && info != null ? SCHEME_IMAGES.get(info.getCardScheme()) : null;
        Drawable drawable = activity == null ? null : ContextCompat.getDrawable(activity, scheme != null ? scheme : imageParam.getDefaultDrawable());
        if (drawable == null) return;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        listener.onImageGenerated(bitmap);
    }

    private static final HashMap<CardScheme, Integer> SCHEME_IMAGES = new HashMap<>();
    static {
        SCHEME_IMAGES.put(CardScheme.VISA, R.drawable.payu_visa);
        SCHEME_IMAGES.put(CardScheme.MAST, R.drawable.payu_master_card);
        SCHEME_IMAGES.put(CardScheme.AMEX, R.drawable.payu_amex);
        SCHEME_IMAGES.put(CardScheme.RUPAY, R.drawable.payu_rupay);
        SCHEME_IMAGES.put(CardScheme.MAES, R.drawable.payu_maestro);
    }

    @Override
    public void getCardBinInfo(String cardNumber, OnCardBinInfoListener listener) {
        listener.onCardBinInfo(binInfo(cardNumber));
    }

    /** The scheme from the number's first digits; Indian issuers only (domestic), debit unless Amex. */
    private static CardBinInfo binInfo(String cardNumber) {
        String number = cardNumber == null ? "" : cardNumber.replaceAll("\\D", "");
        CardBinInfo info = new CardBinInfo();
        info.setBinNumber(number.substring(0, Math.min(6, number.length())));
        info.setCardScheme(number.matches("3[47].*") ? CardScheme.AMEX : number.startsWith("4") ? CardScheme.VISA
                : number.matches("(5[1-5]|2[2-7]).*") ? CardScheme.MAST : number.matches("(60|65|81|82|508).*") ? CardScheme.RUPAY
                : number.matches("(50|5[6-9]|6).*") ? CardScheme.MAES : CardScheme.UNKNOWN);
        info.setCardType(info.getCardScheme() == CardScheme.AMEX ? com.payu.base.models.CardType.CC : com.payu.base.models.CardType.DC);
        info.setDomestic(true);
        return info;
    }

    @Override
    public void deleteSavedOption(PaymentOption paymentOption, OnDeleteSavedOptionListener listener) {
        for (PaymentMode mode : new ArrayList<>(savedOptions)) {
            if (mode.getOptionDetail() != null && mode.getOptionDetail().contains(paymentOption)) savedOptions.remove(mode);
        }
        listener.onDeletedSuccessfully();
    }

    /** An EMI card's mobile number is verified when its bank registered it; a wallet's phone number when it is an Indian mobile number, a UPI ID when it is name@handle. */
    @Override
    public void verifyEligibilityAPI(PaymentOption paymentOption, VerifyServiceListener listener) {
        ApiResponse response = new ApiResponse();
        if (paymentOption instanceof EMIOption) {
            JSONArray registered = phones.get(String.valueOf(paymentOption.getOtherParams()));
            String phone = paymentOption instanceof EMIOption ? ((EMIOption) paymentOption).getPhoneNumber() : null;
            boolean eligible = false;
            for (int i = 0; registered != null && i < registered.length(); i++) eligible |= registered.optString(i).equals(phone);
            response.setStatus(eligible);
            if (registered == null) response.setErrorMessage("Not offered to this merchant");
            listener.eligibilityDetails(response);
            return;
        }
        String phone = paymentOption instanceof WalletOption ? ((WalletOption) paymentOption).getPhoneNumber() : null;
        String vpa = paymentOption instanceof UPIOption ? ((UPIOption) paymentOption).getVpa() : null;
        if (phone == null && vpa == null) {
            response.setStatus(false);
            response.setErrorMessage("Not offered to this merchant");
        } else if (phone != null ? phone.matches("[6-9]\\d{9}") : vpa.matches("[\\w.-]+@[a-zA-Z]+")) {
            response.setStatus(true);
            response.setSuccessMessage(phone != null ? paymentOption.getBankName() + " number verified" : "UPI ID verified");
        } else {
            response.setStatus(false);
            response.setErrorMessage(phone != null ? "Not a mobile number: " + phone : "Not a UPI ID: " + vpa);
        }
        later(() -> listener.eligibilityDetails(response));
    }

    @Override
    public void emiDetails(OnEmiDetailsListener listener) {
        // This always answers with an error here, while PayU's layer fetches the EMI details from
        // its server.
        listener.onError(error("Not offered to this merchant"));
    }

    @Override
    public void checkOfferDetails(PaymentOption paymentOption, OnCheckOfferDetailsListener listener) {
        // This always answers with an error here, while PayU checks the offer with its server.
        listener.onError(error("Not offered to this merchant"));
    }

    @Override
    public void callLookupApi(CardOption cardOption, OnLookupApiListener listener) {
        // This always answers with an error here, while PayU looks the card up on its server.
        listener.onError(error("Not offered to this merchant"));
    }

    /** The IFSC's first four letters name its bank: one of the merchant's net banking banks (its "ifsc" code). */
    @Override
    public void fetchIFSCDetails(String ifsc, OnIFSCDetailsListener listener) {
        JSONArray modes = merchant == null ? new JSONArray() : merchant.optJSONArray("modes");
        for (int i = 0; ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}") && i < modes.length(); i++) {
            JSONArray banks = modes.optJSONObject(i).optJSONArray("options");
            for (int j = 0; banks != null && j < banks.length(); j++) {
                JSONObject bank = banks.optJSONObject(j);
                if (ifsc.startsWith(bank.optString("ifsc", "-"))) {
                    IFSCDetails details = new IFSCDetails(bank.optString("name"), "", ifsc, "", "", "", "", "", "", "");
                    later(() -> listener.onIFSCDetailsReceived(details));
                    return;
                }
            }
        }
        later(() -> listener.onError(error("IFSC " + ifsc + " not found")));
    }

    /** An answer that PayU's server would give: it comes after the call, on the main thread. */
    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    @Override
    public void getBalanceFromSodexo(OnFetchPaymentOptionsListener listener) {
        // This always answers with an error here, while PayU fetches the card's balance from its
        // server.
        listener.onError(error("Not offered to this merchant"));
    }

    private static ErrorResponse error(String message) {
        ErrorResponse error = new ErrorResponse();
        error.setErrorMessage(message);
        return error;
    }
}
