/*
 * Names four share menu choices, from sharing a view to embedding it.
 */
package com.zoho.dashboards.zdfeature.share.ui

enum class ZDShareMenuRow {
    ShareThisView,
    EditSharedDetails,
    UrlPermalink,
    Embed,
}
