package com.zoho.dashboards.explorer.views

import android.content.Context
import androidx.compose.ui.text.style.TextAlign
import com.zoho.dashboards.R
import com.zoho.dashboards.common.ErrorData
import com.zoho.dashboards.common.ErrorUtils

/**
 * The explorer's empty states (ExplorerScreen): a search that found nothing in the folder, and a
 * folder with no items. Neither shows refresh.
 */
fun ErrorUtils.Companion.getExplorerViewEmptySearchData(context: Context): ErrorData = ErrorData(
    R.drawable.search_no_results,
    "",
    context.getString(R.string.filterSelectionView_searchNoResults_message),
    false,
    TextAlign.Center
)

fun ErrorUtils.Companion.getExplorerViewEmptyData(context: Context): ErrorData = ErrorData(
    R.drawable.folder_empty_view_icon,
    "",
    context.getString(R.string.folder_empty_error_message),
    false,
    TextAlign.Center
)
