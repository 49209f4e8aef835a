/*
 * Builds request headers from the auth provider. getCommonHeaders sets a fixed version and the
 * platform name, then adds custom headers, which override on a shared key. getServiceHeaders
 * starts with auth headers, overlays common headers, then MDM headers, so later sources win on key
 * clashes.
 */
package com.zoho.zdcore.zdcommon

interface ZDKMPServiceProtocol {
    val errorHandler: ZDErrorHandler
    val authProvider: ZDAuthProvider
    fun getHostName(isPublic: Boolean = false): String {
        return authProvider.getHostName(isPublic)
    }

    suspend fun getServiceHeaders(customHeaders: Map<String, String> = emptyMap()): Map<Any, Any> {
        val headers = authProvider.getAuthHeader().toMutableMap()
        headers.putAll(getCommonHeaders(customHeaders))
        return headers + authProvider.getMDMHeader()
    }

    fun getCommonHeaders(customHeaders: Map<String, String>): Map<Any, Any> {
        val commonHeaders = mapOf<Any, Any>(
            "version" to "1.0.6",
            "platformOS" to getPlatform().name,
        )
        val mutableHeaders = commonHeaders.toMutableMap()
        mutableHeaders.putAll(customHeaders)
        return mutableHeaders
    }
}
