/*
 * Sends one POST request described by an HttpRequest and turns the outcome into an ApiResponse.
 * execute logs the URL, headers and body, then opens an HttpURLConnection. It writes a plain body,
 * a single-file multipart body, or both, then reads the response text from the stream that matches
 * the status code. Network failures are caught and returned as an unsuccessful ApiResponse instead
 * of being thrown, and the connection is disconnected on every path. Both logging helpers print
 * only while the debug flag is set.
 */
package unnamed

import android.util.Log
import java.io.FileInputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class HttpPostRequest(private val request: HttpRequest, private val useShortTimeout: Boolean) {
    fun execute(): ApiResponse? {
        val request = this.request
        val body = request.body
        val url = request.url
        val headers = request.headers
        val multipart = request.multipart

        // Held outside the try so finally can disconnect it; it stays null if opening the
        // connection throws, which the safe call in finally allows for.
        var connection: HttpURLConnection? = null
        try {
            log(url.toString())
            log("------ HEADERS ------")
            headers?.forEach { entry -> log("${entry.key} - ${entry.value}") }
            if (body != null) {
                log("------ BODY ------")
                log(body)
            }
            if (multipart != null) {
                log("${multipart.name} - ${multipart.contentType}")
            }
            val httpURLConnection = url.openConnection() as HttpURLConnection
            connection = httpURLConnection
            httpURLConnection.apply {
                requestMethod = "POST"
                // Short mode allows 500 ms for connecting and for each read; normal mode allows 10
                // seconds for each.
                if (useShortTimeout) {
                    readTimeout = 500
                    connectTimeout = 500
                } else {
                    readTimeout = 10000
                    connectTimeout = 10000
                }
                headers?.forEach { entry -> setRequestProperty(entry.key, entry.value) }

                // doOutput must be set before outputStream is first used; use closes the writer,
                // and with it the stream, once the body is written.
                if (body != null) {
                    doOutput = true
                    outputStream.bufferedWriter().use { it.write(body) }
                }
                if (multipart != null) {
                    doOutput = true
                    // The boundary named in this header must match the literal written below, or
                    // the server cannot find where the part starts and ends.
                    setRequestProperty(
                        "Content-Type",
                        "multipart/form-data; boundary=" + "******"
                    )
                    with(outputStream) {
                        use {
                            val boundary = "******"
                            // Writes exactly one part: the opening boundary line, a
                            // Content-Disposition line with the field and file names, a blank
                            // line, the raw file bytes, then the closing boundary ending in two
                            // dashes.
                            write(("--$boundary").toByteArray())
                            write("\r\n".toByteArray())
                            write(
                                (("Content-Disposition: form-data; name=\"" + multipart.name + "\";filename=\"" + multipart.fileName) + "\"\r\n").toByteArray()
                            )
                            write("\r\n".toByteArray())
                            write(FileInputStream(multipart.file).use { it.readBytes() })
                            write("\r\n".toByteArray())
                            write(("--$boundary--\r\n").toByteArray())
                        }
                    }
                }

                connect()
            }

            // Reading responseCode sends the request if needed and waits for the status line, so
            // the branch below can pick the right stream.
            val code = httpURLConnection.responseCode
            val data = when (code) {
                // Only 2xx codes read inputStream. Every other code reads errorStream, because
                // inputStream throws for error statuses.
                in HttpURLConnection.HTTP_OK..299 ->
                    httpURLConnection.inputStream.readBytes().decodeToString()
                else ->
                    httpURLConnection.errorStream.readBytes().decodeToString()
            }
            log("response code - $code")
            log(data)
            return ApiResponse(data)
        } catch (e: Exception) {
            logError("AppticsNetwork", e)
            // Handshake, DNS, timeout and refused-connection errors all map to UNKNOWN_HOST. Any
            // other exception maps to UNKNOWN_FAILURE and is also logged at debug level.
            if (e is SSLHandshakeException ||
                e is UnknownHostException ||
                e is SocketTimeoutException ||
                e is ConnectException
            ) {
                return ApiResponse(null).apply {
                    success = false
                    setStatus(FailureReason.UNKNOWN_HOST)
                }
            } else {
                log(null, e)
                return ApiResponse(null).apply {
                    success = false
                    setStatus(FailureReason.UNKNOWN_FAILURE)
                }
            }
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * The optional throwable is attached to the debug entry, so callers can log a stack trace
     * without building a message.
     */
    private fun log(message: String?, throwable: Throwable? = null) {
        if (AppticsDebug.isDebugMode) {
            Log.d("Apptics Debug", message, throwable)
        }
    }

    private fun logError(message: String?, throwable: Throwable?) {
        if (AppticsDebug.isDebugMode) {
            Log.e("Apptics Debug", message, throwable)
        }
    }
}
