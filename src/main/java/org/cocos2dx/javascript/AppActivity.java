/*
 * Runs the Cocos2d-x engine's activity and wires the Java helpers to it. onCreate hands this
 * activity, or for AdjustHelper the Application, to each helper and then reads the Play install
 * referrer. Resume, pause, activity results and permission results are forwarded to the helpers
 * that take them, and Razorpay's success and error callbacks go on to RazorpayHelper.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.razorpay.PaymentResultListener;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: the engine runs the JS game, and each helper gets this activity as its
 * context and hears the results it waits for.
 */
public class AppActivity extends Cocos2dxActivity implements PaymentResultListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The engine's own activity setup runs before any helper receives this activity.
        super.onCreate(savedInstanceState);
        CrashHandler.getInstance().initCrashHandler(this);
        DeviceHelper.init(this);
        PermissionHelper.init(this);
        PhotoHelper.init(this);
        SmsHelper.init(this);
        // AdjustHelper receives the Application rather than the activity.
        AdjustHelper.init(getApplication());
        RazorpayHelper.init(this);
        PaytmHelper.init(this);
        DokyPayHelper.init(this);
        CashFreeHelper.init(this);
        ByPayHelper.init(this);
        readInstallReferrer();
    }

    /** Asks Google Play how the app was installed and keeps the referrer for DeviceHelper.getGpInstallReferrer. */
    private void readInstallReferrer() {
        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Only an OK response stores a referrer; any other code stores nothing.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        DeviceHelper.setGpInstallReferrer(AppActivity.this, referrerClient.getInstallReferrer().getInstallReferrer());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after the try as well, so the connection closes once the answer is handled,
                // even when reading it threw.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdjustHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdjustHelper.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same result goes to all five helpers in turn, whatever its request code.
        PhotoHelper.onActivityResult(requestCode, resultCode, data);
        PaytmHelper.onActivityResult(requestCode, resultCode, data);
        DokyPayHelper.onActivityResult(requestCode, resultCode, data);
        CashFreeHelper.onActivityResult(requestCode, resultCode, data);
        ByPayHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        RazorpayHelper.onPaymentSuccess(razorpayPaymentId);
    }

    @Override
    public void onPaymentError(int code, String response) {
        RazorpayHelper.onPaymentError(code, response);
    }
}
