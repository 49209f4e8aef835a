/*
 * Lists the share screens, each with a title; SHAREURL's title repeats its name.
 */
package com.zoho.dashboards.shareview

enum class ShareRoutes(val title: String) {
    SHARESCREEN("Share"),
    WHOCANACCESS("Who Can Access"),
    ACCESSLEVEL("Access Level"),
    ADVANCEDSETTINGS("Advanced Settings"),
    SHAREURL("SHAREURL"),
    CHARTRENDERSETTING("Chart Render Setting")
}
