package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.runtime.Composable

@Composable
private fun renderCellContent() {

}
