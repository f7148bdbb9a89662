/*
 * Stand-in for PayU's checkout core (a billing service; the served one talks only to PayU's fixed
 * production hosts): the checkout's look and options, of which the callers set none.
 */
package com.payu.checkoutpro.models;

/**
 * Has no setters, unlike PayU's config.
 */
public class PayUCheckoutProConfig {
}
