package com.zoho.dashboards.zdfeature.settings.ui

/**
 * Which product web view option is being confirmed for switching to web view.
 */
enum class ZDProductWebViewToggleTarget {
    /**
     * Held in pendingWebViewToggle; null there means no confirmation is pending.
     */
    Pivot,
    Table,
}
