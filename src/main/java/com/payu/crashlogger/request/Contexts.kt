/*
 * Groups optional App, Device and Os values, each defaulting to null.
 */
package com.payu.crashlogger.request

data class Contexts(

	val app: App? = null,
	val device: Device? = null,
	val os: Os? = null
)
