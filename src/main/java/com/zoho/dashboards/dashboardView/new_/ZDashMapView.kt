package com.zoho.dashboards.dashboardView.new_

import androidx.compose.runtime.Composable

/**
 * Composes no UI, so the slot it fills stays empty.
 */
@Composable
fun mapViewContent(){

}
