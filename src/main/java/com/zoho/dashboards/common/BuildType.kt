/*
 * Enumerates build flavours with a boolean test for each one. MEAP and MEAPD both count as
 * analytics-plus, and isDashboardOrAnalyticsPlus joins ZD with those two.
 */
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

    /**
     * JvmName renames the getter so it does not clash on the JVM with the isAnalytics() function
     * below, which has the same signature.
     */
    @get:JvmName("isAnalyticsValue")
    val isAnalytics: Boolean
        get() {
            return this == ZA
        }

    val isDashboard: Boolean
        get() {
            return this == ZD
        }

    @get:JvmName("isAnalyticsPlusValue")
    val isAnalyticsPlus: Boolean
        get() {
            return this == MEAPD || this == MEAP
        }

    val isDashboardOrAnalyticsPlus: Boolean
        get() {
            return isDashboard || isAnalyticsPlus
        }

    @get:JvmName("isWhiteLabelValue")
    val isWhiteLabel: Boolean
        get() {
            return this == WL
        }

    // The same tests for the callers that ask for them as calls.
    fun isAnalytics(): Boolean = isAnalytics
    fun isAnalyticsPlus(): Boolean = isAnalyticsPlus
    fun isWhiteLabel(): Boolean = isWhiteLabel
}
