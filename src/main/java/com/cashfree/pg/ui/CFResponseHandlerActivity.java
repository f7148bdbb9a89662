package com.cashfree.pg.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hands the payment's result (txStatus, orderId, txMsg ...) back, as request code 9919's result,
 * to the activity that started the payment.
 */
public class CFResponseHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All extras of the launching intent are copied to the result unchanged. The activity then
        // closes at once.
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }
}
