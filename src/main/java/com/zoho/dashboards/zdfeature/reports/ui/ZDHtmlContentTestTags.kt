/*
 * Holds the tag that ZDSpecialWebView attaches to its WebView modifier, so UI tests can find it.
 */
package com.zoho.dashboards.zdfeature.reports.ui

internal object ZDHtmlContentTestTags {
    const val WEB_VIEW = "zd_reports_special_webview"
}
