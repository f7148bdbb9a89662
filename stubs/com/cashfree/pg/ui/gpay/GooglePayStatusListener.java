/*
 * Stand-in for Cashfree's SDK facade (not served): the Google Pay readiness listener.
 */
package com.cashfree.pg.ui.gpay;

public interface GooglePayStatusListener {

    void isReady();

    /** Google Pay can't pay on this device. */
    void isNotReady();
}
