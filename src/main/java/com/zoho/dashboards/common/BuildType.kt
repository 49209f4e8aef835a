package com.zoho.dashboards.common

enum class BuildType{
    ZAD,
    ZA,
    ZD,
    WL,
    MEAP,
    MEAPD;

    val isAnalyticsDashboard: Boolean
        get() {
            return this == ZAD
        }

    val isAnalytics: Boolean
        get() {
            return this == ZA
        }

    val isDashboard: Boolean
        get() {
            return this == ZD
        }

    val isAnalyticsPlus: Boolean
        get() {
            // Both MEAP and MEAPD count, so isDashboardOrAnalyticsPlus is true for ZD, MEAP and
            // MEAPD. It is false for ZAD, ZA and WL.
            return this == MEAPD || this == MEAP
        }

    val isDashboardOrAnalyticsPlus: Boolean
        get() {
            return isDashboard || isAnalyticsPlus
        }

    val isWhiteLabel: Boolean
        get() {
            return this == WL
        }
}
