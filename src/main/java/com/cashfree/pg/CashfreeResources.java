/*
 * Exposes the cf_upi_apps array resource id, taken from com.linkrummy.gp.R, under this SDK
 * package.
 */
package com.cashfree.pg;

import com.linkrummy.gp.R;

public class CashfreeResources {
    public static final int cf_upi_apps = R.array.cf_upi_apps;
}
