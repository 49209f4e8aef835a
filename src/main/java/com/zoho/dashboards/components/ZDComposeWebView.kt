package com.zoho.dashboards.components

import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.zoho.dashboards.common.ZDWebView
import com.zoho.dashboards.common.ZDWebViewUtils
import com.zoho.dashboards.dataModals.ReportProperties
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import unnamed.ComposeUtils
import androidx.compose.material3.Text
import unnamed.DashWebLayoutItemInfo
import unnamed.DashboardCardTheme
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.viewinterop.AndroidView
import unnamed.LogHolder
import androidx.compose.ui.Modifier as Modifier2
import unnamed.PaddingModifiers
import unnamed.ZDSpecialWidgetMeta as SpecialWidgetMeta
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * ZDComposeWebView: Composable wrappers for displaying a report in various layouts.
 * These functions allow flexible integration of the WebView into different parts of the UI.
 */

/*
    * Composable for displaying a report within a padded container.
    * This wrapper fills the available size and applies 8dp padding.
    * @param properties Report properties used to configure the report
    * @param onHtmlLoaded Callback triggered when the HTML report is loaded
*/
@Composable
fun ZDComposeWebView(properties: ReportProperties, onHtmlLoaded: (htmlString: WebView, density: Float, currentTheme: Int, isDarkTheme: Boolean, customDimension: Int) -> Unit): Unit {
    // These calls sit in the composable body, so they log on every recomposition, not once per
    // view.
    val logger = LogHolder.logger
    logger.tag("webView")
    logger.log("function call")
    val utils = ZDWebViewUtils(properties)
    val size = ComposeUtils.applyPaddingAll(PaddingModifiers.fillMaxSize, 8f)
    ZDComposeWebView(utils, size, onHtmlLoaded)
}

/*
    * Composable for displaying a report in a simple Box layout that hosts a ZDWebView.
    * @param utils ZDWebViewUtils instance with report configuration
    * @param size Modifier for sizing and padding
    * @param onHtmlLoaded Callback triggered when the HTML report is loaded
*/
@Composable
fun ZDComposeWebView(utils: ZDWebViewUtils, size: Modifier2 = Modifier2, onHtmlLoaded: (htmlString: WebView, density: Float, currentTheme: Int, isDarkTheme: Boolean, customDimension: Int) -> Unit): Unit {
    val logger = LogHolder.logger
    logger.tag("webView")
    logger.log("function call")
    // Cleared by the factory, so the first update after creating the view does not load the content again.
    var shouldReload by remember { mutableStateOf(true) }
    Box(modifier = size) {
        // The factory runs once per view and before the first update, so shouldReload is false
        // there. The flag is remembered across recompositions, so later updates keep it false.
        AndroidView(
            // Creates the WebView once and loads the HTML content.
            factory = { context ->
                shouldReload = false
                val webView = ZDWebView(context)
                val layoutParams = ViewGroup.LayoutParams(-1, -1) // MATCH_PARENT, MATCH_PARENT
                webView.layoutParams = layoutParams
                webView.setBackgroundColor(Color.TRANSPARENT)
                utils.loadHtmlView(webView, onHtmlLoaded)
                webView
            },
            onReset = { },
            onRelease = { },
            // Called whenever the WebView is re-composed; reloads the HTML content if needed.
            update = { webView ->
                if (shouldReload)
                    utils.loadHtmlView(webView, onHtmlLoaded)
            }
        )
    }
}

/*
    * Composable for displaying a report within a styled container with conditional padding.
    * An animated title is shown above the report; the padding depends on the report type and embedding status.
    * @param layoutItem DashWebView Layout Item
    * @param themeId Theme ID for styling
    * @param size Modifier for sizing and padding
    * @param cardTheme Dashboard theme
    * @param widgetMeta Meta data
    * @param onHtmlLoaded Callback triggered when the HTML report is loaded
    * @param hasUnmatchedFilters Unmatched Filters exists or not
 */
@Composable
fun ZDComposeWebView(layoutItem: DashWebLayoutItemInfo, themeId: Int, size: Modifier2, cardTheme: DashboardCardTheme, widgetMeta: SpecialWidgetMeta, onHtmlLoaded: (htmlString: WebView, density: Float, currentTheme: Int, isDarkTheme: Boolean, customDimension: Int) -> Unit, hasUnmatchedFilters: Boolean): Unit {
    // Properties may be null; the safe calls on reportType then match no case, so the report gets
    // no padding.
    val p = layoutItem.properties
    val logger = LogHolder.logger
    logger.tag("webView")
    logger.log("function call")
    // A new utils instance is built on every recomposition, and the nested call always receives
    // the current one.
    val utils = ZDWebViewUtils(layoutItem, themeId, cardTheme.zdDashboardThemeModal, hasUnmatchedFilters, widgetMeta)
    Box(modifier = size) {
        val fullSize = PaddingModifiers.fillMaxSize
        Column(modifier = fullSize) {
            AnimatedVisibility(
                visible = layoutItem.isTitleVisible(),
            ) {
                val properties = layoutItem.properties
                val type = layoutItem.type
                // EMBED falls back to an empty title even without properties, and IMAGE reads
                // imageTitle only when properties exist. Any other type shows an empty string,
                // which still takes the 32dp row while visible.
                val title = when {
                    type == "EMBED" -> {
                        properties?.embedTitle ?: ""
                    }

                    type == "IMAGE" && properties != null -> {
                        properties.imageTitle ?: ""
                    }

                    else -> {
                        ""
                    }
                }
                // Full width, 32dp high, with 10dp padding on the start and top only.
                val titleModifier = PaddingModifiers.height(PaddingModifiers.fillMaxWidth(Modifier2, 1f), 32f)
                    .padding(start = 10.dp, top = 10.dp)
                Text(
                    text = title,
                    modifier = titleModifier,
                    style = TextStyle(fontSize = 14.sp, color = ComposeColor(cardTheme.titleColor?.toArgb() ?: cardTheme.textColor))
                )
            }
            // reportType "1" gets 8dp padding when embedded and 4dp otherwise. isEmbed is only
            // evaluated when the type is "1".
            ZDComposeWebView(
                utils,
                if (p?.reportType == "1" && utils.isEmbed()) ComposeUtils.applyPaddingAll(fullSize, 8f)
                else if (p?.reportType == "1") ComposeUtils.applyPaddingAll(fullSize, 4f)
                else fullSize,
                onHtmlLoaded
            )
        }
    }
}
