package com.zoho.dashboards.common

import android.content.res.Resources
import android.graphics.Color
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.data.NoteEntry
import com.zoho.charts.model.data.Notes
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.components.LimitLine
import com.zoho.charts.plot.formatter.IValueFormatter
import com.zoho.charts.shape.noteGenerator.INoteParser
import com.zoho.dashboards.dataModals.ConversionBarInfo
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ValuesFormatter
import com.zoho.dashboards.dataModals.WidgetData
import com.zoho.dashboards.dataModals.ZDDataSetInfo
import com.zoho.dashboards.dataModals.ZDDatasetColorInfo
import com.zoho.dashboards.dataModals.ZDEntryType
import com.zoho.dashboards.reportView.chartComponents.ZDConversionNoteParser
import com.zoho.dashboards.reportView.chartComponents.ZDConversionRateNoteParser
import java.util.ArrayList
import unnamed.ColorReadability

object ReportHelperFunctions {

    private fun getColor(zdDatasetColorInfo: ZDDatasetColorInfo): Int {
        return zdDatasetColorInfo.dataColor
    }

    private fun xAxisTickImageLambda(reportData: ReportDataModal, categoryValue: String) =
        resolveTickImageUrl(categoryValue, reportData.chartData.xAxis?.formatter)

    private fun axisTickImageLambda(reportData: ReportDataModal, yAxisPosition: Int, IndexVal: String) =
        resolveTickImageUrl(
            IndexVal,
            reportData.chartData.axisDataList.getOrNull(yAxisPosition)?.series?.firstOrNull()?.dataFormatter
        )

    private fun lineTextColorLambda(trendline: LimitLine, theme: LegacyChartThemeContext) {
        trendline.setTextColor(theme.invertedTextColor)
    }

    private fun Double.convertZAStrokeWidthToZDStrokeWidth(): Float {
        if (this <= 0.0) {
            return 0F
        }
        val strokeWidth = this.toFloat()
        // Grows the width by half of whatever exceeds 1, so 1.0 stays 1.0 and 3.0 becomes 4.0;
        // zero or negative widths give 0.
        return (strokeWidth - 1F) * 0.5F + strokeWidth
    }

    private fun forceAllTicksVisible(axis: AxisBase) {
        axis.setTruncateTick(false)
        axis.labelCountType = AxisBase.LabelCountType.FORCED
    }

