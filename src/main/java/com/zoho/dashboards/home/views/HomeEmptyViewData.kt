package com.zoho.dashboards.home.views

import android.content.Context
import androidx.compose.ui.text.style.TextAlign
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorData
import com.zoho.dashboards.common.ErrorUtils

/**
 * The empty state of a home tab whose list came back empty: no results while searching, the
 * gallery prompt for a new user, and otherwise the tab's own no-items message.
 */
fun ErrorUtils.Companion.getHomeEmptyViewData(context: Context, contentType: HomeViewTabPageContentState.ContentType, isSearchEnabled: Boolean): ErrorData {
    return when {
        isSearchEnabled -> ErrorData(
            R.drawable.search_no_results,
            "",
            context.getString(R.string.workspaceListView_noResults_message),
            false,
            TextAlign.Center
        )

        AppProperties.isNewUser -> ErrorData(
            R.drawable.no_workspaces,
            context.getString(R.string.zd_home_view_new_user_empty_error_title),
            context.getString(R.string.zd_home_view_new_user_empty_error_message),
            true,
            TextAlign.Center,
            R.string.zd_home_view_new_user_explorer_galley_button_text
        )

        contentType == HomeViewTabPageContentState.ContentType.Favourites -> ErrorData(
            R.drawable.no_workspaces,
            "",
            context.getString(R.string.workspaceListView_noFavouriteItems_text),
            false,
            TextAlign.Center
        )

        else -> ErrorData(
            R.drawable.no_workspaces,
            "",
            context.getString(R.string.workspaceListView_noWorkspaces_text),
            false,
            TextAlign.Center
        )
    }
}

/**
 * The empty state of a search that found nothing: the no-results picture and message, no refresh.
 */
fun ErrorUtils.Companion.getCommentEmptySearchData(context: Context): ErrorData = ErrorData(
    R.drawable.search_no_results,
    "",
    context.getString(R.string.filterSelectionView_searchNoResults_message),
    false,
    TextAlign.Center
)
