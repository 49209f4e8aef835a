/*
 * Pairs a title string with a message string as one value-equal data object.
 */
package com.zoho.dashboards.zdfeature.askzia

internal data class ZDAskZiaWorkspaceErrorAlert(
    val title: String,
    val message: String,
)
