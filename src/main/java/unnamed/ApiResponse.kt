/*
 * Parses a JSON reply string once, at construction, into a success flag, a FetchError status and a
 * data object. A null string, unparsable JSON, or a "result" other than "success" or "failure" all
 * give UNKNOWN_FAILURE. A "failure" reply maps its error_code to a specific status. Callers may
 * later overwrite status through setStatus or change success directly.
 */
package unnamed

import org.json.JSONObject

class ApiResponse(str: String?) {
    var data: JSONObject = JSONObject()
        private set
    var status: FetchError = FetchError.NONE
        private set

    /**
     * Unlike data and status, this has a public setter.
     */
    var success: Boolean = false

    init {
        parse(str)
    }

    private fun parse(str: String?) {
        try {
            if (str == null) {
                success = false
                status = FetchError.UNKNOWN_FAILURE
                return
            }

            val root = JSONObject(str)
            // A missing "result" key matches neither branch and falls to the else case.
            val result = root.optString("result")

            when (result) {
                "success" -> {
                    success = true
                    status = FetchError.SUCCESS
                    // A success reply with no "data" object still leaves data as an empty object,
                    // never null.
                    data = root.optJSONObject("data") ?: JSONObject()
                }

                "failure" -> {
                    success = false
                    val errorCode = root.optString("error_code")
                    // Unlisted codes, including a missing error_code, become UNKNOWN_FAILURE.
                    status = when (errorCode) {
                        "INVALID_TOKEN" -> FetchError.REFRESH_TOKEN_EXPIRED
                        "URL_ROLLING_THROTTLES_LIMIT_EXCEEDED" -> FetchError.URL_THROTTLING_ERROR
                        "INVALID_UUID" -> FetchError.INVALID_UUID
                        "INVALID_ATTEMPT" -> FetchError.INVALID_ATTEMPT
                        "INVALID_DATA" -> FetchError.INVALID_DATA
                        "SESSION_TOKEN_EXPIRED" -> FetchError.SESSION_TOKEN_EXPIRED
                        else -> FetchError.UNKNOWN_FAILURE
                    }
                }

                else -> {
                    success = false
                    status = FetchError.UNKNOWN_FAILURE
                }
            }
        } catch (e: Exception) {
            // This is reached when JSONObject(str) throws on malformed input.
            success = false
            status = FetchError.UNKNOWN_FAILURE
        }
    }

    fun setStatus(s: FetchError) {
        status = s
    }

}
