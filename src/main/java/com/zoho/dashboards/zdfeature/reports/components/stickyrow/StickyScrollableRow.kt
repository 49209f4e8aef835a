package com.zoho.dashboards.zdfeature.reports.components.stickyrow

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How a sticky row sizes its height: [WrapContent] takes the height of its tallest cell. */
enum class StickyRowHeightMode { WrapContent }

/**
 * A row whose [leftContent] (and [centerContent]) stays in place while [rightContent] scrolls
 * horizontally with [verticalScrollState]. Rows that share one scroll state scroll together, so a
 * table's header and data rows stay aligned column by column. [startPadding] and [endPadding] pad
 * the scrolling part.
 */
@Composable
fun StickyScrollableRow(
    modifier: Modifier = Modifier,
    verticalScrollState: ScrollState,
    heightMode: StickyRowHeightMode = StickyRowHeightMode.WrapContent,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
    leftContent: @Composable RowScope.() -> Unit,
    centerContent: (@Composable RowScope.() -> Unit)? = null,
    rightContent: @Composable RowScope.() -> Unit,
) {
    val rowModifier = when (heightMode) {
        StickyRowHeightMode.WrapContent -> modifier.height(IntrinsicSize.Min)
    }
    Row(modifier = rowModifier, verticalAlignment = verticalAlignment) {
        leftContent()
        centerContent?.invoke(this)
        Row(
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(verticalScrollState)
                .padding(start = startPadding, end = endPadding),
            verticalAlignment = verticalAlignment,
        ) {
            rightContent()
        }
    }
}
