package unnamed

import kotlinx.serialization.Serializable

/**
 * The diagnostic-insights answer as the report's insights request decodes it (DispatchFunction12, case 15):
 * [response] holds the server's [Response.code] and [Response.message] and, on success, the diagnostic
 * [Response.data]. Code 3000 without data means no key driver was found.
 */
@Serializable
data class DiagnosticResponseWrapper(val response: Response? = null) {
    @Serializable
    data class Response(
        val code: Int? = null,
        val message: String? = null,
        val data: ZDDiagnosticData? = null,
    )
}
