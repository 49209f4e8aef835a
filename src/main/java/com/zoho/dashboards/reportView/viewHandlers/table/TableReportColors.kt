package com.zoho.dashboards.reportView.viewHandlers.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zoho.dashboards.common.AppProperties
import com.zoho.zdcore.zdcommon.libs.ZDColor
import unnamed.LocalZDColors

/*
 * The report table's colours, read by ZDReportTable / ZDTableCellMoreOptionView as `ZDColor.<name>`
 * (read off its companion).
 */

/** The table's surface: the report view's background (as the report screens and the underlying-data view draw it). */
val ZDColor.Companion.cardBackgroundColor: Color
    get() = Color(AppProperties.reportViewBackgroundColor)

/** The cell menu's option text, drawn on the fixed dark more-options background: the palette's colour for content on dark. */
val ZDColor.Companion.moreOptionsTextColor: Color
    @Composable get() = LocalZDColors.current.contentOnDark

/** The cell menu's option text style colour: the same content-on-dark colour. */
val ZDColor.Companion.moreOptionsStyleColor: Color
    @Composable get() = LocalZDColors.current.contentOnDark
