/*
 * These composables draw a horizontal bar of dashboard filter chips, each showing a filter's title
 * followed by small pills for its values. The overload that takes a FilterViewUtil gets its
 * heights, paddings, value lists and click handling from that object, and measures each title
 * before choosing which values to show. The overload that takes quick filters and
 * report-as-filters draws every value and reports taps to a callback as FilterTapState values. The
 * value pills come from ZDFilterMeasuredItem, which reads its colours from
 * LocalFilterViewColorProvider, so that local must be provided above any caller that reaches it.
 */
package com.zoho.dashboards.dashboardView.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.common.LocalFilterViewColorProvider
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.components.filterView.FilterViewUtil
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.dataModals.ReportAsFilter
import unnamed.ViewThemeModel
import unnamed.defaultFont

/**
 * Draws a single bordered, rounded row at least 32dp tall and at most 291dp wide, using the same
 * surface, border and highlight colours as the real bar.
 */
@Composable
fun ZDQuickFilterView() {
    val colors = LocalFilterViewColorProvider.current()
    Surface(color = Color(colors.surfaceColor.surfaceColor().toArgb())) {
        LazyRow(
            modifier = Modifier
                .sizeIn(minHeight = 32.dp, maxWidth = 291.dp)
                .border(1.dp, Color(colors.borderColor.toArgb()), RoundedCornerShape(16.dp))
                .padding(horizontal = 8.dp)
        ) {
            items(listOf("test")) { filter ->
                Row(
                    modifier = Modifier.height(24.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(filter)
                    Surface(
                        modifier = Modifier,
                        shape = RoundedCornerShape(12.dp),
                        color = Color(colors.highlightColor.toArgb())
                    ) {
                        Text(filter)
                    }
                }
            }
        }
    }
}

/**
 * Draws one filter value as a one-line pill of the given height in the highlight colour, with its
 * text in the content colour at 10sp.
 */
@Composable
fun ZDFilterMeasuredItem(text: String, isPreApplied: Boolean, height: Dp) {
    val colors = LocalFilterViewColorProvider.current()
    Surface(
        modifier = Modifier.height(height),
        shape = RoundedCornerShape(12.dp),
        color = Color(colors.highlightColor.toArgb())
    ) {
        // wrapContentHeight centres the text inside the fixed pill height, and maxLines = 1 stops
        // a long value from making the pill taller.
        Text(
            text = text,
            modifier = Modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(horizontal = 8.dp),
            maxLines = 1,
            style = defaultFont.textStyle(10.sp, Color(colors.contentColor.toArgb()))
        )
    }
}

/**
 * Draws the chip bar from a filter list. Every size, the value lists and the click action come
 * from filterViewUtil or its companion, and the colours come from LocalFilterViewColorProvider,
 * which the caller must provide.
 */
@Composable
fun ZDQuickFilterView(
    list: List<Filter>,
    shouldShowResetOption: Boolean,
    filterViewUtil: FilterViewUtil?
) {
    val colors = LocalFilterViewColorProvider.current()
    val context = LocalContext.current

    // With no util there are no sizes or click handler, so nothing is drawn.
    filterViewUtil ?: return

    Surface(
        modifier = Modifier.height(filterViewUtil.surfaceHeight),
        color = Color(colors.viewTheme.backgroundColor.surfaceColor().toArgb())
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(colors.surfaceColor.surfaceColor().toArgb()))
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // position is the index in the full list, even when custom filters are skipped, so
            // onFilterClick always receives the filter's real place in list. Custom filters are
            // hidden unless the reset option is shown.
            itemsIndexed(list) { position, filter ->
                if (filter.customFilter && !shouldShowResetOption) return@itemsIndexed

                // The measurer is remembered for each item, so the same one is reused when that
                // chip recomposes.
                val textMeasurer = rememberTextMeasurer()
                val title = filter.title
                // Width taken by the title, used to decide how many values fit in the chip
                val titleWidth = textMeasurer.measure(
                    title,
                    defaultFont.textStyle(12.sp, Color.Black)
                ).size.width.toDp()
                // This is the width the title needs plus a fixed padding constant. For example, a
                // title 60 units wide yields TEXT_PADDING_CONSTANT plus 60dp, and getFilterList
                // uses that width to decide which values fit.
                val measuredWidth = FilterViewUtil.TEXT_PADDING_CONSTANT + titleWidth.dp
                // Time slicer chips are capped at their own maximum width, and every other chip
                // uses the default cap.
                val filterMaxOffsetWidth =
                    if (filter.isTimeSlicerFilter) FilterViewUtil.FILTER_CHIP_MAX_WIDTH_TIMESLICER
                    else FilterViewUtil.FILTER_CHIP_MAX_WIDTH_DEFAULT
                // Time slicer values come straight from the criteria, while other filters have
                // their values chosen by measuring against the title width.
                val filterList =
                    if (filter.isTimeSlicerFilter) FilterViewUtil.getTimeSlicerChipValues(filter.getFilterCriteria())
                    else FilterViewUtil.getFilterList(textMeasurer, measuredWidth, filter.getFilterCriteria())
                val shape = RoundedCornerShape(16.dp)
                // The modifier order matters here. Clipping before the background rounds the fill,
                // the border uses the same shape, and the padding comes after clickable so the
                // padded area still responds to taps. Pre-applied dashboard filters cannot be
                // clicked.
                Row(
                    modifier = Modifier
                        .sizeIn(maxWidth = filterMaxOffsetWidth)
                        .height(filterViewUtil.filterComponentHeight)
                        .clip(shape)
                        .background(Color(colors.surfaceColor.surfaceColor().toArgb()))
                        .border(1.dp, Color(colors.borderColor.toArgb()), shape)
                        .clickable(enabled = !filter.isPreAppliedDashboardFilter) {
                            filterViewUtil.onFilterClick(context, position, filter)
                        }
                        .then(
                            if (filterList.isEmpty()) Modifier.padding(horizontal = 8.dp)
                            else Modifier.padding(start = 8.dp, end = filterViewUtil.filterValueEndPadding)
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = filter.title,
                        style = defaultFont.textStyle(12.sp, Color(colors.viewTheme.primaryTextColor.toArgb()))
                    )
                    // A filter with no values to show ends its item after the title, so the chip
                    // keeps its symmetric 8dp padding and shows no value row.
                    if (filterList.isEmpty()) return@itemsIndexed

                    // The colours read at the top are provided again, so the nested value pills
                    // use the same theme as the bar.
                    CompositionLocalProvider(LocalFilterViewColorProvider provides { colors }) {
                        LazyRow(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.spacedBy(
                                filterViewUtil.filterValueHorizontalSpace,
                                Alignment.Start
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each value pill takes its height from the util, so it fits inside
                            // filterComponentHeight.
                            items(filterList) { value ->
                                ZDFilterMeasuredItem(
                                    value,
                                    filter.isPreAppliedDashboardFilter,
                                    filterViewUtil.filterValueHeight
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The quick filter bar over the given quick filters and report-as-filters: a chip per filter (its
 * title, then its values), each with a reset mark, and a reset mark for all at the end. Taps are
 * handed to [onTapListener] as [FilterTapState]s. Nothing is drawn when both lists are empty.
 */
@Composable
fun ZDQuickFilterView(
    modifier: Modifier?,
    quickFilters: List<Filter>,
    reportAsFilters: List<ReportAsFilter>,
    viewThemeModel: ViewThemeModel,
    onTapListener: (FilterTapState) -> Unit
) {
    // With nothing to show, the bar takes no space at all.
    if (quickFilters.isEmpty() && reportAsFilters.isEmpty()) return
    // In this overload every value pill has the same fixed height, instead of one taken from a
    // FilterViewUtil.
    val chipHeight = 24.dp
    // The theme's filter colours are provided here, so ZDFilterMeasuredItem works without any
    // provider above this call.
    CompositionLocalProvider(LocalFilterViewColorProvider provides { viewThemeModel.filterViewTheme.colors }) {
        LazyRow(
            modifier = (modifier ?: Modifier)
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The index given with each quick filter tap or reset is its position in quickFilters.
            itemsIndexed(quickFilters) { index, filter ->
                Row(
                    modifier = Modifier.clickable { onTapListener(FilterTapState.OnTapFilter(index)) },
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(filter.title)
                    // Every criteria value is drawn, with no measuring or trimming to a width.
                    filter.getFilterCriteria().forEach { value ->
                        ZDFilterMeasuredItem(value, filter.isPreAppliedDashboardFilter, chipHeight)
                    }
                    // The reset mark has its own clickable inside the row's clickable, so tapping
                    // the mark reports a reset rather than a tap on the filter.
                    Text("\u2715", modifier = Modifier.clickable { onTapListener(FilterTapState.OnResetQuickFilter(index)) })
                }
            }
            // Report-as-filters are reported by the item itself, not by an index. Their pills are
            // never marked as pre-applied.
            items(reportAsFilters) { item ->
                Row(
                    modifier = Modifier.clickable { onTapListener(FilterTapState.OnTapReportAsFilter(item)) },
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(item.columnname)
                    item.values.forEach { value ->
                        ZDFilterMeasuredItem(value, false, chipHeight)
                    }
                    Text("\u2715", modifier = Modifier.clickable { onTapListener(FilterTapState.OnResetReportAsFilter(item)) })
                }
            }
            // A last item after all the chips resets every filter at once.
            item {
                Text("\u2715", modifier = Modifier.clickable { onTapListener(FilterTapState.OnResetFilter) })
            }
        }
    }
}
