/*
 * Supplies the host, auth, MDM and user-agent data that NetworkHandler and ZDKMPServiceProtocol
 * read. checkSessionAndLogout reports through its callback whether the session was logged out.
 */
package com.zoho.zdcore.zdcommon

interface ZDAuthProvider {
    fun getAppDomain(): String
    fun getHostName(isPublic: Boolean): String
    suspend fun getAuthHeader(): Map<Any, Any>
    fun getMDMHeader(): Map<Any, Any>
    fun getUserAgent(): String
    fun checkSessionAndLogout(callback: (Boolean) -> Unit)

    fun transformURL(url: String): String
    val isUserSignedIn: Boolean
    val isCloudUserSignedIn: Boolean
    val isOnPremiseUserSignedIn: Boolean
    fun lastOnPremiseHost(): String?
    fun getUserEmail(): String?
}
