/*
 * Supplies sign-in state, auth and MDM headers and URL transformation; ZDKMPService queries it to
 * choose hosts and build request headers.
 */
package com.zoho.dashboardskmp

interface ZDAuthProvider {

    val userEmail: String
    fun isUserSignedIn(): Boolean
    fun isCloudUserSignedIn(): Boolean
    fun isOnPremiseUserSignedIn(): Boolean
    fun lastOnPremiseHost(): String
    fun checkSessionAndLogout(callback: (Boolean) -> Unit)
    fun getMDMHeader(): Map<Any, Any>
    suspend  fun getAuthHeader(): Map<Any, Any>
    fun transformURL(url: String): String

}
