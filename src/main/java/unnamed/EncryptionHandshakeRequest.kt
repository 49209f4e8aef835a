/*
 * Sends a handshake POST and wraps the outcome in a HandshakeResponse, either the parsed JSON body
 * or an error. The request carries a User-Agent, a content type, four parameters (scope, RSA, key
 * size and the JSON body as text) and any extra headers. A non-success status keeps the status
 * code and uses the raw body as the error message. Any exception, including a body that is not
 * valid JSON, produces an error with no status code.
 */
package unnamed

import android.content.Context
import kotlin.text.Charsets
import org.json.JSONObject

class EncryptionHandshakeRequest(
  private val client: MultiHandler,
  private val context: Context,
  private val baseUrl: String,
  private val scope: String,
  private val body: JSONObject,
  private val headers: Map<String, String>?
) {
  suspend fun invokeSuspend(): HandshakeResponse {
    return try {
      val apiService = client.httpClient
      val request = RequestBuilder()
      val builder = request.headers
      builder.set("User-Agent", MultiHandler.userAgent(context))

      val url = "$baseUrl/zwaf/encryption/handshake"
      HttpUrlSetter.apply(request.url, url)

      builder.set("Content-Type", MediaTypes.contentType.toString())
      StateFactory2.appendParameter(request, "scope", scope)
      StateFactory2.appendParameter(request, "algorithm", "RSA")
      StateFactory2.appendParameter(request, "size", "2048")
      StateFactory2.appendParameter(request, "data", body.toString())

      // Extra headers are appended after the defaults, so a repeated key adds a second value and
      // does not replace the first.
      headers?.forEach { (key, value) ->
        builder.append(key, value)
      }

      request.setMethod(RequestMethods.POST)

      val statement = PreparedCall(request, apiService)
      val response = statement.execute()

      val responseBody = if (AppUtils.isSuccessful(response.getStatus())) {
        BodyReader.readText(response, Charsets.UTF_8) as String
      } else {
        BodyReader.readText(response, Charsets.UTF_8) as String
      }

      if (AppUtils.isSuccessful(response.getStatus())) {
        val json = JSONObject(responseBody)
        HandshakeResponse(data = json, statusCode = response.getStatus().code)
      } else {
        val cause = Exception(responseBody)
        val error = ErrorData2(HandshakeStatus.handshake_failrue, cause)
        HandshakeResponse(error = error, statusCode = response.getStatus().code)
      }
    } catch (e: Exception) {
      HandshakeResponse(
        error = ErrorData2(HandshakeStatus.handshake_failrue, e)
      )
    }
  }
}
