/*
 * Verbosity levels; the enum name, such as "medium", is sent as VERBOSITY and to the Ask Zia SDK.
 */
package com.zoho.dashboards.ZiaInsights

enum class OldZiaInsightVerbosityType {
    low,
    high,
    medium
}
