/*
 * Pairs a binding state with whether the current binding needs invalidating.
 */
package com.zoho.dashboards.common

data class WidgetImageLoadFinishedResult(
    val state: WidgetImageBindingState,
    val shouldInvalidateCurrentBinding: Boolean
)
