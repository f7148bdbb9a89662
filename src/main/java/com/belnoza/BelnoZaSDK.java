/*
 * Starts a payment for the host app. setDebugMode picks the server base URL, and startPay
 * validates the order, shows a loading dialog and requests the payment methods for the app. A
 * failed check is reported at once through the listener as a failed result with ORDER_ERROR. A
 * valid order is passed with the calling activity to MenuResponseCallback, which handles the menu
 * response.
 */
package com.belnoza;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.handler.BelnoZaManager;
import com.belnoza.handler.MenuResponseCallback;
import com.belnoza.model.BelnoZaOrder;
import com.belnoza.model.PayError;
import com.belnoza.model.PayResult;
import com.belnoza.network.ApiClient;
import com.belnoza.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class BelnoZaSDK {

    /**
     * Set debug mode.
     *
     * @param status {@code true}: development server; {@code false}: production server
     */
    public static void setDebugMode(boolean status) {
        // baseUrl is read when startPay builds its request, so this must run before startPay to
        // take effect.
        ApiClient.baseUrl = status ? ApiClient.devUrl : ApiClient.prodUrl;
    }

    public static void startPay(Activity activity, BelnoZaOrder order, int menuId,
                                BelnoZaResultListener belnoZaResultListener) {
        BelnoZaDispatcher.reset();

        // Checks run in order and only the first failure is reported. For example, an order with
        // an empty appid and a zero amount gets the appid message.
        boolean hasError = false;
        String errMsg = "";

        if (activity == null) {
            hasError = true;
            errMsg = "The activity is null.";
        } else if (order == null) {
            hasError = true;
            errMsg = "The PayOrder obj is null.";
        } else if (TextUtils.isEmpty(order.getAppid())) {
            hasError = true;
            errMsg = "The appid can not be empty.";
        } else if (TextUtils.isEmpty(order.getOrderId())) {
            hasError = true;
            errMsg = "The orderId can not be empty.";
        } else if (TextUtils.isEmpty(order.getUserId())) {
            hasError = true;
            errMsg = "The userId can not be empty.";
        } else if (order.getAmount() <= 0) {
            hasError = true;
            errMsg = "The amount can not be empty.";
        }

        // The listener is stored before the error branch, so postPayResult can reach the caller
        // even for invalid input.
        BelnoZaDispatcher.listener = belnoZaResultListener;
        if (hasError) {
            Log.e("BelnoZaSDK", errMsg);
            BelnoZaDispatcher.payResult = new PayResult(PayResult.STATUS_FAILED, (order != null ? order.getOrderId() : ""),
                    new PayError(PayError.ORDER_ERROR, errMsg));
            BelnoZaDispatcher.postPayResult();
            return;
        }

        // Preferences are set up and the package name and platform are added only for a valid
        // order.
        BelnoZaManager.initPreferences(activity);
        order.setPackageName(activity.getPackageName());
        order.setPlatform("android");
        LoadingDialog loadingDialog = BelnoZaManager.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            BelnoZaManager.loadingDialog = null;
        }
        (BelnoZaManager.loadingDialog = new LoadingDialog(activity)).show();
        //请求接口获取支付方式
        ApiClient apiClient = ApiClient.getInstance();
        String appid = order.getAppid();
        String packageName = order.getPackageName();
        MenuResponseCallback callback = new MenuResponseCallback(activity, order);
        try {
            // The body carries the appid, the host package name and a fixed version, and it is
            // signed before being posted. A JSON error is only logged, and no request is sent.
            String requestBody = new JSONObject().put("appid", appid).put("packageName", packageName)
                    .put("version", "1.0.3").toString();
            apiClient.post(ApiClient.baseUrl + "/menu/getMenuList", apiClient.signPayload(requestBody), callback);
        } catch (JSONException e) {
            BelnoZaDispatcher.logException(e);
        }
    }
}
