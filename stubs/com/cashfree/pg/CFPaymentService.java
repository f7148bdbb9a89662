/*
 * Stand-in for Cashfree's payment SDK facade (not served; a billing service). Each payment goes
 * through the SDK's own pieces of this project: the order is created on Cashfree's server
 * (CreateOrderApi), a UPI payment needs a UPI app (UpiAppFinder), then the payment is verified
 * (VerifyOrderApi). The payment page itself can't be shown here, so a payment that the server
 * doesn't report paid is dropped (CancelOrderApi) and answered as failed (FailureResponseHelper);
 * either way the result comes back as request code 9919 through CFResponseHandlerActivity.
 */
package com.cashfree.pg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.cashfree.pg.data.local.repository.OrderPreferences;
import com.cashfree.pg.data.remote.api.CancelOrderApi;
import com.cashfree.pg.data.remote.api.CreateOrderApi;
import com.cashfree.pg.data.remote.api.CreateOrderApi.PaymentMode;
import com.cashfree.pg.data.remote.api.VerifyOrderApi;
import com.cashfree.pg.ui.CFResponseHandlerActivity;
import com.cashfree.pg.ui.gpay.GooglePayStatusListener;
import com.cashfree.pg.utils.FailureResponseHelper;
import com.cashfree.pg.utils.PaymentConstants;
import com.cashfree.pg.utils.UpiAppFinder;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CFPaymentService {
    private static final CFPaymentService INSTANCE = new CFPaymentService();
    private String upiClient;

    public static CFPaymentService getCFPaymentServiceInstance() {
        return INSTANCE;
    }

    /** The orientation and exit confirmation of the payment page, which this stand-in doesn't show. */
    public void setOrientation(int orientation) {
    }

    /**
     * Ignored here, while Cashfree's SDK uses it to decide whether leaving the payment page asks
     * for confirmation first.
     */
    public void setConfirmOnExit(boolean confirmOnExit) {
    }

    /** Whether PhonePe can pay on this device: its app is installed. */
    public boolean doesPhonePeExist(Context context, String stage) {
        return installed(context, "com.phonepe.app");
    }

    /** Tells the listener whether Google Pay can pay on this device: its app is installed. */
    public void isGPayReadyForPayment(Context context, GooglePayStatusListener listener) {
        if (installed(context, "com.google.android.apps.nbu.paisa.user")) {
            listener.isReady();
        } else {
            listener.isNotReady();
        }
    }

    private static boolean installed(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void selectUpiClient(String packageName) {
        upiClient = packageName;
    }

    /** The packages of the UPI apps that can pay. */
    public String[] getUpiClients(Context context) {
        List<ResolveInfo> apps = upiApps((Activity) context, "upi://pay");
        String[] packages = new String[apps.size()];
        for (int i = 0; i < packages.length; i++) {
            packages[i] = apps.get(i).activityInfo.packageName;
        }
        return packages;
    }

    public void doPayment(Activity activity, Map<String, String> params, String token, String stage) {
        pay(activity, params, token, stage, modeOf(params), false);
    }

    /**
     * The two colours and hideOrderId are ignored here, while Cashfree's SDK uses them to style
     * its payment page.
     */
    public void doPayment(Activity activity, Map<String, String> params, String token, String stage,
                          String color1, String color2, boolean hideOrderId) {
        pay(activity, params, token, stage, modeOf(params), false);
    }

    /** Google Pay; the stand-in pays it as doPayment does, in the mode that paymentOption names. */
    public void gPayPayment(Activity activity, Map<String, String> params, String token, String stage) {
        pay(activity, params, token, stage, modeOf(params), false);
    }

    /** PhonePe; paid as gPayPayment is. */
    public void phonePePayment(Activity activity, Map<String, String> params, String token, String stage) {
        pay(activity, params, token, stage, modeOf(params), false);
    }

    /** UPI in an app on the device: the selected client if any. */
    public void upiPayment(Activity activity, Map<String, String> params, String token, String stage) {
        pay(activity, params, token, stage, PaymentMode.UPI, true);
    }

    private static PaymentMode modeOf(Map<String, String> params) {
        String option = String.valueOf(params.get("paymentOption"));
        return option.equals("amazon") ? PaymentMode.AMAZON : option.equals("phonepe") ? PaymentMode.PHONE_PE
                : option.equals("gpay") ? PaymentMode.GPAY : PaymentMode.UPI;
    }

    private static List<ResolveInfo> upiApps(Activity activity, String payLink) {
        HashMap<String, String> data = new HashMap<>();
        data.put("payLink", payLink);
        return UpiAppFinder.findUpiApps(activity, data);
    }

    private boolean canPay(List<ResolveInfo> apps) {
        for (ResolveInfo app : apps) {
            if (upiClient == null || upiClient.equals(app.activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    private static String txStatusOf(String response) {
        try {
            return new JSONObject(response).optString("txStatus");
        } catch (Exception e) {
            return "";
        }
    }

    private void pay(final Activity activity, Map<String, String> params, final String token, final String stage,
                     final PaymentMode mode, final boolean upiIntent) {
        final OrderPreferences preferences = new OrderPreferences();
        preferences.putString("orderId", params.get("orderId"));
        preferences.putString("lastOrderID", params.get("orderId"));
        final HashMap<String, String> request = new HashMap<>(params);
        request.put("tokenData", token);
        request.put("token", token);
        if (upiIntent || params.containsKey("paymentOption")) {
            request.put("paymentModes", upiIntent ? "upi" : params.get("paymentOption"));
        }
        new CreateOrderApi().createOrder(activity, stage, mode, request, created -> {
            try {
                JSONObject order = new JSONObject(created);
                if (upiIntent && !canPay(upiApps(activity, order.optString("payLink")))) {
                    FailureResponseHelper.sendFailureResult(activity, "No UPI app found" + (upiClient == null ? "" : ": " + upiClient));
                    return;
                }
                request.put("transactionId", order.optString("transactionId"));
                new VerifyOrderApi().verifyOrder(activity, stage, mode, request, verified -> {
                    String txStatus = txStatusOf(verified);
                    if (PaymentConstants.TransactionStatus.SUCCESS.name().equals(txStatus)) {
                        Intent intent = new Intent(activity, CFResponseHandlerActivity.class);
                        intent.putExtra("type", "CashFreeResponse");
                        intent.putExtra("txStatus", txStatus);
                        intent.putExtra("orderId", request.get("orderId"));
                        intent.putExtra("referenceId", request.get("transactionId"));
                        intent.putExtra("orderAmount", request.get("orderAmount"));
                        intent.putExtra("txMsg", "Transaction Successful");
                        activity.startActivityForResult(intent, PaymentConstants.activityRequestCode);
                    } else {
                        new CancelOrderApi().cancelOrder(activity, stage, mode, request,
                                cancelled -> FailureResponseHelper.sendFailureResult(activity, "Payment not completed"),
                                message -> FailureResponseHelper.sendFailureResult(activity, message));
                    }
                }, message -> FailureResponseHelper.sendFailureResult(activity, message));
            } catch (Exception e) {
                FailureResponseHelper.sendFailureResult(activity, e.getMessage());
            }
        }, message -> FailureResponseHelper.sendFailureResult(activity, message));
    }
}
