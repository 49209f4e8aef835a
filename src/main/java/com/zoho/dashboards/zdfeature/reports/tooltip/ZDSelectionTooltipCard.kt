/*
 * Builds the card shown when chart items are selected. It has three parts: a fixed-height totals
 * row at the top, a scrolling list of the selected entries that fills the remaining height, and an
 * optional action row at the bottom. The public composable only lays out these parts and passes
 * its callbacks down to private row composables. Each row reads theme colors from LocalColors, and
 * the totals row and entry rows share one dimension resource for their height. Test tags on every
 * part let UI tests find each piece.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.R
import unnamed.BodyTextStyle
import unnamed.HeaderTextStyle
import unnamed.LocalColors
import unnamed.StyledText
import unnamed.IconSize as TextSizeStyle
import unnamed.ZDElevation
import unnamed.ZDIcon
import unnamed.elevatedShadow

/**
 * The divider between the drill-down and explain actions is half the height of the options row, so
 * inside the 32 dp row it is 16 dp tall.
 */
private const val DIVIDER_HEIGHT_FRACTION = 0.5f

/**
 * Renders the selection tooltip card.
 *
 * @param title Label shown on the left of the totals row.
 * @param subtitle Total value shown on the right of the totals row.
 * @param list Selected legend/data entries.
 * @param showOptions Whether the action row should be shown.
 */
@Composable
fun ZDSelectionTooltipCard(
    title: String,
    subtitle: String,
    list: List<ZDTooltipEntry>,
    modifier: Modifier = Modifier,
    showOptions: Boolean = true,
    onDrillDown: () -> Unit = {},
    onExplainData: () -> Unit = {},
    onMoreOptions: () -> Unit = {},
) {
    val colors = LocalColors.current
    // The same shape goes to the shadow and the clip. Clipping before the background keeps the
    // card color inside the 16 dp corners.
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier = modifier
            .testTag("zd_selection_tooltip_card")
            .elevatedShadow(ZDElevation.tooltip, shape)
            .clip(shape)
            .background(colors.cardBackground),
    ) {
        // The fixed 32 dp height, together with the options row below, sets how much height is
        // left for the weighted list.
        ZDSelectionTotalsRow(
            title = title,
            subtitle = subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .testTag("zd_selection_tooltip_card_totals"),
        )

        // Because of weight(1f), the list takes whatever height the card has left after the fixed
        // rows. When showOptions is false there is no options row, so the list gets 32 dp more.
        ZDSelectionValuesList(
            list = list,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .testTag("zd_selection_tooltip_card_values"),
        )

        // When this is false, the three action callbacks are never attached to anything.
        if (showOptions) {
            ZDSelectionOptionsRow(
                onDrillDown = onDrillDown,
                onExplainData = onExplainData,
                onMoreOptions = onMoreOptions,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .testTag("zd_selection_tooltip_card_options"),
            )
        }
    }
}

/**
 * Renders the totals header row for the selection tooltip card.
 *
 * @param title Left-side label.
 * @param subtitle Right-side total value display.
 */
@Composable
private fun ZDSelectionTotalsRow(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    val colors = LocalColors.current
    // This is the same dimension the entry rows use, so the header text and the entry rows line up
    // at one height.
    val rowHeight = dimensionResource(R.dimen.zd_reports_selection_tooltip_row_height)

    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both texts have weight 1f, so each gets half the padded width. The fixed height plus
        // wrapContentHeight centers the single line of text vertically, and a long title is cut to
        // one line.
        StyledText(
            modifier = Modifier
                .weight(1f)
                .height(rowHeight)
                .wrapContentHeight(Alignment.CenterVertically),
            text = title,
            style = HeaderTextStyle,
            color = colors.textPrimary,
            maxLines = 1,
        )
        // End alignment pushes the total against the right padding, opposite the title.
        StyledText(
            modifier = Modifier
                .weight(1f)
                .height(rowHeight)
                .wrapContentHeight(Alignment.CenterVertically),
            text = subtitle,
            style = HeaderTextStyle,
            color = colors.textPrimary,
            textAlign = TextAlign.End,
            maxLines = 1,
        )
    }
}

/**
 * Renders scrollable selected entries list.
 *
 * @param list Entries selected in the current tooltip context.
 */
