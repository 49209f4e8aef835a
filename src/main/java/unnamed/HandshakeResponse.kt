/*
 * Handshake reply whose JSON key response_data fills a private field, which responseData exposes
 * read-only.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class HandshakeResponse(
    val error: ErrorData2?,
    @SerializedName("response_data")
    private var response: JSONObject? = null,
    val statusCode: Int = 0
) {
    val responseData: JSONObject? get() = response
}
