package com.zoho.dashboards.explorer.views

import android.content.Context
import androidx.compose.ui.text.style.TextAlign
import com.zoho.dashboards.R
import com.zoho.dashboards.common.ErrorData
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.dashboards.home.views.getCommentEmptySearchData

/**
 * The explorer's empty states (ExplorerScreen): a search that found nothing in the folder, and a
 * folder with no items. Neither shows refresh.
 */
fun ErrorUtils.Companion.getExplorerViewEmptySearchData(context: Context): ErrorData = getCommentEmptySearchData(context)

fun ErrorUtils.Companion.getExplorerViewEmptyData(context: Context): ErrorData = ErrorData(
    R.drawable.folder_empty_view_icon,
    "",
    context.getString(R.string.folder_empty_error_message),
    false,
    TextAlign.Center
)
