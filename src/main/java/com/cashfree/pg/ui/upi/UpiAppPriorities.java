package com.cashfree.pg.ui.upi;

import java.util.HashMap;
import java.util.Map;

/**
 * The order in which UPI apps are offered, by upper-case app label: smaller comes first.
 */
public class UpiAppPriorities {
    /**
     * This is a mutable HashMap. Labels not listed have no entry, so callers need their own
     * default.
     */
    public static final Map<String, Integer> priorities = new HashMap<>();

    static {
        priorities.put("GOOGLE PAY", 1);
        priorities.put("PHONEPE", 2);
        priorities.put("PAYTM", 3);
        priorities.put("BHIM", 4);
        priorities.put("AMAZON", 5);
    }
}
