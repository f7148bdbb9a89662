package com.payu.ui.model.models

import com.payu.base.models.PaymentMode

/**
 * The saved (quick) options as the api layer fetched them: locked when the user must first verify
 * to use them.
 */
class PaymentOptionsModel(@JvmField val paymentModes: ArrayList<PaymentMode>?, @JvmField val locked: Boolean)
