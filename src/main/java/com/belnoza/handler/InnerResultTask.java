/*
 * Posted by dispatchInnerResult, this task runs on the main thread and passes one gateway outcome
 * to BelnoZaDispatcher.innerListener, choosing the callback by result code. It reads innerListener
 * again when it runs, so a reset between the post and the run drops the result without error.
 */
package com.belnoza.handler;

import com.belnoza.model.PayError;
import com.belnoza.model.PayResult;

/**
 * <pre>
 * 第三方支付内部处理回调
 * </pre>
 */
public class InnerResultTask implements Runnable {
    public final String orderId;
    public final int resultCode;
    public final PayError error;

    public InnerResultTask(int resultCode, String orderId, PayError error) {
        this.resultCode = resultCode;
        this.orderId = orderId;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            if (BelnoZaDispatcher.innerListener == null) return;
            // Only the four status codes below lead to a callback; any other code does nothing.
            // The error object is passed only for FAILED.
            switch (resultCode) {
                case PayResult.STATUS_SUCCESS:
                    BelnoZaDispatcher.innerListener.onPaySuccess(orderId);
                    break;
                case PayResult.STATUS_CANCEL:
                    BelnoZaDispatcher.innerListener.onBackPressedCancel(orderId);
                    break;
                case PayResult.STATUS_PENDING:
                    BelnoZaDispatcher.innerListener.onTranPending(orderId);
                    break;
                case PayResult.STATUS_FAILED:
                    BelnoZaDispatcher.innerListener.onPayError(orderId, error);
                    break;
            }
        } catch (Exception e) {
            // A listener exception is logged and swallowed, so it cannot crash the main thread.
            BelnoZaDispatcher.logException(e);
        }
    }
}
