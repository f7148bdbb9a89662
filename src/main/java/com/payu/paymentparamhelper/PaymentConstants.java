/*
 * Keeps a registry of accepted payment mode codes and the list of request parameter names. Reading
 * registryInitialized during interface initialization calls initRegistry, which loads
 * PaymentModeRegistry so that its static block fills paymentModes.
 */
package com.payu.paymentparamhelper;

import java.util.HashSet;
import java.util.Set;

public interface PaymentConstants {
    /**
     * This must stay above registryInitialized: fields initialize in textual order, so moving it
     * below would leave the set null while the registry adds to it.
     */
    static final Set<String> paymentModes = new HashSet<String>();

    static final String[] paramKeys = new String[]{"key", "txnid", "amount", "productinfo", "firstname", "email",
            "surl", "furl", "hash", "udf1", "udf2", "udf3", "udf4", "udf5", "beneficiaryAccountNumber"};

    /**
     * Its only job is to trigger initRegistry while the interface initializes. The value is always
     * true.
     */
    static final boolean registryInitialized = initRegistry();

    // Instantiating the registry loads it, whose static initializer fills paymentModes.
    static boolean initRegistry() {
        new PaymentModeRegistry();
        return true;
    }

    static class PaymentModeRegistry {
        static {
            paymentModes.add("CC");
            paymentModes.add("EMI");
            paymentModes.add("CASH");
            paymentModes.add("NB");
            paymentModes.add("PAYU_MONEY");
            // Mode lookups are case-sensitive String matches, so "upi" is stored lowercase while
            // the others are uppercase.
            paymentModes.add("upi");
            paymentModes.add("TEZ");
            paymentModes.add("SAMPAY");
            paymentModes.add("PPINTENT");
            paymentModes.add("INTENT");
            paymentModes.add("OLA_MONEY");
            paymentModes.add("PAY_BY_REWARDS");
        }
    }
}
