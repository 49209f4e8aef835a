/*
 * Pairs the chosen render source with an optional deferred Dfs request.
 */
package com.zoho.dashboards.common

data class WidgetImageRenderDecision(
    val renderSource: WidgetImageRenderSource,
    val deferredDfsRequest: WidgetImageDeferredDfsRequest? = null
)
