/*
 * Process-wide mutable settings that stay empty strings until assigned at runtime; every reader
 * shares these values.
 */
package com.zoho.dashboards.common

object WhiteLabelConstants {
    var appName: String = ""
    var domainUrl: String = ""
    var clientId: String = ""
    var clientSecret: String = ""
    var portalId: String = ""
    var redirUri: String = ""
    var privacyUrl: String = ""
    var termsConditionUrl: String = ""
    var aboutDescription: String = ""
}
