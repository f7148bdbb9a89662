/*
 * Reads one-time codes from SMS through the Play services SMS Retriever. After `init`,
 * `registerSmsReceiver` first drops any earlier registration, then registers the single static
 * receiver and starts the retriever client. When a message arrives with SUCCESS status, its text
 * is passed to `getCode` on the main thread. `getCode` takes the first run of 6 digits, or else 4,
 * and sends it to JS via `RunJsHelper.RunJS` as ON_OTP_RECEIVED. Timeouts and other statuses
 * produce no callback.
 */
package org.cocos2dx.javascript;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsHelper {
    public static final String TAG = SmsHelper.class.getSimpleName();
    private static Context mCtx;
    /**
     * One static receiver instance, so `unregisterSmsReceiver` always removes the same object that
     * was registered.
     */
    private static BroadcastReceiver smsVerificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "BroadcastReceiver onReceive : " + intent.getAction());
            try{
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    // A broadcast with no extras or status makes this throw; the catch below logs
                    // it and the message is dropped.
                    Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                    int statusCode = status.getStatusCode();
                    switch (statusCode) {
                        case CommonStatusCodes.TIMEOUT:
                            // A timeout occurred
                            break;
                        case CommonStatusCodes.SUCCESS:
                            // A message was retrieved from the SMS Retriever API
                            final String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                            Log.i(TAG, "sms received");
                            // Code extraction and the JS call are posted to the main looper
                            // instead of running inside `onReceive`.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    getCode(message);
                                }
                            });
                            break;
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    };

    // Extracts a 6-digit code from the message, falling back to a 4-digit one
    private static void getCode(String str) {
        try{
            // The 6-digit pattern matches the first 6 digits of any longer run: "code 1234567"
            // gives "123456". "OTP 4821" has no 6 digits, so the 4-digit pattern gives "4821", and
            // "12345" gives "1234".
            Pattern mPatternCode = Pattern.compile("(\\d{6})");
            String code = null;
            Matcher matcher = mPatternCode.matcher(str);
            if (matcher.find()) {
                // Group 0 is the whole match, which here equals the single capture group.
                code = matcher.group(0);
            } else {
                mPatternCode = Pattern.compile("(\\d{4})");
                matcher = mPatternCode.matcher(str);
                if (matcher.find()) {
                    code = matcher.group(0);
                }
            }
            // Only whether a code was found is logged, not the code itself.
            Log.i(TAG, "code found:" + (code != null));
            if (code != null) {
                RunJsHelper.RunJS(RunJsHelper.ON_OTP_RECEIVED, code);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public static void init(Context ctx) {
        if (mCtx == null) {
            mCtx = ctx;
        }
    }

    public static void registerSmsReceiver() {
        try{
            if (mCtx == null) return;
            // Dropping any earlier registration first stops a repeated call from registering the
            // receiver twice. On the first call `unregisterReceiver` throws for an unknown
            // receiver, and `unregisterSmsReceiver` catches that.
            unregisterSmsReceiver();
            Log.i(TAG, "registerSmsReceiver");
            IntentFilter recvSms = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
            mCtx.registerReceiver(smsVerificationReceiver, recvSms);
            // `startSmsRetriever` completes asynchronously and its listeners only log. Codes
            // arrive only through the receiver registered above.
            Task<Void> task = SmsRetriever.getClient(mCtx).startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Log.i(TAG, "sms task onSuccess : ");
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.i(TAG, "sms task onFailure : " + e.getMessage());
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public static void unregisterSmsReceiver() {
        try{
            if (mCtx == null) return;
            Log.i(TAG, "unregisterSmsReceiver");
            // Unregistering a receiver that is not registered throws `IllegalArgumentException`;
            // it is caught so this can be called at any time.
            mCtx.unregisterReceiver(smsVerificationReceiver);
        }catch(Exception e){
            e.printStackTrace();
        }

    }
}
