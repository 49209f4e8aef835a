/*
 * Builds the drill dropdown menu from a drill info. Drill-to columns become labelled items under
 * one titled section, and an optional untitled drill-by entry forms a second section.
 * showSecondary both hides the color column and picks which drill-by flag applies. Picking a
 * column or the drill-by entry is reported through the callbacks, and nothing is shown when
 * neither section is built.
 */
package com.zoho.dashboards.zdfeature.reports.ui.drill

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.zoho.dashboards.zdfeature.reports.R

import unnamed.DrillInfo2 as DrillInfo
import com.zoho.dashboards.common.DrillUtils
import unnamed.NoTrailingContent
import unnamed.PreparedDrillColumn
import unnamed.TrailingIndicator
import unnamed.ZDMenuItem
import unnamed.ZDMenuSection
import unnamed.ZDDropdownMenu

@Composable
fun ZDDrillOptionsMenu(
    isExpanded: Boolean,
    drillInfo: DrillInfo,
    showSecondary: Boolean,
    onDismiss: () -> Unit,
    onItemSelected: (PreparedDrillColumn) -> Unit,
    onDrillByClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The axis column comes first and the color column second, so menu order follows this; null
    // columns are skipped.
    val options = buildList {
        drillInfo.axisDrillColumn?.let(::add)
        if (!showSecondary) drillInfo.colorDrillColumn?.let(::add)
    }
    // The expanded flag applies when the secondary column is shown, and the collapsed flag
    // otherwise.
    val drillByVisible = if (showSecondary) drillInfo.drillByExpanded else drillInfo.drillByCollapsed

    val sections = buildList {
        if (options.isNotEmpty()) {
            val items = options.map { option ->
                val displayName = option.displayName
                val normalized = DrillUtils.formatString(option.operation)
                // If formatting leaves the operation unchanged or yields an empty string, the
                // label is the bare display name.
                val finalText = if (normalized != option.operation && normalized.isNotEmpty()) {
                    "$displayName($normalized)"
                } else {
                    displayName
                }
                // The test tag is derived from the final label, and the click lambda is remembered
                // per callback and option.
                ZDMenuItem(
                    testTag = ZDDrillOptionsTestTags.toColumn(finalText),
                    label = finalText,
                    trailing = TrailingIndicator,
                    onClick = remember(onItemSelected, option) {
                        { onItemSelected(option) }
                    }
                )
            }
            add(ZDMenuSection(items = items, title = stringResource(R.string.zd_reports_drill_down_to)))
        }

        if (drillByVisible) {
            val drillByItem = ZDMenuItem(
                testTag = "zd_report_drill_down_by_entry",
                label = stringResource(R.string.zd_reports_drill_down_by),
                trailing = NoTrailingContent,
                onClick = onDrillByClick
            )
            add(ZDMenuSection(items = listOf(drillByItem), title = null))
        }
    }

    // Returning early means isExpanded has no effect when there is nothing to list.
    if (sections.isEmpty()) return

    ZDDropdownMenu(
        testTag = "zd_report_drill_options_menu",
        expanded = isExpanded,
        onDismissRequest = onDismiss,
        sections = sections,
        modifier = modifier,
    )
}
