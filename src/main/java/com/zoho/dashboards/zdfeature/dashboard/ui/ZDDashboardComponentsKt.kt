package com.zoho.dashboards.zdfeature.dashboard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import unnamed.topAppBar

@Composable
public fun ZDDashboardTopBar(
    title: String,
    onBackClick: () -> Unit,
) {
    topAppBar(
        modifier = Modifier.testTag(TopBarTestTag),
        title = title,
        onNavigateBack = onBackClick,
    )
}

/**
 * Returns the dashboard's meta name, else the selected tab's title, else
 * [blankFallback] when both are null or blank.
 */
public fun dashboardScreenTitle(
    metaName: String?,
    selectedTabTitle: String,
    blankFallback: String,
): String =
    when {
        // A whitespace-only meta name falls through. With "  " and tab "Sales", the title is
        // "Sales".
        !metaName.isNullOrBlank() -> metaName
        // A blank tab title also falls through to the fallback.
        selectedTabTitle.isNotBlank() -> selectedTabTitle
        else -> blankFallback
    }

private const val TopBarTestTag = "zd_dashboard_top_bar"
