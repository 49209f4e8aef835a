/*
 * Holds the next state, the loader tokens to release, and whether the running loader stays.
 */
package com.zoho.dashboards.common

data class WidgetImageBindingResult(
    val state: WidgetImageBindingState,
    val releasedLoaderTokens: List<String>,
    val reuseExistingLoader: Boolean
)
