/*
 * Bundles nullable title and body resource ids with a no-network illustration flag.
 */
package com.zoho.dashboards.zdfeature.home.ui

data class ZDItemErrorPresentation(
    val titleRes: Int? = null,
    val bodyRes: Int? = null,
    val showsNoNetworkIllustration: Boolean = false
)
