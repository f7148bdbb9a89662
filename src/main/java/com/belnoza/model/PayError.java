package com.belnoza.model;

import com.belnoza.handler.BelnoZaDispatcher;

/**
 * Error carrying a code from the constants below plus a message.
 */
public class PayError {
    public final static int NETWORK_ERROR = 1; //网络错误
    public final static int UI_ERROR = 2; //界面错误
    public final static int AUTH_ERROR = 3; //鉴权错误
    public final static int TRAN_FAIL = 4; //交易失败
    public final static int SERVER_ERROR = 5; //服务器错误
    public final static int LOGIC_ERROR = 6; //逻辑错误
    public final static int UNKNOWN_ERROR = 7; //未知错误

    public final static int ORDER_ERROR = 8; //获取订单错误


    public int mCode;
    public String mMsg;


    /**
     * Every construction is logged through BelnoZaDispatcher, so building a PayError just to test
     * or compare also writes a log entry.
     */
    public PayError(int code, String msg) {
        mMsg = msg;
        mCode = code;
        BelnoZaDispatcher.logError("PayError:" + code + "---" + msg);
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    /**
     * Does not log again; only the constructor logs.
     */
    public void setCode(int mCode) {
        this.mCode = mCode;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }
}
