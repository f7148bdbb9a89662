/*
 * Routes a payment order to one of several gateway SDKs or a UPI intent, then reports outcomes
 * through two static listeners on the main thread. Each start method builds gateway parameters
 * from a PayOrderResp and launches the SDK against the given Activity. If a start method throws,
 * dispatchInnerResult posts a FAILED result to innerListener. The final result is stored in the
 * static payResult, and postPayResult schedules ResultDispatchTask to deliver it; that task then
 * calls reset to clear the listeners, the result, the option lists and any queued Handler tasks.
 * AES-GCM and RSA helpers for server payloads and small UI utilities are included as well.
 */
package com.belnoza.handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.cashfree.pg.CFPaymentService;
import com.belnoza.BelnoZaResultListener;
import com.belnoza.R;
import com.belnoza.model.Card;
import com.belnoza.model.PayError;
import com.belnoza.model.PayOrderResp;
import com.belnoza.model.PayResult;
import com.belnoza.network.ApiClient;
import com.belnoza.payu.PayUPaymentListener;
import com.belnoza.payu.UpiPaymentCallback;
import com.belnoza.ptm.PaytmCallback;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.TransactionManager;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.paymentparamhelper.PaymentPostParams;
import com.payu.paymentparamhelper.PostData;
import com.payu.upisdk.Upi;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.generatepostdata.PaymentParamsUpiSdk;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.cocos2dx.javascript.webview.WebViewActivity;

/**
 * <pre>
 * 支付处理派发器
 * </pre>
 */
public class BelnoZaDispatcher {
    /**
     * Caller-facing listener for the final result. ResultDispatchTask calls it once and then reset
     * nulls it, so each payment needs a fresh assignment.
     */
    public static BelnoZaResultListener listener;
    /**
     * Receives intermediate gateway outcomes through InnerResultTask. When it is null,
     * dispatchInnerResult drops the result instead of posting it.
     */
    public static BelnoZaResultListener innerListener;

    /**
     * Final result that ResultDispatchTask reads when it runs. If it is still null at that point,
     * the caller gets a cancel with a null order id.
     */
    public static PayResult payResult;
    /**
     * Created lazily by getMainHandler. reset removes its queued tasks and nulls it, so the next
     * post creates a new Handler.
     */
    public static Handler mainHandler;

    /**
     * Binds the Handler to the main Looper, so tasks posted from an SDK callback thread run on the
     * UI thread.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * The listener check only decides whether to post. ResultDispatchTask checks again when it
     * runs, because reset may have cleared the listener in between.
     */
    public static void postPayResult() {
        // 用户页面监听未移除，也没被销毁
        if (listener != null)
            getMainHandler().post(new ResultDispatchTask());
    }

    /**
     * notifySuccess, notifyCancel and notifyPending are thin wrappers that post the matching
     * status with no error object.
     */
    public static void notifySuccess(String orderId) {
        dispatchInnerResult(PayResult.STATUS_SUCCESS, orderId, null);
    }

    public static void notifyCancel(String orderId) {
        dispatchInnerResult(PayResult.STATUS_CANCEL, orderId, null);
    }

    public static void notifyPending(String orderId) {
        dispatchInnerResult(PayResult.STATUS_PENDING, orderId, null);
    }

