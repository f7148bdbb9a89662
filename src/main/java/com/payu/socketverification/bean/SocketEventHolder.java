package com.payu.socketverification.bean;

import com.payu.socketverification.interfaces.PayUSocketEventListener;

/**
 * Holds the listener that hears about verification errors and cancelled transactions.
 */
public enum SocketEventHolder {
    SINGLETON;

    /**
     * This field is public and unsynchronised, and stays null until a listener is assigned.
     */
    public PayUSocketEventListener eventListener;
}
