/*
 * Posts a JSON body over HTTPS to a Sentry endpoint with an X-Sentry-Auth header, then reads the
 * reply. Setting up the connection and writing the body share one try block. A failure there drops
 * the connection, so the reading block is skipped and the empty object is returned. The reading
 * block checks the status, parses the body and disconnects in finally on every path.
 */
package com.payu.crashlogger.network

import com.payu.crashlogger.Logger
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

object SentryClient {

    /**
     * Returns the parsed body on HTTP 200, the request data itself on any other status, and an
     * empty object when opening, writing or reading fails or the body is not JSON.
     */
    fun post(url: String, data: JSONObject?, timeout: Int, sentryAuthKey : String): JSONObject? {
        // Starts empty so that any failure after this point falls back to an empty object.
        var response = JSONObject()
        var http: HttpsURLConnection? = null
        val body = data?.toString()
        try {
            http = URL(url).openConnection() as HttpsURLConnection
            http.doOutput = true
            http.requestMethod = "POST"
            // A timeout of -1 keeps the default connect timeout; the read timeout is never
            // changed.
            if (timeout!=-1) {
                http.connectTimeout = timeout
            }
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            val header = "Sentry sentry_version=7,sentry_client=com.payu.crashlogger/1.0.4,sentry_key=$sentryAuthKey"
            http.setRequestProperty("X-Sentry-Auth", header)
            // Null data sends neither a Content-Length header nor a body.
            if (body != null) {
                http.setRequestProperty("Content-Length", body.toByteArray().size.toString())
            }
            if (body != null) {
                val os = http.outputStream
                os.write(body.toByteArray())
                os.close()
            }
        } catch (e: Exception) {
            http?.disconnect()
            // Clearing the connection sends control to the else branch below, which only logs and
            // returns the empty response.
            http = null
            Logger.log("Ex ${e.message}")
        }
        if (http != null) try {
            Logger.log("Http Call to Server")
            // For example, a 400 reply returns the caller's own data unchanged; the finally block
            // still disconnects.
            if (http.responseCode != HttpURLConnection.HTTP_OK) {
                Logger.log("Error ")
                return data
            }
            val bufferedReader = BufferedReader(InputStreamReader(BufferedInputStream(http.inputStream)))
            val stringBuilder = StringBuilder()
            bufferedReader.forEachLine { stringBuilder.append(it) }
            val s = stringBuilder.toString()
            // Throws on an empty or non-JSON body; the catch below then leaves the response empty.
            response = JSONObject(s)
            Logger.log("Data $s")
            Logger.log("response $response")
            Logger.log("Http Response ${http.responseCode}")
        } catch (e: Exception) {
            Logger.log("Ex ${e.message}")
        } finally {
            http.disconnect()
        } else {
            Logger.log("Http null")
        }
        return response
    }
}
