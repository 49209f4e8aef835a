/*
 * Gathers the insight section labels into one StringResourceSet, wrapping each string resource id
 * in a NotificationText instead of resolving it, so the function needs no Context or composition.
 * Each call builds a new set.
 */
package com.zoho.dashboards.zdfeature.insights.ui

import com.zoho.dashboards.zdfeature.insights.R
import unnamed.NotificationText
import unnamed.StringResourceSet

internal fun diagnosticStringResources(): StringResourceSet {
    return StringResourceSet(
        targetVariable = NotificationText(R.string.zd_insights_target_variable),
        model = NotificationText(R.string.zd_insights_model),
        analysisPeriod = NotificationText(R.string.zd_insights_analysis_period),
        method = NotificationText(R.string.zd_insights_method),
        estimation = NotificationText(R.string.zd_insights_estimation),
        from = NotificationText(R.string.zd_insights_from),
        positiveImpact = NotificationText(R.string.zd_insights_positive_impact),
        negativeImpact = NotificationText(R.string.zd_insights_negative_impact),
    )
}
