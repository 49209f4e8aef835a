/*
 * Renders the sparkline section of the pivot visual settings: a with-data switch, a divider, the
 * cell height editor, then one block for each sparkline with a chart type selector and a color
 * picker. Every edit goes back through the shared ZDVisualSettingsViewModel. The switch goes
 * through model.state.onSelect, and the per-sparkline changes go through updateAdditionalSettings.
 * Height changes are handed to the caller's onSyncRowHeight instead.
 */
package com.zoho.dashboards.zdfeature.reports.pivot.configs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDPivotVisualizationOptions
import unnamed.SparkLine
import unnamed.SparklineChartType as SparkLineChartType
import unnamed.SparklineStyle
import unnamed.HorizontalDivider

/**
 * As a ColumnScope extension, its items are laid out directly in the caller's Column.
 * onSyncRowHeight defaults to an empty lambda, so height edits have no effect unless the caller
 * passes one.
 */
@Composable
internal fun ColumnScope.ZDPivotSparkLineSettings(
    model: ZDVisualSettingsViewModel,
    uiState: SparklineStyle,
    uiModels: List<SparkLine>,
    onSyncRowHeight: (Int) -> Unit = { }
){
    val context = LocalContext.current
    ZDListItemWithSwitch(
        modifier = Modifier
            .fillMaxWidth(1f),
        title = context.getString(R.string.zd_pivot_visuals_sparkline_with_data),
        checked = uiState.withData,
        onCheckedChange = {
            // Toggles based on the current state rather than the switch's reported value
            model.state.onSelect(
                selectedItem = ZDPivotVisualizationOptions.computeValueFor(
                    visualOption = SparklineStyle(!uiState.withData)
                )
            )
        }
    )
    HorizontalDivider(
        Modifier.padding(
            horizontal = 16.dp
        )
    )
    ZDVisualCellHeight(
        isSparkLine = true,
        cellHeight = model.height,
        errorMessage = model.heightErrorMessage,
        onHeightChange = onSyncRowHeight
    )
    // Adds one settings block per entry, so an empty list shows only the switch, the divider and
    // the height editor.
    uiModels.forEach { sparkLine ->
        ZDSparkLineAdditionalSettings(
            model = model,
            uiModel = sparkLine
        )
    }
}

/**
 * Both callbacks pass the same uiModel together with the new chart type or color, which ties each
 * edit to this sparkline's entry.
 */
@Composable
private fun ZDSparkLineAdditionalSettings(
    model: ZDVisualSettingsViewModel,
    uiModel: SparkLine
){
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        ZDVisualTitle(title = uiModel.title)
        ZDSegmentedSelection(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(1f),
            list = SparkLineChartType.entries.map { ZDVisualSegmentedOption.Sparkline(it) },
            option = ZDVisualSegmentedOption.Sparkline(uiModel.type),
            onOptionSelected = {
                model.updateAdditionalSettings(additionalSetting = uiModel, zdSegmentedSelection = it)
            }
        )
        HorizontalDivider()
        ZDVisualColorItem(
            title = context.getString(R.string.zd_pivot_visuals_color),
            color = uiModel.sparkLineZDColor,
            onColorChange = {
                model.updateAdditionalSettings(additionalSetting = uiModel, color = it)
            }
        )
    }
}
