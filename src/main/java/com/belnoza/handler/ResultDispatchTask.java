/*
 * Delivers the final PayResult stored in BelnoZaDispatcher to the caller's listener on the main
 * thread, and is scheduled by postPayResult. It always ends by calling reset, so each result is
 * delivered at most once and all shared payment state is cleared afterwards.
 */
package com.belnoza.handler;

import com.belnoza.model.PayResult;

// 将支付结果回调给用户监听
public class ResultDispatchTask implements Runnable {
    @Override
    public void run() {
        try {
            // If the listener was cleared after posting, it returns early, but the finally block
            // still calls reset.
            if (BelnoZaDispatcher.listener == null) return;
            // No stored result counts as the user backing out, so it is reported as a cancel with
            // a null order id.
            if (BelnoZaDispatcher.payResult == null) {
                BelnoZaDispatcher.listener.onBackPressedCancel(null);
                return;
            }
            switch (BelnoZaDispatcher.payResult.getStatus()) {
                case PayResult.STATUS_SUCCESS:
                    BelnoZaDispatcher.listener.onPaySuccess(BelnoZaDispatcher.payResult.getOrderId());
                    break;
                case PayResult.STATUS_FAILED:
                    BelnoZaDispatcher.listener.onPayError(BelnoZaDispatcher.payResult.getOrderId(), BelnoZaDispatcher.payResult.getError());
                    break;
                case PayResult.STATUS_PENDING:
                    BelnoZaDispatcher.listener.onTranPending(BelnoZaDispatcher.payResult.getOrderId());
                    break;
                case PayResult.STATUS_CANCEL:
                    BelnoZaDispatcher.listener.onBackPressedCancel(BelnoZaDispatcher.payResult.getOrderId());
                    break;
                // An unknown status calls no listener method, but the finally block still calls
                // reset.
                default:
            }
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
        } finally {
            // 释放掉所有持有对象
            BelnoZaDispatcher.reset();
        }
    }
}
