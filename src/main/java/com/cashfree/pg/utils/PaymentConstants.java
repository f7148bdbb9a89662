/*
 * Holds constants and process-wide state shared by the payment code. It has a mutable request code
 * used when launching the response activity for a result, and a static SdkCore reference. It also
 * has enums naming payment events, transaction outcomes and kinds of UPI app. Failure reporting
 * sends TransactionStatus names as strings, so renaming a constant changes what receivers see.
 */
package com.cashfree.pg.utils;

import com.cashfree.pg.SdkCore;

public class PaymentConstants {

    /**
     * Not final, so any code may reassign it. The code that starts the response activity and the
     * code that matches its result must read the same value.
     */
    public static int activityRequestCode = 9919;
    /**
     * Starts as null and is never set here, so every reader must allow for it being unset.
     */
    public static SdkCore sdkCore;

    /**
     * Event labels. Several of them, such as SUCCESS, FAILED and CANCELLED, share names with
     * TransactionStatus constants but are separate types.
     */
    public enum PaymentEvent {
        WEBVIEW_CHECKOUT_OPENED,
        GPAY_OPENED,
        UPI_LIST_OPENED,
        UPI_APP_OPENED,
        PHONEPE_OPENED,
        AMAZON_PAY_OPENED,
        ACTION_TEMP_RECEIVED,
        ACTION_TEMP_DISABLED,
        ACTION_TEMP_FETCH_ERROR,
        ACTION_TEMP_REQUEST,
        OTP_UI_SHOWN,
        OTP_RECEIVED,
        OTP_UI_CANCELLED,
        OTP_UI_SUBMITTED,
        CUST_ID_UI_SHOWN,
        CUST_ID_SAVED,
        CUST_ID_CLEAR,
        CUST_ID_RESTORED,
        NB_LOGIN_TRIG,
        SET_SAVED_CUST_ID,
        WEB_UPI_APPS_LIST_SHOWN,
        WEB_UPI_APP_OPENED,
        WEB_UPI_VERIFY_TRIGGERED,
        SUCCESS,
        FAILURE,
        FAILED,
        PENDING,
        CANCELLED,
        INCOMPLETE,
        NAV_BACK_PRESS,
        NAV_BACK_HOME,
        NAV_BACK_EXIT,
        DLG_EXP_VERIFY,
        DLG_EXP_CANCEL,
        DLG_EXP_CREATE_ORDER,

        CREATE_ORDER_REQUEST,
        CREATE_ORDER_SUCCESS,
        CREATE_ORDER_FAILURE,

        REDIRECT_OUTSIDE_THE_APP,
        REDIRECT_BACK_TO_APP,

        VERIFY_TRANSACTION_REQUEST,
        VERIFY_TRANSACTION_RETRYING,
        VERIFY_TRANSACTION_SUCCESS,
        VERIFY_TRANSACTION_FAILURE,

        GPAY_ERROR,

        CANCEL_TRANSACTION_REQUEST,
        CANCEL_TRANSACTION_SUCCESS,
        CANCEL_TRANSACTION_FAILURE,

        SIMULATOR_SUCCESS_ORDER_REQUEST,
        SIMULATOR_SUCCESS_ORDER_SUCCESS,
        SIMULATOR_SUCCESS_ORDER_FAILURE,

        SIMULATOR_FAILURE_ORDER_REQUEST,
        SIMULATOR_FAILURE_ORDER_SUCCESS,
        SIMULATOR_FAILURE_ORDER_FAILURE,

        ACTIVITY_RESTART_ERROR,

        ORDER_DETAILS_EMPTY_ERROR;

        PaymentEvent() {
        }
    }

    /**
     * FAILED and FAILURE are distinct constants. sendFailureResult uses FAILED.name(), which is
     * the plain string "FAILED".
     */
    public enum TransactionStatus {
        FAILED,
        FAILURE,
        SUCCESS,
        INCOMPLETE,
        PENDING,
        CANCELLED;

        TransactionStatus() {
        }
    }

    public enum UpiAppType {
        GPAY,
        AMAZON_PAY,
        UPI,
        PHONE_PAY,
        NORMAL;

        UpiAppType() {
        }
    }
}
