/*
 * Holds the optional app build, identifier and version; toString prints them under snake_case
 * keys.
 */
package com.payu.crashlogger.request

data class App(

	val appBuild: String? = null,
	val appIdentifier: String? = null,
	val appVersion: String? = null
) {
	override fun toString(): String =
		"App(app_build=$appBuild, app_identifier=$appIdentifier, app_version=$appVersion)"
}