@Composable
private fun ZDSelectionValuesList(
    list: List<ZDTooltipEntry>,
    modifier: Modifier = Modifier,
) {
    // The height is resolved once here and passed to every row, so all entry rows share it.
    val rowHeight = dimensionResource(R.dimen.zd_reports_selection_tooltip_row_height)

    // The 8 dp top padding sets the first entry apart from the totals row. An empty list draws
    // only this padding.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(top = 8.dp),
    ) {
        // Rows are keyed by tooltipIndex so that each row keeps its identity when the list
        // changes. LazyColumn rejects duplicate keys, so every entry in the list needs a distinct
        // tooltipIndex.
        items(
            items = list,
            key = { entry -> entry.tooltipIndex },
        ) { entry ->
            ZDSelectionValueRow(
                entry = entry,
                rowHeight = rowHeight,
                modifier = Modifier.testTag("zd_selection_tooltip_card_entry_row"),
            )
        }
    }
}

/**
 * Renders action row for selection tooltip.
 *
 * @param onDrillDown Callback invoked when drill-down action is clicked.
 * @param onExplainData Callback invoked when explain-data action is clicked.
 * @param onMoreOptions Callback invoked when overflow action is clicked.
 */
@Composable
private fun ZDSelectionOptionsRow(
    onDrillDown: () -> Unit,
    onExplainData: () -> Unit,
    onMoreOptions: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalColors.current
    // The string is read once because it serves both as the click label and as the icon's content
    // description.
    val moreOptions = stringResource(id = R.string.zd_reports_selection_more_options)

    // The row has only start padding, so the more-options icon sits flush at the right edge. The
    // two weighted actions split the width left after the 1 dp divider and the 32 dp icon are
    // measured.
    Row(
        modifier = modifier.padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ZDSelectionOptionAction(
            icon = ZDIcon.Drill,
            text = stringResource(id = R.string.zd_reports_selection_drill_down),
            onClick = onDrillDown,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .testTag("zd_selection_tooltip_card_drill_down"),
        )
        Box(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight(DIVIDER_HEIGHT_FRACTION)
                .background(colors.divider),
        )
        ZDSelectionOptionAction(
            icon = ZDIcon.Explain,
            text = stringResource(id = R.string.zd_reports_selection_explain_data),
            onClick = onExplainData,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .testTag("zd_selection_tooltip_card_explain_data"),
        )
        // The 32 dp size is the icon's touch area. Role.Button with the click label makes
        // accessibility services announce it as a button named by the same text.
        ZDIcon(
            modifier = Modifier
                .size(32.dp)
                .clickable(onClickLabel = moreOptions, role = Role.Button, onClick = onMoreOptions)
                .testTag("zd_selection_tooltip_card_more_options"),
            icon = ZDIcon.MoreOptions,
            contentDescription = moreOptions,
            size = TextSizeStyle.Large,
            tint = colors.accent,
        )
    }
}

/**
 * Renders a single selection action item in [ZDSelectionOptionsRow].
 *
 * @param icon Action icon type.
 * @param text Action label.
 * @param onClick Click callback for the action.
 */
@Composable
private fun ZDSelectionOptionAction(
    icon: ZDIcon,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalColors.current
    // The whole row is the click target, so tapping either the icon or the label runs onClick. The
    // label text is reused as the accessibility action label.
    Row(
        modifier = modifier.clickable(onClickLabel = text, role = Role.Button, onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content description is null because the label next to the icon already names the
        // action, which avoids announcing it twice.
        ZDIcon(
            icon = icon,
            contentDescription = null,
            size = TextSizeStyle.Small,
            tint = colors.accent,
        )
        StyledText(
            modifier = Modifier.padding(start = 4.dp),
            text = text,
            style = BodyTextStyle,
            color = colors.accent,
            maxLines = 1,
        )
    }
}

/**
 * Renders value label/value pair for selected entry rows.
 *
 * @param entry Selected tooltip entry.
 * @param rowHeight Row height sourced from dimens.
 */
@Composable
private fun ZDSelectionValueRow(
    entry: ZDTooltipEntry,
    rowHeight: Dp,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(rowHeight)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This draws the entry's legend marker before its label, with an 8 dp gap.
        ZDTooltipLegendIcon(PaddingValues(end = 8.dp), entry, true)
        StyledText(
            modifier = Modifier.weight(1f),
            text = entry.label,
            style = BodyTextStyle,
            maxLines = 1,
        )
        // The value column is added only when the value is non-empty. For example, an entry with
        // label "North" and value "" has no second text, so the label's weight gives it the full
        // row width instead of half.
        if (entry.value.isNotEmpty()) {
            StyledText(
                modifier = Modifier.weight(1f),
                text = entry.value,
                style = BodyTextStyle,
                textAlign = TextAlign.End,
                maxLines = 1,
            )
        }
    }
}
