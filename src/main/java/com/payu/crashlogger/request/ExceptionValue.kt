package com.payu.crashlogger.request

/**
 * One exception of an event: its class and its message.
 */
data class ExceptionValue(

	val type: String? = null,
	val value: String? = null
)