    private fun getAnomalyNoteEntry(actualEntry: Entry, anomalyData: Map<String, Any>, yAxisIndex: Int): NoteEntry {
        val noteEntry = NoteEntry()
        val entryInfo = actualEntry.data as? EntryInfo
        if (entryInfo != null) {
            // The entry's data is replaced by a copy carrying the anomaly map; data that is not
            // EntryInfo is left as it is.
            actualEntry.data = entryInfo.copy(anomalyData = anomalyData)
        }
        noteEntry.axisIndex = yAxisIndex
        noteEntry.noteData = actualEntry
        // A missing batch becomes an empty string rather than null.
        noteEntry.batch = anomalyData["batch"]?.toString() ?: ""
        return noteEntry
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getConversionBarAdditionalDataSet(
        conversionLevelMarkerEntries: List<Entry>,
        conversionNoteEntries: ArrayList<NoteEntry>,
        datasetLabel: String,
        parentDatasetInfo: ZDDataSetInfo?,
        drillColor: Int?,
        colorList: List<String>?,
        chartView: ZChart,
        chartBgColor: Int?,
        conversionBarInfo: ConversionBarInfo,
        isFromDashboard: Boolean,
        themeContext: LegacyChartThemeContext,
        onDataSetPrepareCallBack: (DataSet) -> Unit
    ) {
        val dataSet = DataSet(conversionLevelMarkerEntries, datasetLabel, ZChart.ChartType.BAR)
        dataSet.axisIndex = 0
        // Blank labels keep value text off the level-marker bars.
        dataSet.setValueFormatter(object : IValueFormatter {
            override fun getFormattedValue(value: Double, entry: Entry?): String = ""
        })
        updateDataSetOption(
            DashboardsChartType.ConversionBar,
            dataSet,
            null,
            parentDatasetInfo,
            drillColor,
            false,
            warningList = colorList,
            seriesDataFormatter = null,
            theme = themeContext
        )
        // Runs only after updateDataSetOption, so the callback sees the styled data set.
        onDataSetPrepareCallBack(dataSet)

        // With the web palette the arrow and label colours are picked to stay readable on the chart background
        val arrowColor = if (conversionBarInfo.conversionArrowColor.isNotEmpty()
            && !conversionBarInfo.conversionArrowColor.isBlank()
        ) {
            // A set colour wins over the palette; Color.parseColor throws IllegalArgumentException
            // if the string is not a valid colour.
            Color.parseColor(conversionBarInfo.conversionArrowColor)
        } else if (chartBgColor != null && AppPreferencesHelper.useWebPalette) {
            // Builds "#ffffff" in night mode and "#000000" otherwise as the base colour handed to
            // the readability check.
            val baseColor = if (themeContext.isNightMode) {
                "#" + 255.toString(16).padStart(2, '0') + 255.toString(16).padStart(2, '0') +
                        255.toString(16).padStart(2, '0')
            } else {
                "#" + 0.toString(16).padStart(2, '0') + 0.toString(16).padStart(2, '0') +
                        0.toString(16).padStart(2, '0')
            }
            Color.parseColor(
                ColorReadability.mostReadable(baseColor, chartBgColor.toHexString(), true, true).toHexString()
            )
        } else {
            ZDConversionNoteParser.arrowColor
        }
        val labelColor = if (conversionBarInfo.conversionLabelColor.isNotEmpty()
            && !conversionBarInfo.conversionLabelColor.isBlank()
        ) {
            Color.parseColor(conversionBarInfo.conversionLabelColor)
        } else if (chartBgColor != null && AppPreferencesHelper.useWebPalette) {
            val baseColor = if (themeContext.isNightMode) {
                "#" + 255.toString(16).padStart(2, '0') + 255.toString(16).padStart(2, '0') +
                        255.toString(16).padStart(2, '0')
            } else {
                "#" + 0.toString(16).padStart(2, '0') + 0.toString(16).padStart(2, '0') +
                        0.toString(16).padStart(2, '0')
            }
            Color.parseColor(
                ColorReadability.mostReadable(baseColor, chartBgColor.toHexString(), true, true).toHexString()
            )
        } else {
            themeContext.textColor
        }

        val conversionNoteParser: INoteParser = ZDConversionNoteParser(0, isFromDashboard, arrowColor, labelColor)
        conversionNoteParser.noteMarkerProperties.setStrokeColor(themeContext.textColor)
        val conversionRateNoteParser = ZDConversionRateNoteParser(conversionBarInfo, isFromDashboard)

        var noteEntries = conversionNoteEntries.toTypedArray()
        if (conversionBarInfo.conversionRate.isNotEmpty()) {
            // The rate note is added only when a rate exists, and its batch must match the
            // "CONVERSION_RATE" parser key registered below.
            noteEntries = noteEntries.plus(arrayOf(NoteEntry().apply {
                notes = listOf(conversionBarInfo.conversionRatePrefix, conversionBarInfo.conversionRate)
                // Scales with display density, e.g. density 2.0 gives 24; the fraction is
                // truncated.
                textSize = (Resources.getSystem().displayMetrics.density * 12F).toInt()
                textColor = themeContext.textColor
                batch = "CONVERSION_RATE"
            }))
        }
        val notes = Notes(*noteEntries)
        // Pairs with the "CONVERSION" batch set on notes in getConversionEntry.
        notes.noteParser["CONVERSION"] = conversionNoteParser
        if (conversionBarInfo.conversionRate.isNotEmpty()) {
            notes.noteParser["CONVERSION_RATE"] = conversionRateNoteParser
        }
        chartView.setNotes(notes)
    }

    private fun getConversionEntry(
        firstEntry: Entry,
        actualEntry: Entry,
        previousEntry: Entry?,
        conversionBarInfo: ConversionBarInfo,
        yValuesFormatter: ValuesFormatter,
        isXOrdinal: Boolean,
        onEntryPrepareCallBack: (Entry, NoteEntry?) -> Unit
    ) {
        // Entries without EntryInfo or row data produce no level marker and no callback.
        val entryInfo = actualEntry.data as? EntryInfo ?: return
        val rowData = entryInfo.data ?: return

        // A missing or non-numeric marker cell becomes NaN.
        val levelMarkerValue = rowData.getOrNull(conversionBarInfo.leveMarkerIndex)?.toString()?.toDoubleOrNull()
            ?: Double.NaN
        val levelMarkerEntry = if (isXOrdinal) {
            // Ordinal axes key the marker by category text; a null category becomes an empty
            // string.
            Entry(actualEntry.getxString() ?: "", levelMarkerValue)
        } else {
            Entry(actualEntry.x, levelMarkerValue)
        }
        if (actualEntry.data is EntryInfo) {
            levelMarkerEntry.data = (actualEntry.data as EntryInfo).copy(
                entryType = ZDEntryType.CONVERSION_BAR_LEVEL_MARKER_ENTRY
            )
        }

        val differenceValue = when (conversionBarInfo.conversionMode) {
            ConversionBarInfo.ConversionMode.NONE -> ""
            ConversionBarInfo.ConversionMode.COMPARISON_WITH_PREVIOUS_ENTRY ->
                yValuesFormatter.getFormattedString(actualEntry.y - (previousEntry?.y ?: Double.NaN))
            ConversionBarInfo.ConversionMode.COMPARISON_WITH_FIRST_ENTRY ->
                yValuesFormatter.getFormattedString(actualEntry.y - firstEntry.y)
        }

        val percentValue = conversionBarInfo.percentFormatter
            ?.getFormattedString(rowData.getOrNull(conversionBarInfo.percentIndex) ?: "") ?: ""

        var noteEntry: NoteEntry? = null
        // A note is made only for rows tagged "CONVERSIONLINEANNOTATION" that also have a
        // formatted percentage.
        if (rowData.getOrNull(conversionBarInfo.noteIndex) == "CONVERSIONLINEANNOTATION" && percentValue.isNotEmpty()) {
            noteEntry = NoteEntry()
            noteEntry.noteData = actualEntry
            var noteText = ""
            when (conversionBarInfo.conversionLabelMode) {
                ConversionBarInfo.ConversionLabelMode.NONE -> {}
                ConversionBarInfo.ConversionLabelMode.ALL -> noteText = differenceValue + "\n" + percentValue
                // The leading newline keeps the single value on the second line, where the
                // percentage sits in ALL mode.
                ConversionBarInfo.ConversionLabelMode.ONLY_PERCENTAGE -> noteText = "\n" + percentValue
                ConversionBarInfo.ConversionLabelMode.ONLY_DIFFERENCE_VALUE -> noteText = "\n" + differenceValue
            }
            noteEntry.notes = noteText
            noteEntry.textSize = (Resources.getSystem().displayMetrics.density * 9F).toInt()
            noteEntry.batch = "CONVERSION"
        }
        // Called even when noteEntry stays null, so every kept row still yields a marker.
        onEntryPrepareCallBack(levelMarkerEntry, noteEntry)
    }

    // Replaces each dial variable key found in the label template with its value
    fun getFullDialDataSetLabel(widgetData: WidgetData): String {
        val labelTemplate = widgetData.zdWidgetItemDataModel?.dataLabel
        if (labelTemplate != null) {
            // With a template but either variable map missing, the label is empty.
            val dialVariables = widgetData.dialVariables ?: return ""
            val dialVariableKeys = widgetData.dialVariableKeys ?: return ""
            var label = labelTemplate
            for (entry in dialVariableKeys.entries) {
                val key = entry.key
                // Throws ClassCastException if a key map value is not a String.
                val value = entry.value as String
                // Matching is case-sensitive and checks the original template, not the label as
                // already rewritten.
                if (labelTemplate.contains(value, false)) {
                    val replacement = dialVariables[key] as String?
                    if (replacement != null) {
                        label = label.replace(value, replacement, false)
                    }
                }
            }
            return label
        }
        // Without a template, falls back to the "PERCENTAGE" variable, or empty if it is absent or
        // not a String.
        return widgetData.dialVariables?.get("PERCENTAGE") as? String ?: ""
    }

}
