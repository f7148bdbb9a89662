package com.payu.ui.model.utils

import java.util.Locale

/** Amounts as the checkout shows them: two decimals. */
object AmountFormatter {
    /**
     * Locale.US keeps a dot as the separator. Null or unparseable input gives null. For example,
     * "1500" becomes "1500.00".
     */
    fun format(amount: String?): String? = amount?.toDoubleOrNull()?.let { String.format(Locale.US, "%.2f", it) }
}
