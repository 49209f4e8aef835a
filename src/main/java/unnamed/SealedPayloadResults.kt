package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * The response body as a JSON object: a success's parsed object (or its body text, when that is a
 * JSON object); null on a failure or when the body is no JSON object.
 */
fun SealedPayload.getJsonObjectOrNull(): JsonObject? {
    val success = this as? InsightsSuccess ?: return null
    return success.data ?: runCatching { success.json() }.getOrNull() as? JsonObject
}

/**
 * The response as a screen's result: a success gives ApiSuccess of its JSON object; a failure gives
 * ApiFailure with an ApiError of its error type and that type's message.
 */
fun SealedPayload.toUiState(): ApiResult = when (this) {
    is InsightsSuccess -> ApiSuccess(getJsonObjectOrNull())
    else -> {
        val kind = getKind()
        ApiFailure(ApiError(kind, kind.additionalMessage), errorType = kind)
    }
}
