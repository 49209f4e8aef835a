package com.zoho.dashboards.common

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.zoho.dashboards.dataModals.ReportProperties
import unnamed.DashWebLayoutItemInfo
import unnamed.ZDSpecialWidgetMeta

/**
 * Loads a report or a dashboard's web layout item (HTML, embed, image) in a web view, as the dashboard card does
 * (DashboardHolderView.configureWebView): the data sheet view of the item at the analytics domain, posted with the
 * sign-in token by [ChartUtils.loadWebView]. Once the page has laid out content, [loadHtmlView]'s callback gets the
 * web view, the screen density, the theme id, whether the app is in night mode and the content height in pixels.
 */
class ZDWebViewUtils private constructor(
    private val objectId: String,
    private val configId: String,
    private val containerId: String,
    private val type: String?,
    private val themeId: Int,
) {
    constructor(properties: ReportProperties) :
        this(properties.id, properties.configId, properties.dbid, properties.type, 0)

    constructor(
        layoutItem: DashWebLayoutItemInfo,
        themeId: Int,
        themeData: Any?,
        hasUnmatchedFilters: Boolean,
        widgetMeta: ZDSpecialWidgetMeta,
    ) : this(layoutItem.viewId, layoutItem.configId, widgetMeta.dashboardId, layoutItem.type, themeId)

    /** Whether the item is an embedded page. */
    fun isEmbed(): Boolean = type == "EMBED"

    /**
     * Loads the item's page in [webView]; [onHtmlLoaded] runs once the page has content (its height is polled every
     * half second, at most ten times; after that it runs with a height of 0).
     */
    fun loadHtmlView(
        webView: WebView,
        onHtmlLoaded: (htmlString: WebView, density: Float, currentTheme: Int, isDarkTheme: Boolean, customDimension: Int) -> Unit
    ) {
        val sso = AppDelegate.zdFeatureImpl.getSSOImplementation(false)
        var zaURL: String = AppProperties.zADomainUrl
        if (AppProperties.targetType.isIdc() && sso.isUserSignedIn()) {
            zaURL = sso.transformURL(zaURL) ?: zaURL
        }
        val url = "$zaURL/ZDBDataSheetView.cc?OBJID=$objectId&REMTOOLBAR=true&CONFIGID=$configId&CONOBJID=$containerId&FROMDASHBOARD=true"
        ChartUtils.loadWebView(url, webView, null, true)
        val density = Resources.getSystem().displayMetrics.density
        val handler = Handler(Looper.getMainLooper())
        var attempts = 0
        val poll = object : Runnable {
            override fun run() {
                val height = webView.contentHeight
                if (height > 0 || ++attempts >= 10) {
                    onHtmlLoaded(webView, density, themeId, AppProperties.isNightMode(), (height * density).toInt())
                } else {
                    handler.postDelayed(this, 500)
                }
            }
        }
        handler.postDelayed(poll, 500)
    }
}
