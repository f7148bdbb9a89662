/*
 * Holds optional OS build, kernel version, name and version; toString prints them under snake_case
 * keys.
 */
package com.payu.crashlogger.request

data class Os(

	val build: String? = null,
	val kernelVersion: String? = null,
	val name: String? = null,
	val version: String? = null
) {
	override fun toString(): String =
		"Os(build=$build, kernel_version=$kernelVersion, name=$name, version=$version)"
}