    /**
     * Clears every static piece of payment state so the next payment starts empty. If one step
     * throws, the exception is only logged and the steps after it are skipped.
     */
    public static void reset() {
        try {
            listener = null;
            innerListener = null;
            payResult = null;

            BelnoZaManager.dismissLoading();
            BelnoZaManager.clearOptions(BelnoZaManager.optionList);
            BelnoZaManager.clearOptions(BelnoZaManager.upiOptions);
            BelnoZaManager.upiOptions = null;

            if (mainHandler != null) {
                // A null token removes every pending callback and message, including queued
                // InnerResultTask and ResultDispatchTask runs that have not started.
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler = null;
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Builds the base Cashfree parameter map that every Cashfree starter repeats: the amount is
     * sent as String.valueOf(getAmount()), the currency is fixed to INR and the environment to
     * PROD. The outcome arrives later through the SDK. Only an exception thrown synchronously here
     * is turned into a FAILED result.
     */
    public static void startCashfreeNative(Activity topActivity, PayOrderResp options) {
        try {
            HashMap<String, String> inputParams = new HashMap<>();
            inputParams.put("appId", options.getMid());
            inputParams.put("orderId", options.getOrderId());
            inputParams.put("orderAmount", String.valueOf(options.getAmount()));
            inputParams.put("customerPhone", options.getPhone());
            inputParams.put("customerEmail", options.getEmail());
            inputParams.put("notifyUrl", options.getCallback());
            inputParams.put("orderCurrency", "INR");
            //开始支付.
            CFPaymentService.getCFPaymentServiceInstance().doPayment(topActivity, inputParams, options.getTxnToken(), "PROD");
        } catch (Exception e) {
            logException(e);
            // The failure is posted with a null order id and UNKNOWN_ERROR, carrying the exception
            // message.
            dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.UNKNOWN_ERROR, e.getMessage()));
        }
    }

    /**
     * Adds paymentOption "card" and the raw card fields to the base map. It uses the doPayment
     * overload that also takes the primary and white colour resources as ARGB hex strings, plus a
     * trailing true flag.
     */
    public static void startCashfreeCard(Activity topActivity, PayOrderResp options, Card card) {
        try {
            HashMap<String, String> inputParams = new HashMap<>();
            inputParams.put("appId", options.getMid());
            inputParams.put("orderId", options.getOrderId());
            inputParams.put("orderAmount", String.valueOf(options.getAmount()));
            inputParams.put("customerPhone", options.getPhone());
            inputParams.put("customerEmail", options.getEmail());
            inputParams.put("notifyUrl", options.getCallback());
            inputParams.put("orderCurrency", "INR");
            inputParams.put("paymentOption", "card");

            inputParams.put("card_number", card.getCardNumber());
            inputParams.put("card_expiryMonth", card.getCardMM());
            inputParams.put("card_expiryYear", card.getCardYYYY());
            inputParams.put("card_holder", card.getCardHolder());
            inputParams.put("card_cvv", card.getCardCVV());

            CFPaymentService.getCFPaymentServiceInstance().doPayment(topActivity, inputParams, options.getTxnToken(), "PROD",
                    getArgbColorString(R.color.dog_pay_colorPrimary, topActivity),
                    getArgbColorString(R.color.color_white, topActivity),
                    true);
        } catch (Exception e) {
            logException(e);
            dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.UNKNOWN_ERROR, e.getMessage()));
        }
    }

    /**
     * Same as the card flow, but with paymentOption "wallet" and paymentCode set to
     * String.valueOf(getCode()), so a code of 3 is sent as "3".
     */
    public static void startCashfreeWallet(Activity topActivity, PayOrderResp options) {
        try {
            HashMap<String, String> inputParams = new HashMap<>();
            inputParams.put("appId", options.getMid());
            inputParams.put("orderId", options.getOrderId());
            inputParams.put("orderAmount", String.valueOf(options.getAmount()));
            inputParams.put("customerPhone", options.getPhone());
            inputParams.put("customerEmail", options.getEmail());
            inputParams.put("notifyUrl", options.getCallback());
            inputParams.put("orderCurrency", "INR");
            inputParams.put("paymentOption", "wallet");
            inputParams.put("paymentCode", String.valueOf(options.getCode()));

            CFPaymentService.getCFPaymentServiceInstance().doPayment(topActivity, inputParams, options.getTxnToken(), "PROD",
                    getArgbColorString(R.color.dog_pay_colorPrimary, topActivity),
                    getArgbColorString(R.color.color_white, topActivity),
                    true);
        } catch (Exception e) {
            logException(e);
            dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.UNKNOWN_ERROR, e.getMessage()));
        }
    }

    /**
     * Net banking variant: paymentOption "nb" with the same paymentCode conversion as the wallet
     * flow.
     */
    public static void startCashfreeNetBanking(Activity topActivity, PayOrderResp options) {
        try {
            HashMap<String, String> inputParams = new HashMap<>();
            inputParams.put("appId", options.getMid());
            inputParams.put("orderId", options.getOrderId());
            inputParams.put("orderAmount", String.valueOf(options.getAmount()));
            inputParams.put("customerPhone", options.getPhone());
            inputParams.put("customerEmail", options.getEmail());
            inputParams.put("notifyUrl", options.getCallback());
            inputParams.put("orderCurrency", "INR");
            inputParams.put("paymentOption", "nb");
            inputParams.put("paymentCode", String.valueOf(options.getCode()));

            CFPaymentService.getCFPaymentServiceInstance().doPayment(topActivity, inputParams, options.getTxnToken(), "PROD",
                    getArgbColorString(R.color.dog_pay_colorPrimary, topActivity),
                    getArgbColorString(R.color.color_white, topActivity),
                    true);
        } catch (Exception e) {
            logException(e);
            dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.UNKNOWN_ERROR, e.getMessage()));
        }
    }

    /**
     * UPI variant: paymentOption "upi" with no paymentCode.
     */
    public static void startCashfreeUpi(Activity topActivity, PayOrderResp options) {
        try {
            HashMap<String, String> inputParams = new HashMap<>();
            inputParams.put("appId", options.getMid());
            inputParams.put("orderId", options.getOrderId());
            inputParams.put("orderAmount", String.valueOf(options.getAmount()));
            inputParams.put("customerPhone", options.getPhone());
            inputParams.put("customerEmail", options.getEmail());
            inputParams.put("notifyUrl", options.getCallback());
            inputParams.put("orderCurrency", "INR");
            inputParams.put("paymentOption", "upi");

            CFPaymentService.getCFPaymentServiceInstance().doPayment(topActivity, inputParams, options.getTxnToken(), "PROD",
                    getArgbColorString(R.color.dog_pay_colorPrimary, topActivity),
                    getArgbColorString(R.color.color_white, topActivity),
                    true);
        } catch (Exception e) {
            logException(e);
            dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.UNKNOWN_ERROR, e.getMessage()));
        }
    }

    /**
     * Uses the base map only, without paymentOption or colours, and hands it to the SDK's
     * phonePePayment entry point.
     */
    public static void startCashfreePhonePe(Activity topActivity, PayOrderResp options) {
        try {
            HashMap<String, String> inputParams = new HashMap<>();
            inputParams.put("appId", options.getMid());
            inputParams.put("orderId", options.getOrderId());
            inputParams.put("orderAmount", String.valueOf(options.getAmount()));
            inputParams.put("customerPhone", options.getPhone());
            inputParams.put("customerEmail", options.getEmail());
            inputParams.put("notifyUrl", options.getCallback());
            inputParams.put("orderCurrency", "INR");

            CFPaymentService.getCFPaymentServiceInstance().phonePePayment(topActivity, inputParams, options.getTxnToken(), "PROD");
        } catch (Exception e) {
            logException(e);
            dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.UNKNOWN_ERROR, e.getMessage()));
        }
    }

    /**
     * Uses the base map only and hands it to the SDK's gPayPayment entry point.
     */
    public static void startCashfreeGooglePay(Activity topActivity, PayOrderResp options) {
        try {
            HashMap<String, String> inputParams = new HashMap<>();
            inputParams.put("appId", options.getMid());
            inputParams.put("orderId", options.getOrderId());
            inputParams.put("orderAmount", String.valueOf(options.getAmount()));
            inputParams.put("customerPhone", options.getPhone());
            inputParams.put("customerEmail", options.getEmail());
            inputParams.put("notifyUrl", options.getCallback());
            inputParams.put("orderCurrency", "INR");

            CFPaymentService.getCFPaymentServiceInstance().gPayPayment(topActivity, inputParams, options.getTxnToken(), "PROD");
        } catch (Exception e) {
            logException(e);
            dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.UNKNOWN_ERROR, e.getMessage()));
        }
    }

    /**
     * Chooses the gateway by the getPayChannel string. A switch on a String throws
     * NullPointerException when the value is null, so the channel must be set. An unknown channel
     * does nothing and posts no result.
     */
    public static void startPaymentByChannel(Activity topActivity, PayOrderResp options) {
        // 参数判空检查
        if (options == null || topActivity == null) return;

        switch (options.getPayChannel()) {
            case "payu": {
                try {
                    // PayU UPI intent flow: the success and failure URLs are both the callback,
                    // udf1 to udf5 are empty, and the bank code is INTENT.
                    PaymentParamsUpiSdk paymentParams = new PaymentParamsUpiSdk();
                    paymentParams.setKey(options.getAppId());
                    paymentParams.setProductInfo(options.getProductInfo());
                    paymentParams.setFirstName(options.getName());
                    paymentParams.setEmail(options.getEmail());
                    paymentParams.setTxnId(options.getOrderId());
                    paymentParams.setAmount(String.valueOf(options.getAmount()));
                    paymentParams.setSurl(options.getCallback());
                    paymentParams.setFurl(options.getCallback());
                    paymentParams.setUdf1("");
                    paymentParams.setUdf2("");
                    paymentParams.setUdf3("");
                    paymentParams.setUdf4("");
                    paymentParams.setUdf5("");

                    // Keeps only the last 10 characters, so "+919876543210" (13 characters)
                    // becomes "9876543210"; a value of 10 or fewer characters is kept as is.
                    String phone = options.getPhone();
                    if (phone.length() > 10) {
                        phone = phone.substring(phone.length() - 10);
                    }
                    paymentParams.setPhone(phone);
                    paymentParams.setHash(options.getHash());
                    paymentParams.setBankCode("INTENT");

                    // The post-data string, the merchant key and the target app package go into
                    // UpiConfig. The outcome is reported through UpiPaymentCallback, not here.
                    PostData postData = new PaymentPostParams(paymentParams, "INTENT").getPaymentPostParams();
                    UpiPaymentCallback callback = new UpiPaymentCallback();
                    UpiConfig upiConfig = new UpiConfig();
                    upiConfig.setMerchantKey(options.getAppId());
                    upiConfig.setPayuPostData(postData.getResult());
                    upiConfig.setPackageNameForSpecificApp(options.getPackageName());
                    Upi.getInstance().makePayment(callback, topActivity, upiConfig);
                } catch (Exception e) {
                    logException(e);
                    dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.UNKNOWN_ERROR, e.getMessage()));
                }
                break;
            }
            case "cashfree": {
                try {
                    HashMap<String, String> inputParams = new HashMap<>();
                    inputParams.put("appId", options.getMid());
                    inputParams.put("orderId", options.getOrderId());
                    inputParams.put("orderAmount", String.valueOf(options.getAmount()));
                    inputParams.put("customerPhone", options.getPhone());
                    inputParams.put("customerEmail", options.getEmail());
                    inputParams.put("notifyUrl", options.getCallback());
                    inputParams.put("orderCurrency", "INR");

                    // The UPI client package is selected before upiPayment, so the SDK opens that
                    // specific app.
                    CFPaymentService.getCFPaymentServiceInstance().selectUpiClient(options.getPackageName());
                    CFPaymentService.getCFPaymentServiceInstance().upiPayment(topActivity,
                            inputParams,
                            options.getTxnToken(),
                            "PROD");
                } catch (Exception e) {
                    logException(e);
                    dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.UNKNOWN_ERROR, e.getMessage()));
                }

                break;
            }
            case "paytm": {
                // Opens the server-provided UPI URL directly in the named package with request
                // code 10120. If the URL or the package is empty, nothing is launched and no
                // result is posted.
                String upiIntent = options.getUpiUrl(); // 构造发起upi支付的Intent
                String packageName = options.getPackageName(); // 指定支付APP
                if (!TextUtils.isEmpty(upiIntent) && !TextUtils.isEmpty(packageName)) {
                    try {
                        // 发起UPI支付
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(upiIntent));
                        Uri uri = Uri.parse(upiIntent);
                        intent.setData(uri);
                        intent.setPackage(packageName);
                        topActivity.startActivityForResult(intent, 10120);
                    } catch (Exception e) {
                        logException(e);
                        dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.UNKNOWN_ERROR, e.getMessage()));
                    }
                }
                break;
            }
            default:
                //Noop
        }
    }

    /**
     * Starts a TransactionManager with a PaytmCallback under request code 10120, the same code the
     * UPI intent path uses.
     */
    public static void startPaytm(Activity topActivity, PayOrderResp options) {
        if (options == null || topActivity == null) return;
        try {
            PaytmOrder paytmOrder = new PaytmOrder(
                    options.getOrderId(),
                    options.getMid(),
                    options.getTxnToken(),
                    String.valueOf(options.getAmount()),
                    options.getCallback());

            TransactionManager pg = new TransactionManager(paytmOrder, new PaytmCallback());
            pg.startTransaction(topActivity, 10120);
        } catch (ActivityNotFoundException e) {
            String mid = options.getMid();
            String tk = options.getTxnToken();
            String oid = options.getOrderId();
            String uri = "https://securegw.paytm.in/theia/api/v1/showPaymentPage?mid=" + options.getMid() + "&orderId=" + options.getOrderId();
            // Form body example: mid "M1", token "T" and order "O1" give
            // "mid=M1&txnToken=T&orderId=O1".
            String postParams = "mid=" + mid + "&txnToken=" + tk + "&orderId=" + oid;
            openWebView(topActivity, uri, "Add Cash", "post", postParams);
        } catch (Exception e) {
            logException(e);
            dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.UNKNOWN_ERROR, e.getMessage()));
        }
    }

    public static void startPayUCheckout(Activity topActivity, PayOrderResp options) {
        try {
            PayUCheckoutProConfig checkoutProConfig = new PayUCheckoutProConfig();
            HashMap<String, Object> additionalParams = new HashMap<>();
            additionalParams.put("udf1", "");
            additionalParams.put("udf2", "");
            additionalParams.put("udf3", "");
            additionalParams.put("udf4", "");
            additionalParams.put("udf5", "");

            PayUPaymentParams.Builder paymentParamBuilder = new PayUPaymentParams.Builder();
            // Same last-10-character phone trim as the PayU UPI intent path.
            String phone = options.getPhone();
            if (phone.length() > 10) {
                phone = phone.substring(phone.length() - 10);
            }
            paymentParamBuilder.setAmount(String.valueOf(options.getAmount()))
                    .setIsProduction(true)
                    .setProductInfo(options.getProductInfo())
                    .setKey(options.getAppId())
                    .setPhone(phone)
                    .setTransactionId(options.getOrderId())
                    .setFirstName(options.getName())
                    .setEmail(options.getEmail())
                    .setSurl(options.getCallback())
                    .setFurl(options.getCallback())
                    .setUserCredential(options.getAppId() + ":" + options.getEmail())
                    .setAdditionalParams(additionalParams);
            // start Payment
            PayUCheckoutPro.open(topActivity, paymentParamBuilder.build(), checkoutProConfig, new PayUPaymentListener(options));
        } catch (Exception e) {
            logException(e);
            dispatchInnerResult(PayResult.STATUS_FAILED, null, new PayError(PayError.UNKNOWN_ERROR, e.getMessage()));
        }
    }

    /**
     * Passes the method, URL, title and body as extras. The result returns under request code
     * 10121, which keeps it apart from the 10120 payment launches.
     */
    public static void openWebView(Activity activity, String url, String title, String method, String postData) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("key_method", method);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", title);
        intent.putExtra("key_params", postData);
        activity.startActivityForResult(intent, 10121);
    }

    /**
     * The key must have at least 32 characters, because the substring runs before the try and a
     * shorter key throws to the caller. Those 32 characters become the raw AES key. The content is
     * Base64 of a 12-byte nonce followed by the ciphertext and a 128-bit tag. Any failure,
     * including a tag mismatch, returns an empty string.
     */
    public static String decryptAes(String content, String key) {
        key = key.substring(0, 32);
        try {
            // 前12字节为nonce，其余为密文
            byte[] raw = key.getBytes();
            SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
            byte[] encryptedData = Base64.decode(content, Base64.DEFAULT);
            byte[] nonce = Arrays.copyOfRange(encryptedData, 0, 12);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec spec = new GCMParameterSpec(128, nonce);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, spec);
            // Decrypts from byte 12 to the end. For example, 40 decoded bytes leave 28 bytes,
            // which is 12 bytes of plaintext plus the 16-byte tag.
            byte[] decrypted = cipher.doFinal(encryptedData, 12, encryptedData.length - 12);
            return new String(decrypted, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Inverse of decryptAes with the same 32-character key rule. A fresh random 12-byte IV is
     * generated on each call, so the same input encrypts differently each time. Returns an empty
     * string on failure.
     */
    public static String encryptAes(String string, String key) {
        String encryptedData = "";
        key = key.substring(0, 32);
        try {
            byte[] keyBytes = key.getBytes();
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);

            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, spec);

            byte[] data = string.getBytes("UTF-8");
            byte[] cipherText = cipher.doFinal(data);

            // The output layout is IV, then ciphertext, then tag. A 5-byte input gives 12 + 5 + 16
            // = 33 bytes, which is 44 Base64 characters with no line breaks.
            byte[] combined = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, combined, 0, iv.length);
            System.arraycopy(cipherText, 0, combined, iv.length, cipherText.length);
            encryptedData = Base64.encodeToString(combined, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedData;
    }

    /**
     * Two-stage decode: RSA-decrypts encryptedKey with the Base64 X.509 key in ApiClient.publicKey
     * to recover an AES key string, then decrypts the content with it. Returns null on an
     * exception here, but an empty string when only the AES step fails.
     */
    public static String decryptPayload(String encryptedKey, String content) {
        try {
            byte[] encrypted = Base64.decode(encryptedKey, Base64.DEFAULT);
            String pKey = ApiClient.publicKey;
            byte[] decoded = Base64.decode(pKey, Base64.DEFAULT);
            X509EncodedKeySpec spec = new X509EncodedKeySpec(decoded);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            PublicKey publicKey = kf.generatePublic(spec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, publicKey);

            int inputLen = encrypted.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            int i = 0;
            byte[] cache;
            int MAX_DECRYPT_BLOCK = 128;
            // Decrypts 128-byte chunks one at a time and appends the outputs. For example, 256
            // encrypted bytes give doFinal calls at offsets 0 and 128, and a 100-byte input gives
            // a single call.
            while (inputLen - offSet > 0) {
                if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                    cache = cipher.doFinal(encrypted, offSet, MAX_DECRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(encrypted, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * MAX_DECRYPT_BLOCK;
            }
            byte[] decryptedData = out.toByteArray();
            out.close();
            // The recovered bytes become a String using the default charset, and decryptAes uses
            // only its first 32 characters.
            return decryptAes(content, new String(decryptedData));
        } catch (Exception ee) {
            logException(ee);
        }
        return null;
    }

    /**
     * peekDecorView returns null before the window's decor view exists, and in that case the
     * method does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        final Window window = activity.getWindow();
        final View v = window.peekDecorView();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) activity.getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * Logs the full stack trace as a warning under the tag "BelnoZaSDK", so a failure is recorded
     * but never rethrown.
     */
    public static void logException(Throwable throwable) {
        Log.w("BelnoZaSDK", Log.getStackTraceString(throwable));
    }

    public static void logError(String str) {
        Log.e("BelnoZaSDK", str);
    }

    /**
     * Posts the outcome to the main thread only if innerListener is set at call time.
     * InnerResultTask then chooses the callback from the result code.
     */
    public static void dispatchInnerResult(int resultCode, String orderId, PayError errModel) {
        if (innerListener != null)
            getMainHandler().post(new InnerResultTask(resultCode, orderId, errModel));
    }

    /**
     * Returns true when less than 300 ms have passed since the last accepted click. A true result
     * leaves lastClickTime unchanged, so for clicks at 0, 200 and 350 ms the second is a double
     * click and the third is not.
     */
    public static boolean isDoubleClick() {
        final long interval = 300L; // 点击间隔
        if (System.currentTimeMillis() - lastClickTime < interval) {
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    /**
     * Builds a "#aarrggbb" string, two hex digits a component. For example, opaque white gives
     * "#ffffffff". Uses the legacy getColor(int) without a theme.
     */
    public static String getArgbColorString(int resId, Context context) {
        int color = context.getResources().getColor(resId);
        String alpha = String.format("%02x", Color.alpha(color));
        String red = String.format("%02x", Color.red(color));
        String green = String.format("%02x", Color.green(color));
        String blue = String.format("%02x", Color.blue(color));
        return "#" + alpha + red + green + blue;
    }

    /**
     * Same as getArgbColorString but without the alpha pair, so opaque white gives "#ffffff" and
     * any transparency is lost.
     */
    public static String getRgbColorString(int resId, Context context) {
        int color = context.getResources().getColor(resId);
        String red = String.format("%02x", Color.red(color));
        String green = String.format("%02x", Color.green(color));
        String blue = String.format("%02x", Color.blue(color));
        return "#" + red + green + blue;
    }

    /**
     * Epoch milliseconds of the last click that isDoubleClick accepted. It starts at 0, so the
     * first call always returns false.
     */
    public static long lastClickTime;
}
