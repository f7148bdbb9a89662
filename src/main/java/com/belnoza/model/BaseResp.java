package com.belnoza.model;

/**
 * The server's answer: code 200 is success and carries data; any other code carries the reason in
 * msg.
 */
public class BaseResp<T> {
    public long code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        // Only exactly 200 counts as success, and data is meaningful only then.
        return code == 200;
    }

    public long getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
