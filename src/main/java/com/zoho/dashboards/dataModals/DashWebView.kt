/*
 * Holds two mutable flags, both false by default.
 */
package com.zoho.dashboards.dataModals

data class DashWebView(
    var show: Boolean = false,
    var value: Boolean = false
)
