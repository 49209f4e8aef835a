/*
 * Turns the visual options a pivot chart model offers into popup list entries. Each entry pairs an
 * option with the string resource used as its label, and the list keeps the model's order. An
 * entry's visualization type is read from its option each time it is asked for.
 */
package com.zoho.dashboards.zdfeature.reports.components.zdselection

import com.zoho.dashboards.zdfeature.reports.R
import unnamed.DataBarStyle
import unnamed.EmptyVisualOption
import unnamed.PivotChartModel
import unnamed.SparklineOption
import unnamed.SparklineVariant
import unnamed.VisualizationType

data class ZDPivotVisualizationOptions(
    override val displayName: Int,
    val option: SparklineVariant
): ZDPopupSelectionItem.Default(displayName) {

    val visualizationType: VisualizationType
        get() = option.resolveDisplayType()

    companion object {

        // The label is chosen by the option's runtime type, and any other subtype throws
        // NoWhenBranchMatchedException. For example, a DataBarStyle gives an entry labelled
        // zd_pivot_visuals_databar.
        fun computeValueFor(
            visualOption: SparklineVariant
        ): ZDPivotVisualizationOptions = when (visualOption) {
            is EmptyVisualOption -> R.string.zd_pivot_visuals_only_data
            is DataBarStyle -> R.string.zd_pivot_visuals_databar
            is SparklineOption -> R.string.zd_pivot_visuals_sparkline
            else -> throw NoWhenBranchMatchedException()
        }.let { ZDPivotVisualizationOptions(it, visualOption) }

        // withData defaults to the model's hasSparkline flag.
        fun getVisualizationOptions(
            zdPivotVisualizationProvider: PivotChartModel,
            withData: Boolean = zdPivotVisualizationProvider.hasSparkline
        ): List<ZDPivotVisualizationOptions> = zdPivotVisualizationProvider.createDefaultItems(withData).map {
            computeValueFor(it)
        }
    }

}
