/*
 * Resolves the API host for the configured target type and assembles request headers. getHostName
 * picks a host from the target type and the auth provider's sign-in state, storing it in domainURL
 * on each call. getServiceHeaders merges the auth headers, then the common headers, then the MDM
 * headers, so a key in a later map overrides the same key in an earlier one.
 */
package com.zoho.dashboardskmp

class ZDKMPService(
    private val targetType: ZDTargetType,
    val authProvider: ZDAuthProvider,
    val errorHandler: ZDErrorHandler
) {
    private var domainURL: String = ""
    suspend fun getServiceHeaders(customHeaders: Map<String, String> = emptyMap()): Map<Any, Any> {
        var headers = authProvider.getAuthHeader()
        headers += getCommonHeaders(customHeaders)
        headers += authProvider.getMDMHeader()
        return headers
    }

    fun getHostName(isPublic: Boolean = false) : String {
        val baseURL = "https://dashboards.zoho.com/zd"
        // Host is resolved on every call, since sign-in state and the on-premise host can change
        run {
            // Only a signed-in IDC or PreIDC user gets the provider-transformed URL; a signed-out
            // PreIDC user falls through to the `when` and gets baseURL.
            domainURL = if (targetType.isIDC && authProvider.isUserSignedIn()) {
                authProvider.transformURL(if(targetType.equals(ZDTargetType.PreIDC)) "https://predashboards.zoho.com/zd" else baseURL)
            } else {
                when (targetType) {
                    ZDTargetType.Local, ZDTargetType.LocalQa -> "https://dashboardsqa.localzoho.com/zd"
                    ZDTargetType.OnPremise -> "${authProvider.lastOnPremiseHost()}/zd"
                    else -> baseURL
                }
            }
        }
        return domainURL ?: baseURL

    }

    fun getCommonHeaders(customHeaders: Map<String, String>): Map<Any, Any>{
        val commonHeaders  = mutableMapOf<Any, Any>()
        commonHeaders["version"] = "1.0.6"
        commonHeaders["platformOS"] = getPlatform().name
        // Custom headers are added last, so a caller can override version or platformOS.
        commonHeaders.putAll(customHeaders)
        

        return  commonHeaders
    }

    fun getShareDomainName(): String {
        return "analytics.zoho.com"
    }
}
