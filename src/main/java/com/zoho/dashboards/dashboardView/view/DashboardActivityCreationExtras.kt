package com.zoho.dashboards.dashboardView.view

import unnamed.f51
import unnamed.pj1

private class DashboardActivityCreationExtras(
    private val extrasProducer: (() -> pj1?)?,
    private val activity: f51
) : () -> pj1 {
    /**
     * The given producer wins unless absent or returning null; then the activity's defaults apply.
     */
    override fun invoke(): pj1 {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
