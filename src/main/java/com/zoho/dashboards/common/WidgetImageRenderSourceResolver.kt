/*
 * Decides how a widget image is drawn: from a URL, from a Dfs id, or as a fallback icon. It may
 * also attach a deferred Dfs request built from the dashboard, config and workspace ids.
 * Unsupported chart types and a missing config always fall back to the icon.
 */
package com.zoho.dashboards.common

import unnamed.AssociatedImageSource
import unnamed.DfsId
import unnamed.DirectUrl
import unnamed.WidgetImageConfig

internal object WidgetImageRenderSourceResolver {
    fun resolve(
        chartType: WidgetImageChartType,
        imageConfig: WidgetImageConfig?,
        dashboardId: String,
        configId: String,
        workspaceId: String,
    ): WidgetImageRenderDecision {
        if (!WidgetImageLayoutCalculator.supports(chartType) || imageConfig == null) {
            return WidgetImageRenderDecision(WidgetImageRenderSource.FallbackIcon)
        }
        val source = imageConfig.source
        // A non-blank dfsId on the config wins over one carried by a DfsId source. The request is
        // built only when all three ids are non-blank, and is null otherwise.
        val sharedDfsId = imageConfig.dfsId?.takeIf { it.isNotBlank() }
        val deferredDfsRequest = (sharedDfsId ?: (source as? DfsId)?.dfsId)
            ?.takeIf {
                dashboardId.isNotBlank() &&
                    configId.isNotBlank() &&
                    workspaceId.isNotBlank()
            }
            ?.let {
                WidgetImageDeferredDfsRequest(
                    dashboardId,
                    configId,
                    workspaceId,
                    it,
                )
            }
        // URL sources render at once and still carry any deferred request. A DfsId source with no
        // request, for example because workspaceId is blank, falls back to the icon.
        return when (source) {
            is DirectUrl -> WidgetImageRenderDecision(
                renderSource = WidgetImageRenderSource.Url(source.url),
                deferredDfsRequest = deferredDfsRequest,
            )

            is AssociatedImageSource -> WidgetImageRenderDecision(
                renderSource = WidgetImageRenderSource.Url(source.url),
                deferredDfsRequest = deferredDfsRequest,
            )

            is DfsId -> deferredDfsRequest?.let {
                WidgetImageRenderDecision(
                    renderSource = WidgetImageRenderSource.Dfs(it),
                    deferredDfsRequest = it,
                )
            } ?: WidgetImageRenderDecision(WidgetImageRenderSource.FallbackIcon)

            else -> WidgetImageRenderDecision(WidgetImageRenderSource.FallbackIcon)
        }
    }
}
