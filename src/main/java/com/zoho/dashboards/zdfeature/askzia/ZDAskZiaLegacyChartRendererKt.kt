/*
 * Connects Ask Zia to a legacy chart renderer and resolves which view type to draw. Two static
 * composition locals carry the renderer and its report view theme, and both default to null.
 * asChartRenderInterface adapts a ZDAskZiaLegacyVisualRenderer to the chart-render interface.
 * resolveAskZiaLegacyViewType parses the report JSON and looks for a type at the top level first,
 * then inside a nested "data" object. If neither has one, it returns the fallback view type's
 * value.
 */
package com.zoho.dashboards.zdfeature.askzia

import android.widget.LinearLayout
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.ChartOptions
import unnamed.AskZiaChartRenderer as ChartRenderInterface
import unnamed.ReportInfo
import unnamed.ReportViewTheme
import unnamed.ReportViewType2 as ReportViewType

/**
 * Supplies the legacy chart renderer to Ask Zia composables; null when none is provided.
 */
val LocalAskZiaLegacyChartRenderer: ProvidableCompositionLocal<ZDAskZiaLegacyVisualRenderer?> =
    staticCompositionLocalOf { null }

/**
 * Defaults to null, so readers must handle a missing theme.
 */
val LocalAskZiaLegacyVisualReportViewTheme: ProvidableCompositionLocal<ReportViewTheme?> =
    staticCompositionLocalOf { null }

fun ZDAskZiaLegacyVisualRenderer.asChartRenderInterface(): ChartRenderInterface =
    object : ChartRenderInterface {
        override fun zdAskZiaChartRender(
            view: LinearLayout?,
            data: String?,
            viewType: String,
            allowInterActions: Boolean,
            reportViewTheme: ReportViewTheme,
            isNightMode: Boolean,
        ) {
            // Forwards every argument unchanged and in the same order.
            render(view, data, viewType, allowInterActions, reportViewTheme, isNightMode)
        }
    }

fun askZiaLegacyChartAllowInterActions(isExpanded: Boolean): Boolean {
    // Interactions are enabled only in the expanded state.
    return isExpanded
}

fun createAskZiaLegacyVisualReportViewTheme(isNightMode: Boolean): ReportViewTheme {
    // One night-mode-derived option set fills both the primary and secondary colors.
    val themeStyle = ChartOptions.fromBoolean(isNightMode)
    return ReportViewTheme(
        primaryColors = themeStyle,
        secondaryColors = themeStyle,
    )
}

private fun legacyViewTypeString(obj: JsonObject): String? {
    // Keys are tried in the order "type", "viewType", "viewtype". A missing key or a JSON null
    // moves on to the next key.
    return obj["type"]?.jsonPrimitive?.takeUnless { it is JsonNull }?.content
        ?: obj["viewType"]?.jsonPrimitive?.takeUnless { it is JsonNull }?.content
        ?: obj["viewtype"]?.jsonPrimitive?.takeUnless { it is JsonNull }?.content
}

internal fun resolveAskZiaLegacyViewType(
    reportPayload: String,
    viewMeta: ReportInfo,
): String {
    // Uses the metadata's own view type as the fallback.
    return resolveAskZiaLegacyViewType(reportPayload, viewMeta.viewType)
}

internal fun resolveAskZiaLegacyViewType(
    reportPayload: String,
    fallbackViewType: ReportViewType,
): String {
    // A payload that is not valid JSON, or is not a JSON object, returns the fallback value.
    val reportObject = runCatching {
        Json.parseToJsonElement(reportPayload).jsonObject
    }.getOrNull() ?: return fallbackViewType.value
    // A top-level type takes precedence over one inside "data".
    legacyViewTypeString(reportObject)?.let { return it }

    // The view type may also sit inside the nested "data" object.
    val nestedData = reportObject["data"] as? JsonObject
    // For example, {"data":{"viewtype":"bar"}} gives "bar". If "data" is missing or is not an
    // object, the fallback value is returned.
    return nestedData?.let { legacyViewTypeString(it) }
        ?: fallbackViewType.value
}
