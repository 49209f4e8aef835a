/*
 * Maps every AccessFilter to its localized tab label, and checks whether a filter collection
 * includes REPORTS.
 */
package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.dashboards.zdfeature.home.R
import unnamed.AccessFilter

/**
 * Composable because stringResource reads resources during composition. The when covers all seven
 * values without an else branch.
 */
@Composable
internal fun AccessFilter.displayLabel(): String = when (this) {
    AccessFilter.ALL -> stringResource(R.string.zd_home_filter_all)
    AccessFilter.OWNED -> stringResource(R.string.zd_home_filter_owned)
    AccessFilter.SHARED -> stringResource(R.string.zd_home_filter_shared)
    AccessFilter.WORKSPACES -> stringResource(R.string.zd_home_filter_workspaces)
    AccessFilter.DASHBOARDS -> stringResource(R.string.zd_home_filter_dashboards)
    AccessFilter.REPORTS -> stringResource(R.string.zd_home_filter_reports)
    AccessFilter.FOLDERS -> stringResource(R.string.zd_home_filter_folders)
}

/**
 * Returns true only when REPORTS is present; an empty collection gives false.
 */
internal fun Collection<AccessFilter>.hasReportsFilter(): Boolean = contains(AccessFilter.REPORTS)
