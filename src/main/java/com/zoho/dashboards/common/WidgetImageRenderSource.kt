package com.zoho.dashboards.common

/**
 * Each render uses exactly one source: a URL, a Dfs request, or the fallback icon.
 */
sealed interface WidgetImageRenderSource {
    data class Url(val url: String) : WidgetImageRenderSource
    data class Dfs(val request: WidgetImageDeferredDfsRequest) : WidgetImageRenderSource

    /**
     * Draws a fallback icon in place of the image.
     */
    data object FallbackIcon : WidgetImageRenderSource
}
