/*
 * Provides the table report's loading state: a composable that fills the available space and
 * centres the dashboard loading view in it.
 */
package com.zoho.dashboards.reportView.viewHandlers.table

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zoho.dashboards.export.DashboardLoading

@Composable
internal fun loadingIndicatorContent() {
    DashboardLoading(Modifier.fillMaxSize().wrapContentSize(Alignment.Center))
}
