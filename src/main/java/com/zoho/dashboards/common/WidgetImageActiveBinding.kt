/*
 * Holds the bound key, its optional deferred request and its loader token.
 */
package com.zoho.dashboards.common

data class WidgetImageActiveBinding(
    val bindingKey: String,
    val deferredDfsRequest: WidgetImageDeferredDfsRequest?,
    val loaderToken: String
)
