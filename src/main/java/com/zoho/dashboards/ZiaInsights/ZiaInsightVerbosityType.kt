/*
 * Insight detail levels; ZiaInsightReqData defaults to medium.
 */
package com.zoho.dashboards.ZiaInsights

enum class ZiaInsightVerbosityType {
    low,
    high,
    medium
}
