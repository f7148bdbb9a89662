/*
 * Holds an optional list of ExceptionValue entries; toString labels the list Exception.
 */
package com.payu.crashlogger.request

data class ExceptionData(

	val values: List<ExceptionValue>? = null
) {
	override fun toString(): String = "Exception(values=$values)"
}
