/*
 * Decides and renders the options of a report's "more" dropdown. buildReportMoreOptionSections
 * chooses which options appear and groups them into sections, using the report's metadata, the
 * prepared report and feature flags. ZDReportMoreMenu passes those sections through
 * buildReportMoreMenuSections, which turns each option into a labelled menu item; every click
 * first dismisses the menu and then runs the option's handler. The extension helpers sort a
 * prepared report into the table family, test tips eligibility and resolve its visual type,
 * falling back to the metadata's chart type when the payload gives none.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import com.zoho.dashboards.zdfeature.reports.R
import unnamed.AreaType
import unnamed.BarType
import unnamed.BubbleType
import unnamed.ChartRequest
import unnamed.ChartType2
import unnamed.EmptyPayload
import unnamed.ErrorMeta
import unnamed.ErrorResponse
import unnamed.Geo
import unnamed.LineType
import unnamed.ZDError
import unnamed.NoTrailingContent
import unnamed.PieType
import unnamed.Pivot
import unnamed.PivotStructDetail
import unnamed.ZDPivot
import unnamed.ReportHeaderTemplate
import unnamed.ReportPayload
import unnamed.ReportReadyState
import unnamed.ReportUiState
import unnamed.ScatterType
import unnamed.StackedBarType
import unnamed.SwitchTrailing
import unnamed.Table2
import unnamed.ReportModelDefault
import unnamed.ZDWidget
import unnamed.UnknownPayload
import unnamed.Widget
import unnamed.ZDMenuItem
import unnamed.ZDMenuItemSection
import unnamed.ZDDropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Expansion is driven by isLoading as passed, so the dropdown is open exactly while that flag is
 * true and the sections are non-empty.
 */
@Composable
internal fun ZDReportMoreMenu(
    isLoading: Boolean,
    optionSections: List<List<ZDReportMoreOption>>,
    onFavouriteClick: () -> Unit,
    onInfoClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onTipsClick: () -> Unit,
    onShareClick: () -> Unit,
    onExportClick: () -> Unit,
    onShowHideTotalsClick: () -> Unit,
    onVisualizationClick: () -> Unit,
    onDataAsRowClick: () -> Unit,
    onCompactClick: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With no sections nothing is composed at all, not even a closed dropdown, whatever isLoading
    // says.
    if (optionSections.isEmpty()) return

    // Sections are rebuilt on every recomposition, so new option state such as a changed favourite
    // flag shows up as soon as the caller passes new sections.
    ZDDropdownMenu(
        expanded = isLoading,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        testTag = "zd_report_more_menu",
        sections = buildReportMoreMenuSections(
            optionSections = optionSections,
            onFavouriteClick = onFavouriteClick,
            onInfoClick = onInfoClick,
            onDeleteClick = onDeleteClick,
            onTipsClick = onTipsClick,
            onShareClick = onShareClick,
            onExportClick = onExportClick,
            onShowHideTotalsClick = onShowHideTotalsClick,
            onVisualizationClick = onVisualizationClick,
            onDataAsRowClick = onDataAsRowClick,
            onCompactClick = onCompactClick,
            onDismissRequest = onDismissRequest
        )
    )
}

/**
 * Marked composable only because labels come from stringResource, which needs a composition; it
 * keeps the order of sections and of options within each section, and every section has a null
 * first argument.
 */
