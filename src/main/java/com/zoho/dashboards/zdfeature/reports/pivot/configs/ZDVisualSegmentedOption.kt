/*
 * Wraps one enum value per segmented row (data bar display mode, sparkline chart type, data
 * alignment or bar alignment) and turns it into what the segmented control shows. The icon is an
 * Icon type picked by the subclass and then by the enum constant, and the text description is the
 * constant's name. Every when here is exhaustive over the sealed subclasses and the enums, so
 * adding a constant or subclass will not compile until it has an icon.
 */
package com.zoho.dashboards.zdfeature.reports.pivot.configs

import com.zoho.dashboards.zdfeature.reports.R
import unnamed.ChartDisplayMode
import unnamed.ChartType3
import unnamed.TextAlignment

/**
 * Represents the segmented options for the data bar, sparkline and alignment settings.
 */
internal sealed class ZDVisualSegmentedOption<T>(override val option: T) : ZDSegmentedOption<T> {
    class DataBar(option: ChartDisplayMode) : ZDVisualSegmentedOption<ChartDisplayMode>(option)
    class Sparkline(option: ChartType3) : ZDVisualSegmentedOption<ChartType3>(option)
    class Alignment(option: TextAlignment) : ZDVisualSegmentedOption<TextAlignment>(option)
    /**
     * It holds the same TextAlignment as Alignment; only the subclass tells the view model to
     * write alignment rather than dataAlignment.
     */
    class BarAlignment(option: TextAlignment) : ZDVisualSegmentedOption<TextAlignment>(option)

    override val type: ZDSegmentedOption.Type
        get() {
            val icon = when (this) {
                is DataBar -> when (option) {
                    ChartDisplayMode.Bar -> R.drawable.zd_databar_bar
                    ChartDisplayMode.WaterFall -> R.drawable.zd_databar_waterfall
                    // Data shares the zd_visual_data icon with ChartType3.Data below.
                    ChartDisplayMode.Data -> R.drawable.zd_visual_data
                }

                is Sparkline -> when (option) {
                    ChartType3.Data -> R.drawable.zd_visual_data
                    ChartType3.AreaChart -> R.drawable.zd_sparkline_area
                    ChartType3.BarChart -> R.drawable.zd_sparkline_vertical_bar
                    ChartType3.LineChart -> R.drawable.zd_sparkline_line
                }

                is Alignment -> when (option) {
                    TextAlignment.LEFT -> R.drawable.zd_data_left_align
                    TextAlignment.CENTER -> R.drawable.zd_data_center_align
                    TextAlignment.RIGHT -> R.drawable.zd_data_right_align
                }

                is BarAlignment -> when (option) {
                    // Uses icons separate from Alignment even though both take TextAlignment, so
                    // the two rows look different.
                    TextAlignment.LEFT -> R.drawable.zd_bar_left_align
                    TextAlignment.CENTER -> R.drawable.zd_bar_center_align
                    TextAlignment.RIGHT -> R.drawable.zd_bar_right_align
                }
            }
            return ZDSegmentedOption.Type.Icon(icon)
        }

    /**
     * The enum name is used as it is, so Alignment and BarAlignment with the same value give the
     * same text, for example "LEFT".
     */
    override val contentDescription: String
        get() = when (this) {
            is DataBar -> option.name
            is Alignment -> option.name
            is Sparkline -> option.name
            is BarAlignment -> option.name
        }
}
