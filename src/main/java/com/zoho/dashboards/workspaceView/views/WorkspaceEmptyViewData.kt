package com.zoho.dashboards.workspaceView.views

import android.content.Context
import androidx.compose.ui.text.style.TextAlign
import com.zoho.dashboards.R
import com.zoho.dashboards.common.ErrorData
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType

/**
 * The empty state of a workspace tab whose list came back empty: no results while searching, and
 * otherwise the tab's own no-items message with refresh (All shows the dashboards one, as the All
 * list always holds the dashboards).
 */
fun ErrorUtils.Companion.getWorkspaceEmptyViewData(context: Context, contentType: SelectionFilterType, isSearchView: Boolean): ErrorData {
    return when {
        isSearchView -> ErrorData(
            R.drawable.search_no_results,
            "",
            context.getString(R.string.workspaceListView_noResults_message),
            false,
            TextAlign.Center
        )

        contentType == SelectionFilterType.Reports -> ErrorData(
            R.drawable.no_reports,
            "",
            context.getString(R.string.dashboardView_noReports_nessage),
            true,
            TextAlign.Center
        )

        contentType == SelectionFilterType.Folders -> ErrorData(
            R.drawable.folder_empty_view_icon,
            "",
            context.getString(R.string.folder_empty_error_message),
            true,
            TextAlign.Center
        )

        else -> ErrorData(
            R.drawable.no_dashboards,
            "",
            context.getString(R.string.dashboardListView_noDashboards_message),
            true,
            TextAlign.Center
        )
    }
}
