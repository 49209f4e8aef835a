package com.zoho.dashboards.dashboardView.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.dashboards.components.LoadingAnimation
import com.zoho.dashboards.ui.theme.getTextColor

/**
 * The dashboard's loading spinner, shown while its data loads; nothing is shown while there is no network.
 */
@Composable
fun LoadingView(isInternetAvailable: Boolean) {
    if (isInternetAvailable) {
        CircularProgressIndicator(color = getTextColor())
    }
}

/**
 * The shimmering placeholder that fills the dashboard's content area while its metadata is fetched again.
 */
@Composable
fun CommonShimmer() {
    LoadingAnimation(Modifier.fillMaxSize())
}
