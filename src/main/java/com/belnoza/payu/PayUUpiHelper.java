package com.belnoza.payu;

/**
 * Helper of the PayU UPI payment; the payment path creates it and needs nothing from it yet.
 */
public class PayUUpiHelper {
}
