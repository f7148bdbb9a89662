/*
 * Stand-in for Cashfree's SDK facade (not served): the Google Pay readiness listener, under the name
 * the app's code uses.
 */
package com.cashfree.pg.ui.gpay;

public interface b {

    void isReady();

    /** Google Pay can't pay on this device. */
    void a();
}
