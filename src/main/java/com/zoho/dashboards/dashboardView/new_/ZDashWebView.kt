/*
 * Card holder that shows a report inside a WebView by loading a server URL built from the report's
 * ids. configureView stores the report and provider, then loads the page with the provider's
 * filter JSON for the layout. For non-interactive cards it routes touches to the card itself. The
 * outline is applied once, when the holder is constructed.
 */
package com.zoho.dashboards.dashboardView.new_

import android.view.View
import android.webkit.WebView
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.databinding.ReportWebViewBinding
import unnamed.DashWebLayoutItemInfo

class ZDashWebView(view: View, val binding: ReportWebViewBinding = ReportWebViewBinding.bind(view),provider: DashboardCardThemePropertiesProvider) : ZDashViewHolder(view, provider) {
    var provider: ZDashWebProvider? =null
    var reportProperties: ReportProperties?=null
    /**
     * This runs at construction, so the background and outline are set before any bind. This class
     * is one of the holders whose binding updateChildViewOutLine passes on.
     */
    init {
        updateOutLine()
    }

    fun configureView(
        reportProperties: ReportProperties,
        isInteractive: Boolean,
        provider: ZDashWebProvider,
        layout:DashWebLayoutItemInfo
    ) {
        this.reportProperties = reportProperties
        this.provider = provider
        binding.webComposeLayout.apply {
            loadView(this, reportProperties, isInteractive, provider.getFilterJsonForWeb(layout))
            // Touches go to itemView and the listener returns true, so the page never receives
            // them and the card acts like a plain tappable item.
            if(!isInteractive) setOnTouchListener { v, event -> itemView.onTouchEvent( event); !isInteractive }
        }
    }
    fun loadView(
        webView: WebView,
        reportProperties: ReportProperties,
        isInteractive: Boolean,
        filterJson: Map<String, Any?>
    ) {
        // getSSOImplementation is called with false, and its result is only used for IDC targets.
        val sso = AppDelegate.zdFeatureImpl.getSSOImplementation(false)
        var zaURL: String = AppProperties.zADomainUrl
        // For IDC targets with a signed-in user, the domain may be rewritten; if transformURL
        // returns null, the original domain is kept.
        if (AppProperties.targetType.isIdc() && sso.isUserSignedIn()){zaURL = sso.transformURL(zaURL) ?:zaURL}
        // The query values come from the report's id, configId and dbid.
        val url = "$zaURL/ZDBDataSheetView.cc?OBJID=${reportProperties.id}&REMTOOLBAR=true&CONFIGID=${reportProperties.configId}&CONOBJID=${reportProperties.dbid}&FROMDASHBOARD=true"
        @Suppress("UNCHECKED_CAST")
        ChartUtils.loadWebView(url, webView, filterJson as Map<String, Any>, isInteractive)
    }
}