@Composable
internal fun buildReportMoreMenuSections(
    optionSections: List<List<ZDReportMoreOption>>,
    onFavouriteClick: () -> Unit,
    onInfoClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onTipsClick: () -> Unit,
    onShareClick: () -> Unit,
    onExportClick: () -> Unit,
    onShowHideTotalsClick: () -> Unit,
    onVisualizationClick: () -> Unit,
    onDataAsRowClick: () -> Unit,
    onCompactClick: () -> Unit,
    onDismissRequest: () -> Unit
): List<ZDMenuItemSection> {
    return optionSections.mapIndexed { sectionIndex, options ->
        val isLastSection = sectionIndex == optionSections.lastIndex
        // Example: for [[Favourite, Info], [Share, Export]], Info draws a divider and Export does
        // not, because its section is the last.
        ZDMenuItemSection(
            null,
            items = options.mapIndexed { optionIndex, option ->
                // Only the last item of every section but the final one draws a divider.
                val shouldDrawDivider = optionIndex == options.lastIndex && !isLastSection

                // Favourite, DataAsRow and Compact carry state shown as a switch; the object
                // options have no trailing content. Each onClick dismisses before calling the
                // handler, so a handler that opens another UI runs with the menu already closing.
                when (option) {
                    is ZDReportMoreOption.Favourite -> ZDMenuItem(
                        label = stringResource(R.string.zd_reports_menu_favorites),
                        trailing = SwitchTrailing(option.isFavourite),
                        showSeparator = shouldDrawDivider,
                        onClick = {
                            onDismissRequest()
                            onFavouriteClick()
                        },
                        testTag = "zd_report_more_menu_favorites"
                    )

                    // Object options are matched by equality rather than by type check, since they
                    // have a single instance.
                    ZDReportMoreOption.Info -> ZDMenuItem(
                        label = stringResource(R.string.zd_reports_menu_info),
                        trailing = NoTrailingContent,
                        showSeparator = shouldDrawDivider,
                        onClick = {
                            onDismissRequest()
                            onInfoClick()
                        },
                        testTag = "zd_report_more_menu_info"
                    )

                    ZDReportMoreOption.Delete -> ZDMenuItem(
                        label = stringResource(R.string.zd_reports_menu_delete),
                        trailing = NoTrailingContent,
                        showSeparator = shouldDrawDivider,
                        onClick = {
                            onDismissRequest()
                            onDeleteClick()
                        },
                        testTag = "zd_report_more_menu_delete"
                    )

                    ZDReportMoreOption.Tips -> ZDMenuItem(
                        label = stringResource(R.string.zd_reports_menu_tips),
                        trailing = NoTrailingContent,
                        showSeparator = shouldDrawDivider,
                        onClick = {
                            onDismissRequest()
                            onTipsClick()
                        },
                        testTag = "zd_report_more_menu_tips"
                    )

                    ZDReportMoreOption.Share -> ZDMenuItem(
                        label = stringResource(R.string.zd_reports_menu_share),
                        trailing = NoTrailingContent,
                        showSeparator = shouldDrawDivider,
                        onClick = {
                            onDismissRequest()
                            onShareClick()
                        },
                        testTag = "zd_report_more_menu_share"
                    )

                    ZDReportMoreOption.Export -> ZDMenuItem(
                        label = stringResource(R.string.zd_reports_menu_export),
                        trailing = NoTrailingContent,
                        showSeparator = shouldDrawDivider,
                        onClick = {
                            onDismissRequest()
                            onExportClick()
                        },
                        testTag = "zd_report_more_menu_export"
                    )

                    ZDReportMoreOption.ShowHideTotals -> ZDMenuItem(
                        label = stringResource(R.string.zd_reports_menu_show_hide),
                        trailing = NoTrailingContent,
                        showSeparator = shouldDrawDivider,
                        onClick = {
                            onDismissRequest()
                            onShowHideTotalsClick()
                        },
                        testTag = "zd_report_more_menu_show_hide_totals"
                    )

                    ZDReportMoreOption.Visualization -> ZDMenuItem(
                        label = stringResource(R.string.zd_reports_menu_visualization),
                        trailing = NoTrailingContent,
                        showSeparator = shouldDrawDivider,
                        onClick = {
                            onDismissRequest()
                            onVisualizationClick()
                        },
                        testTag = "zd_report_more_menu_visualization"
                    )

                    is ZDReportMoreOption.DataAsRow -> ZDMenuItem(
                        label = stringResource(R.string.zd_reports_menu_data_as),
                        trailing = SwitchTrailing(option.checked),
                        showSeparator = shouldDrawDivider,
                        onClick = {
                            onDismissRequest()
                            onDataAsRowClick()
                        },
                        testTag = "zd_report_more_menu_data_as_row"
                    )

                    is ZDReportMoreOption.Compact -> ZDMenuItem(
                        label = stringResource(R.string.zd_reports_menu_compact),
                        trailing = SwitchTrailing(option.checked),
                        showSeparator = shouldDrawDivider,
                        onClick = {
                            onDismissRequest()
                            onCompactClick()
                        },
                        testTag = "zd_report_more_menu_compact"
                    )

                }
            }
        )
    }
}

/**
 * Defaults may use earlier parameters: tips eligibility is derived from preparedReport and meta,
 * and isPivotReport is true only when preparedReport is a Pivot. The result holds at most three
 * sections and always one with Export.
 */
