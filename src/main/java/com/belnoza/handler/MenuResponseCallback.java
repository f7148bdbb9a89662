/*
 * Handles the response to a menu request for one order. On success it parses the menu, loads it
 * into BelnoZaManager's option list and opens the option screen with the order. A network failure,
 * a server error or an exception on the success path each store a failed PayResult on
 * BelnoZaDispatcher and post it. The loading dialog is dismissed on every path.
 */
package com.belnoza.handler;

import android.app.Activity;
import android.content.Intent;

import com.belnoza.BelnoZaOptionActivity;
import com.belnoza.model.BelnoZaOrder;
import com.belnoza.model.MenuList;
import com.belnoza.model.PayError;
import com.belnoza.model.PayResult;
import com.belnoza.network.SignedResponseCallback;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class MenuResponseCallback extends SignedResponseCallback {

    public final Activity activity;
    public final BelnoZaOrder order;

    public MenuResponseCallback(Activity activity, BelnoZaOrder order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onSuccess(String data) {
        try {
            BelnoZaManager.dismissLoading();
            // If parsing gives null, nothing further happens: no screen is opened and no result is
            // posted.
            MenuList menuList = new Gson().fromJson(data, MenuList.class);
            if (menuList != null) {
                BelnoZaManager.loadMenu(menuList);
                Intent intent = new Intent(activity, BelnoZaOptionActivity.class);
                intent.putExtra("payOrder", order);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
            // Exceptions here are reported as UNKNOWN_ERROR, IOExceptions as NETWORK_ERROR and
            // server errors as SERVER_ERROR with the server's message; the error code is not used.
            BelnoZaDispatcher.payResult = new PayResult(
                    PayResult.STATUS_FAILED, order.getOrderId(),
                    new PayError(PayError.UNKNOWN_ERROR, e.getMessage()));
            BelnoZaDispatcher.postPayResult();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        BelnoZaManager.dismissLoading();
        BelnoZaDispatcher.payResult = new PayResult(
                PayResult.STATUS_FAILED, order.getOrderId(),
                new PayError(PayError.NETWORK_ERROR, e.getMessage()));
        BelnoZaDispatcher.postPayResult();
    }

    @Override
    public void onError(long code, String message) {
        BelnoZaManager.dismissLoading();
        BelnoZaDispatcher.payResult = new PayResult(
                PayResult.STATUS_FAILED, order.getOrderId(),
                new PayError(PayError.SERVER_ERROR, message));
        BelnoZaDispatcher.postPayResult();
    }
}
