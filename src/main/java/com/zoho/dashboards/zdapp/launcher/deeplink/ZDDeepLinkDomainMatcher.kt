/*
 * Declares a one-method check on a nullable host string, which a lambda can implement because this
 * is a fun interface.
 */
package com.zoho.dashboards.zdapp.launcher.deeplink

fun interface ZDDeepLinkDomainMatcher {
    fun isSameDomain(host: String?): Boolean
}