internal fun buildReportMoreOptionSections(
    meta: ErrorMeta?,
    preparedReport: ReportPayload?,
    allowReportSpecific: Boolean,
    isShareSupported: Boolean = true,
    isWebViewEnabled: Boolean = false,
    showTipsOption: Boolean = false,
    isChartEligibleForTips: Boolean = preparedReport.isChartEligibleForTips(meta),
    pivotStructDetail: PivotStructDetail? = null,
    isCompactEnabled: Boolean = false,
    isPivotReport: Boolean = preparedReport is Pivot
): List<List<ZDReportMoreOption>> {
    // Sections are appended in display order: report-specific, then share/export, then table
    // layout.
    val optionSections = mutableListOf<List<ZDReportMoreOption>>()
    // Optional first section: report-specific options (favourite/info/delete/tips).
    if (allowReportSpecific && meta != null) {
        val baseMeta = meta.details
        val commonOptions = buildList {
            // Favourite and Info are always present in this section, so it is never empty.
            add(ZDReportMoreOption.Favourite(isFavourite = baseMeta.isFavorite))
            add(ZDReportMoreOption.Info)
            // Delete appears only for users with admin permission on the report.
            if (baseMeta.hasAdminPermission) {
                add(ZDReportMoreOption.Delete)
            }
            // Tips can be forced by the caller even when the chart itself is not eligible.
            if (showTipsOption || isChartEligibleForTips) {
                add(ZDReportMoreOption.Tips)
            }
        }
        optionSections.add(commonOptions)
    }
    // Export is unconditional, so this section always has at least one item; Share is dropped when
    // the platform can't share.
    val shareExportGroup = buildList {
        if (isShareSupported) {
            add(ZDReportMoreOption.Share)
        }
        add(ZDReportMoreOption.Export)
    }
    // Always added, so it is the first section when report-specific options are off or meta is
    // null, and the second otherwise.
    optionSections.add(shareExportGroup)

    // Table and pivot reports get their layout options, unless shown in a web view.
    val tableFamily = preparedReport.isTableFamily()
    // Layout options need a table-family report, report-specific options allowed and no web view;
    // failing any of these skips the section.
    if (!isWebViewEnabled && allowReportSpecific && tableFamily) {
        val tableOptions = buildList {
            // Without struct detail, only Compact can be added below, and only for pivot reports.
            if (pivotStructDetail != null) {
                val dataColumns = pivotStructDetail.dataColumns
                // Totals and visualization both need at least one data column.
                if (dataColumns.isNotEmpty()) {
                    add(ZDReportMoreOption.ShowHideTotals)
                }
                if (dataColumns.isNotEmpty()) {
                    add(ZDReportMoreOption.Visualization)
                }
                // Example: one data column gives ShowHideTotals and Visualization; two or more
                // also add DataAsRow with the current row setting.
                if (dataColumns.size > 1) {
                    add(ZDReportMoreOption.DataAsRow(pivotStructDetail.isDataAsRow))
                }
            }
            // Compact depends only on isPivotReport, so it can appear even when pivotStructDetail
            // is null.
            if (isPivotReport) {
                add(ZDReportMoreOption.Compact(isCompactEnabled))
            }
        }
        // An empty section is skipped so the menu never shows an empty group with a trailing
        // divider.
        if (tableOptions.isNotEmpty()) {
            optionSections.add(tableOptions)
        }
    }

    return optionSections
}

/**
 * Eligible exactly when reportTipsTarget finds a target for this report; a null receiver is handed
 * to it unchanged.
 */
internal fun ReportPayload?.isChartEligibleForTips(meta: ErrorMeta?): Boolean {
    return reportTipsTarget(this) != null
}

/**
 * Table2 and Pivot payloads count directly; other payloads count when their metadata chart type is
 * ReportModelDefault or ZDPivot, and a null receiver yields false.
 */
internal fun ReportPayload?.isTableFamily(): Boolean {
    return when (this) {
        is Table2,
        is Pivot -> true
        else -> {
            // A missing payload or missing metadata gives a null chart type, which matches neither
            // check.
            val chartType = if (this != null) this.reportMetaOrNull()?.chartType else null
            chartType is ReportModelDefault || chartType is ZDPivot
        }
    }
}

/**
 * Any state other than ReportReadyState yields null, so callers treat loading and error states as
 * having no report.
 */
internal fun preparedReportOrNull(state: ReportUiState): ReportPayload? {
    return (state as? ReportReadyState)?.preparedReport
}

// Resolves the visual type of a report, falling back to its metadata when the report carries none.
internal fun ReportPayload?.reportVisualTypeOrNull(meta: ErrorMeta?): ChartType2? {
    // Chart and widget payloads use their input's visual type; tables, pivots and empty payloads
    // map to fixed types; error, unknown and null payloads fall back to the metadata, giving null
    // when meta is also null.
    return when (this) {
        is ChartRequest -> input.visualType
        is Widget -> input.visualType
        is Table2 -> ChartType2.Table
        is Pivot -> ChartType2.Pivot
        is EmptyPayload -> ChartType2.NoData
        is ErrorResponse -> meta?.reportVisualTypeOrNull()
        is UnknownPayload -> meta?.reportVisualTypeOrNull()
        // The null receiver is handled explicitly, so callers may pass a missing report; any
        // payload type not listed throws.
        null -> meta?.reportVisualTypeOrNull()
        else -> throw NoWhenBranchMatchedException()
    }
}

// Chart types without a visual representation map to null.
private fun ErrorMeta.reportVisualTypeOrNull(): ChartType2? {
    // Stacked bar, line, scatter and geo are compared against their INSTANCE objects, the others
    // against the type objects themselves; any chart type not listed throws
    // NoWhenBranchMatchedException.
    return when (val chartType = chartType) {
        BarType -> ChartType2.Bar
        StackedBarType.INSTANCE -> ChartType2.Stacked
        LineType.INSTANCE -> ChartType2.Line
        PieType -> ChartType2.Pie
        AreaType -> ChartType2.Area
        ScatterType.INSTANCE -> ChartType2.Scatter
        BubbleType -> ChartType2.Bubble
        Geo.INSTANCE -> ChartType2.GeoFilled
        ZDWidget -> ChartType2.TextCard
        // These two map to Table and Pivot, the same chart types isTableFamily accepts as table
        // family.
        ReportModelDefault -> ChartType2.Table
        ZDPivot -> ChartType2.Pivot
        ZDError,
        is ReportHeaderTemplate -> null
        else -> throw NoWhenBranchMatchedException()
    }
}
