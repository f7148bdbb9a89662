/*
 * Holds a device's manufacturer and model, both optional and null by default.
 */
package com.payu.crashlogger.request

data class Device(

	val manufacturer: String? = null,
	val model: String? = null
)
