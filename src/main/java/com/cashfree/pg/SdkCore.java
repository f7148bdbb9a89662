package com.cashfree.pg;

/**
 * The SDK's core, as PaymentConstants.sdkCore holds it; nothing sets or reads it yet.
 */
public class SdkCore {
}
