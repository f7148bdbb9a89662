package com.belnoza.network;

import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.model.BaseResp;
import com.belnoza.model.SignData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Base callback for signed responses: the envelope is parsed and decrypted on the main thread, and
 * exactly one of onSuccess or onError runs there.
 */
public abstract class SignedResponseCallback implements Callback {

    @Override
    public void onResponse(Call call, final Response response) {
        BelnoZaDispatcher.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The body is read inside the posted Runnable, so the read happens on the main
                    // thread rather than the OkHttp thread.
                    String respStr = response.body().string();
                    Gson gson = new Gson();
                    BaseResp<SignData> signData = gson.fromJson(respStr, new TypeToken<BaseResp<SignData>>() {
                    }.getType());
                    // A null parse result, such as an empty body, is an error too.
                    if (null != signData) {
                        if (signData.isSuccess()) {
                            String dataJson = BelnoZaDispatcher.decryptPayload(
                                    signData.getData().getSign(), signData.getData().getData());
                            onSuccess(dataJson);
                        } else {
                            onError(signData.getCode(), signData.getMsg());
                        }
                    } else {
                        onError(-1, "Empty response");
                    }
                } catch (Exception e) {
                    BelnoZaDispatcher.logException(e);
                    // Any failure in reading, parsing or decrypting is reported with code -1 and
                    // the exception message, which may be null.
                    onError(-1, e.getMessage());
                }
            }
        });

    }

    /**
     * 主线程回调
     */
    public abstract void onSuccess(String response);

    public abstract void onError(long errorCode, String errorMessage);

}
