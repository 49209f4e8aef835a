/*
 * Compose preview of the picker with no periods, no pre-applied filter and a handler built without
 * a presenter, so any apply calls reach nothing.
 */
@file:JvmName("TimeSlicerDialogHandlerKt")

package com.zoho.dashboards.dashboardView.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zoho.dashboards.ui.theme.DashboardsTheme

@Preview(showBackground = true)
@Composable
fun TimeSlicerDialogHandlerPreview() {
    DashboardsTheme {
        TimeSlicerDialogHandler.renderContent(
            fromPeriod = null,
            toPeriod = null,
            initialRange = null,
            handler = TimeSlicerDialogHandler(filterPresenterProtocol = null),
        )
    }
}
