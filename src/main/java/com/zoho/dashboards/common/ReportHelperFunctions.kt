/*
 * Turns parsed report data into chart-library datasets and sets up a ZChart's axes, dataset styles
 * and plot options for dashboard report charts and their dial and bullet widgets. prepareChartData
 * makes one DataSet per ZDDataSetInfo from prepareDatasetInfoList, building its entries from raw
 * rows or from cached series entries, and styles each one through updateDataSetOption, which hands
 * off to setDataSetOptions or setDatasetOptionForWidget; it then sets bar grouping, notes and
 * ChartUserData. prepareBulletChartData builds the single entry that bullets and dials use.
 * axesSetup creates and styles the y axes and the x axis from the report and its theme config, and
 * updatePlotOptions tunes whichever plot options the chart view holds, reading the objectData
 * layout that the data builders write. Several helpers write back into shared state, such as the
 * Series models and the chart's notes, so later calls see those changes.
 */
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
import com.zoho.charts.model.data.ChartData
import com.zoho.dashboards.dataModals.DashboardChartData
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.Series
import com.zoho.dashboards.ui.theme.ZDDataColor
import unnamed.AppLogger
import unnamed.FeatureItem
import unnamed.ReportUtils
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption
import com.zoho.charts.model.datasetoption.BarDataSetOption
import com.zoho.charts.model.datasetoption.LineDatasetOption
import com.zoho.charts.plot.components.TimeScale
import com.zoho.charts.plot.components.XAxis
import com.zoho.charts.plot.components.YAxis
import com.zoho.dashboards.dataModals.AxisData
import com.zoho.dashboards.dataModals.DataType
import com.zoho.dashboards.dataModals.XAxisData
import unnamed.EnumNameMatcher
import unnamed.ListFactory
import unnamed.SeriesStyleProperty
import android.graphics.Paint
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.R
import com.zoho.dashboards.reportView.chartComponents.ImageTickProvider
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.ZDForecastMarkerRenderer
import unnamed.BorderStyle
import unnamed.getAutoTextColor
import unnamed.parseHexColor
import unnamed.parseHexColorOrDefault
import androidx.compose.ui.graphics.toArgb
import android.content.Context
import com.google.gson.Gson
import com.zoho.charts.model.datasetoption.ScatterDataSetOption
import com.zoho.charts.plot.utils.FSize
import com.zoho.dashboards.ui.theme.getThresholdColor
import com.zoho.zdcore.modals.ZDViewMeta.DashboardReport
import org.json.JSONObject
import unnamed.DisplayUtils
import com.zoho.dashboards.common.toInt
import kotlin.math.roundToInt
import com.zoho.charts.model.data.BaseEntry
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.dashboards.dataModals.Formatters.AxisValueFormatter
import com.zoho.dashboards.dataModals.HeatMapType
import com.zoho.dashboards.reportView.LineAndAreaPlotOption
import com.zoho.dashboards.reportView.chartComponents.ZDAnomalyNoteParser
import timber.log.Timber
import com.zoho.charts.model.datasetoption.BubbleDataSetOption
import com.zoho.charts.model.datasetoption.PackedBubbleDataSetOption
import com.zoho.charts.plot.utils.MPPointF
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.dataModals.getRangeColorArray
import androidx.core.content.ContextCompat
import kotlin.math.max
import unnamed.DataLabelOptions
import kotlin.text.contains as containsText
import unnamed.firstItemOrNull
import unnamed.itemAtOrNull
import unnamed.removeText
import android.text.SpannableString
import com.zoho.charts.plot.plotdata.AreaPlotOption
import com.zoho.charts.plot.plotdata.BarPlotOptions
import com.zoho.charts.plot.plotdata.BubblePiePlotOption
import com.zoho.charts.plot.plotdata.BubblePlotOptions
import com.zoho.charts.plot.plotdata.DialPlotOption
import com.zoho.charts.plot.plotdata.FunnelPlotOption
import com.zoho.charts.plot.plotdata.HeatMapPlotOption
import com.zoho.charts.plot.plotdata.LinePlotOption
import com.zoho.charts.plot.plotdata.PackedBubblePlotOption
import com.zoho.charts.plot.plotdata.PiePlotOptions
import com.zoho.charts.plot.plotdata.RadarPlotOptions
import com.zoho.charts.plot.plotdata.ScatterPlotOption
import com.zoho.charts.plot.plotdata.WordCloudPlotOption
import com.zoho.dashboards.reportView.chartComponents.ZDDialTargetLineRenderer
import unnamed.TypefaceLoader
import unnamed.DataLabel
import com.zoho.charts.model.datasetoption.MarkerProperties
import kotlin.math.log10
import unnamed.AxisConfig
import unnamed.BorderStyle2
import unnamed.BulletWidgetStyle

/**
 * Holds no state of its own; each helper works on the ZChart, DataSet and report models passed in,
 * plus app-wide values read from AppDelegate, AppProperties and AppPreferencesHelper.
 */
object ReportHelperFunctions {

    /**
     * Axis-chart datasets fall back to this single data colour when no drill colour is passed; see
     * updateDataSetOption.
     */
    private fun getColor(zdDatasetColorInfo: ZDDatasetColorInfo): Int {
        return zdDatasetColorInfo.dataColor
    }

    /**
     * URL resolver handed to the x-axis ImageTickProvider in axesSetup: each category value goes
     * through the x-axis formatter, or comes back unchanged when the x axis has no formatter.
     */
    private fun xAxisTickImageLambda(reportData: ReportDataModal, categoryValue: String) =
        resolveTickImageUrl(categoryValue, reportData.chartData.xAxis?.formatter)

    /**
     * The y-axis counterpart: the formatter comes from the first series of the axis data at
     * yAxisPosition, and when that chain yields no formatter the tick value itself is used as the
     * URL. axesSetup passes the axis's position in yAxisList here, not its axisIndex.
     */
    private fun axisTickImageLambda(reportData: ReportDataModal, yAxisPosition: Int, IndexVal: String) =
        resolveTickImageUrl(
            IndexVal,
            reportData.chartData.axisDataList.getOrNull(yAxisPosition)?.series?.firstOrNull()?.dataFormatter
        )

    /**
     * Gives a limit line's label the theme's inverted text colour.
     */
    private fun lineTextColorLambda(trendline: LimitLine, theme: LegacyChartThemeContext) {
        trendline.setTextColor(theme.invertedTextColor)
    }

    /**
     * Maps a stroke width from the theme config onto the chart library's scale. Zero or negative
     * widths become 0; any other width w becomes w + (w - 1) / 2. For example, 1 stays 1, 2
     * becomes 2.5 and 3 becomes 4, so a one-unit line keeps its width and thicker lines grow by
     * half of their excess over one.
     */
    private fun Double.convertZAStrokeWidthToZDStrokeWidth(): Float {
        if (this <= 0.0) {
            return 0F
        }
        val strokeWidth = this.toFloat()
        return (strokeWidth - 1F) * 0.5F + strokeWidth
    }

    /**
     * Used for image tick labels: with truncation off and the label count forced, the chart does
     * not shorten or drop ticks, so every category keeps its image.
     */
    private fun forceAllTicksVisible(axis: AxisBase) {
        axis.setTruncateTick(false)
        axis.labelCountType = AxisBase.LabelCountType.FORCED
    }

    /**
     * Builds a note anchored on the plotted entry. As a side effect it replaces the entry's
     * EntryInfo with a copy that carries the anomaly map, so anything reading the entry afterwards
     * sees it. The batch string selects the ZDAnomalyNoteParser that prepareChartData registers
     * under the same key, and a row without a batch gets an empty key. yAxisIndex places the note
     * on the series' axis.
     */
    private fun getAnomalyNoteEntry(actualEntry: Entry, anomalyData: Map<String, Any>, yAxisIndex: Int): NoteEntry {
        val noteEntry = NoteEntry()
        val entryInfo = actualEntry.data as? EntryInfo
        if (entryInfo != null) {
            actualEntry.data = entryInfo.copy(anomalyDataInfo = anomalyData)
        }
        noteEntry.axisIndex = yAxisIndex
        noteEntry.noteData = actualEntry
        noteEntry.batch = anomalyData["batch"]?.toString() ?: ""
        return noteEntry
    }

    /**
     * For a conversion bar series, builds the extra bar dataset of level-marker entries and hands
     * it to the callback before anything else. It then replaces the chart's notes with the
     * conversion notes, plus a conversion-rate note when a rate is set. The OptIn covers the
     * standard-library Int.toHexString, which is used to pass colours as hex text.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun getConversionBarAdditionalDataSet(
        conversionLevelMarkerEntries: List<Entry>,
        conversionNoteEntries: ArrayList<NoteEntry>,
        datasetLabel: String,
        parentDatasetInfo: ZDDataSetInfo,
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
        // The level-marker bars carry no value labels, so every value formats to an empty string.
        dataSet.setValueFormatter(object : IValueFormatter {
            override fun getFormattedValue(value: Double, entry: Entry?): String = ""
        })
        // Styled as a ConversionBar axis dataset with no widget data and no markers, so its colour
        // is the drill colour when one is present, else the parent series' data colour.
        updateDataSetOption(
            DashboardsChartType.ConversionBar,
            dataSet,
            null,
            parentDatasetInfo,
            drillColor,
            false,
            colorList = colorList,
            seriesStyleProperty = null,
            themeContext = themeContext
        )
        // Called before the notes are built. In prepareChartData this appends the dataset right
        // after the main series, which gives the two-dataset case that receives
        // CONVERSION_BAR_GROUP_ARRAY.
        onDataSetPrepareCallBack(dataSet)

        // With the web palette the arrow and label colours are picked to stay readable on the chart background
        val arrowColor = if (conversionBarInfo.conversionArrowColor.isNotEmpty()
            && !conversionBarInfo.conversionArrowColor.isBlank()
        ) {
            // An explicit arrow colour from conversionBarInfo wins when it is not blank;
            // Color.parseColor throws IllegalArgumentException on text it cannot parse.
            Color.parseColor(conversionBarInfo.conversionArrowColor)
        } else if (chartBgColor != null && AppPreferencesHelper.useWebPalette) {
            // The base colour is white (255 in every channel) in night mode and black otherwise.
            // It goes to ColorReadability.mostReadable together with the background's hex text,
            // and the result is parsed back into a colour int.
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
            // With neither an explicit colour nor a background under the web palette, the parser's
            // default arrow colour is used.
            ZDConversionNoteParser.getArrowColor()
        }
        // Same order of preference as the arrow colour, except that the last fallback is the theme
        // text colour.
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

        // This parser draws the notes whose batch is "CONVERSION", which getConversionEntry
        // creates; its marker stroke follows the theme text colour.
        val conversionNoteParser: INoteParser = ZDConversionNoteParser(0, isFromDashboard, arrowColor, labelColor)
        conversionNoteParser.noteMarkerProperties.setStrokeColor(themeContext.textColor)
        val conversionRateNoteParser = ZDConversionRateNoteParser(conversionBarInfo, isFromDashboard)

        // The notes are copied into an array, so appending the rate note leaves the annotations
        // list passed in unchanged.
        var noteEntries = conversionNoteEntries.toTypedArray()
        if (conversionBarInfo.conversionRate.isNotEmpty()) {
            noteEntries = noteEntries.plus(arrayOf(NoteEntry().apply {
                notes = conversionBarInfo.conversionRatePrefix + conversionBarInfo.conversionRate
                // The text size is 12 dp converted with the system density; for example, density
                // 2.75 gives 33 px after truncation.
                textSize = (Resources.getSystem().displayMetrics.density * 12F).toInt()
                textColor = themeContext.textColor
                batch = "CONVERSION_RATE"
            }))
        }
        val notes = Notes(*noteEntries)
        // Parser keys must match the batch strings on the note entries; the rate parser is
        // registered only when a rate note exists.
        notes.noteParser["CONVERSION"] = conversionNoteParser
        if (conversionBarInfo.conversionRate.isNotEmpty()) {
            notes.noteParser["CONVERSION_RATE"] = conversionRateNoteParser
        }
        // setNotes replaces whatever notes the chart held before.
        chartView.setNotes(notes)
    }

    /**
     * For one plotted conversion-bar entry, derives a level-marker entry at the same x and an
     * optional note, and reports both through the callback. It returns without calling the
     * callback when the entry lacks EntryInfo or row data, so the level-marker list can end up
     * shorter than the entry list.
     */
    private fun getConversionEntry(
        firstEntry: Entry,
        actualEntry: Entry,
        previousEntry: Entry?,
        conversionBarInfo: ConversionBarInfo,
        yValuesFormatter: ValuesFormatter,
        isXOrdinal: Boolean,
        onEntryPrepareCallBack: (Entry, NoteEntry?) -> Unit
    ) {
        val entryInfo = actualEntry.data as? EntryInfo ?: return
        val rowData = entryInfo.data ?: return

        // The level-marker height is the row cell at leveMarkerIndex; a missing or non-numeric
        // cell gives NaN.
        val levelMarkerValue = rowData.getOrNull(conversionBarInfo.leveMarkerIndex)?.toString()?.toDoubleOrNull()
            ?: Double.NaN
        // The marker entry is keyed the same way as the bar: by x label on an ordinal axis and by
        // numeric x otherwise, so both fall on the same category.
        val levelMarkerEntry = if (isXOrdinal) {
            Entry(actualEntry.getxString() ?: "", levelMarkerValue)
        } else {
            Entry(actualEntry.x, levelMarkerValue)
        }
        // Tagging the copied EntryInfo with CONVERSION_BAR_LEVEL_MARKER_ENTRY lets later code tell
        // marker entries apart from the bars.
        if (actualEntry.data is EntryInfo) {
            levelMarkerEntry.data = (actualEntry.data as EntryInfo).copy(
                entryType = ZDEntryType.CONVERSION_BAR_LEVEL_MARKER_ENTRY
            )
        }

        // Example with a first y of 100, a previous y of 80 and a current y of 60: previous-entry
        // mode formats -20, and first-entry mode formats -40. With no previous entry the
        // difference is NaN before formatting.
        val differenceValue = when (conversionBarInfo.conversionMode) {
            ConversionBarInfo.ConversionMode.NONE -> ""
            ConversionBarInfo.ConversionMode.COMPARISON_WITH_PREVIOUS_ENTRY ->
                yValuesFormatter.getFormattedString(actualEntry.y - (previousEntry?.y ?: Double.NaN))
            ConversionBarInfo.ConversionMode.COMPARISON_WITH_FIRST_ENTRY ->
                yValuesFormatter.getFormattedString(actualEntry.y - firstEntry.y)
        }

        // The percentage is the row cell at percentIndex passed through percentFormatter. Without
        // that formatter it is empty, which also suppresses the note below.
        val percentValue = conversionBarInfo.percentFormatter
            ?.getFormattedString(rowData.getOrNull(conversionBarInfo.percentIndex) ?: "") ?: ""

        var noteEntry: NoteEntry? = null
        // Notes are made only for rows whose noteIndex cell equals "CONVERSIONLINEANNOTATION" and
        // that have a non-empty percentage.
        if (rowData.getOrNull(conversionBarInfo.noteIndex) == "CONVERSIONLINEANNOTATION" && percentValue.isNotEmpty()) {
            noteEntry = NoteEntry()
            noteEntry.noteData = actualEntry
            var noteText = ""
            when (conversionBarInfo.conversionLabelMode) {
                ConversionBarInfo.ConversionLabelMode.NONE -> {}
                // ALL puts the difference above the percentage. The single-value modes add a
                // leading newline, so their value sits on the second line, where ALL puts the
                // percentage.
                ConversionBarInfo.ConversionLabelMode.ALL -> noteText = differenceValue + "\n" + percentValue
                ConversionBarInfo.ConversionLabelMode.ONLY_PERCENTAGE -> noteText = "\n" + percentValue
                ConversionBarInfo.ConversionLabelMode.ONLY_DIFFERENCE_VALUE -> noteText = "\n" + differenceValue
            }
            noteEntry.notes = noteText
            // 9 dp in pixels via the system density, smaller than the 12 dp conversion-rate note.
            noteEntry.textSize = (Resources.getSystem().displayMetrics.density * 9F).toInt()
            noteEntry.batch = "CONVERSION"
        }
        // Called once for every entry that has row data; noteEntry is null when no note applies.
        onEntryPrepareCallBack(levelMarkerEntry, noteEntry)
    }

    // Replaces each dial variable key found in the label template with its value
    fun getFullDialDataSetLabel(widgetData: WidgetData): String {
        // The template is the widget model's annotationText. dialVariableKeys maps each variable
        // name to the placeholder text used in the template, and dialVariables maps the same names
        // to their values. Example: template "Sales {P}", keys {PERCENTAGE: "{P}"} and variables
        // {PERCENTAGE: "45%"} give "Sales 45%".
        val labelTemplate = widgetData.zdWidgetItemDataModel?.annotationText
        if (labelTemplate != null) {
            // With a template but no variables or no keys, the label is empty rather than the raw
            // template.
            val dialVariables = widgetData.dialVariables ?: return ""
            val dialVariableKeys = widgetData.dialVariableKeys ?: return ""
            var label: String = labelTemplate
            for (entry in dialVariableKeys.entries) {
                val key = entry.key
                val value = entry.value as String
                // The presence check runs against the original template and is case-sensitive. A
                // placeholder without a value stays in the label as written.
                if (labelTemplate.containsText(value, false)) {
                    val replacement = dialVariables[key] as String?
                    if (replacement != null) {
                        label = label.replace(value, replacement, false)
                    }
                }
            }
            return label
        }
        // With no template, the PERCENTAGE variable alone is the label; it is empty when that
        // variable is missing or is not a String.
        return widgetData.dialVariables?.get("PERCENTAGE") as? String ?: ""
    }



    /**
     * Builds the ZDDataSetInfo list that prepareChartData turns into datasets. Ordinary series get
     * dataset indexes first, then forecasts, then each series' forecast-confidence and trend-line
     * parts, then threshold-per-cell series, and the result is sorted by seriesIndex. It also
     * clears the forecast and trend-line fields on the Series models when the chart type or the
     * feature flag does not allow them, which changes the shared report data.
     */
    private fun prepareDatasetInfoList(chartData: DashboardChartData, chartType: DashboardsChartType): List<ZDDataSetInfo> {
        val valueMap = chartData.yAxisData
        var thresholdIndex = 0
        val datasetInfoList = mutableListOf<ZDDataSetInfo>()
        val actualValueMap = mutableListOf<Series>()
        val thresholdValueMap = mutableListOf<Series>()
        // isPaletteColor marks actual series when the chart has a custom colour list;
        // setDataSetOptions reads it to set the packed-bubble fill alpha.
        val isCustomColorAvailable = chartData.colorList != null
        // Threshold-per-cell series are held back so that they receive the last dataset indexes.
        valueMap.forEach {
            if (it.isThresholdPerCell) {
                thresholdValueMap.add(it)
            } else {
                actualValueMap.add(it)
            }
        }
        // A running counter shared by all passes. Its value becomes dataSetIndex, so the indexes
        // follow creation order rather than the final sorted order.
        var index = 0

        actualValueMap.forEach {
            val datasetColorInfo = chartData.getDatasetColorInfo(it.index, it.colorIndex)
            val dataSetInfo = ZDDataSetInfo(
                dataSetIndex = index++,
                seriesIndex = it.index,
                type = ZDDataSetInfo.Type.Actual,
                priorforecasttime = it.priorforecasttime,
                datasetColorInfo = datasetColorInfo,
                datasetColors = ZDDataColor.getColorsWith(chartData.colorList,it.customColors,it.isNullSeries),
                isPaletteColor = isCustomColorAvailable
            )
            datasetInfoList.add(dataSetInfo)

            // Because the fields are cleared on the Series itself, later passes here and any
            // caller that reads the series afterwards see no forecast for unsupported chart types
            // or when the Forecast feature is off.
            if (!chartType.isForecastSupported() || !AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.Forecast)) {
                it.forecast = null
                it.forecastConfidence = null
            }

            if (!chartType.isTrendLineSupported() || !AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.Trendline)) {
                it.trendLine = null
                it.trendLineTooltip = null
                it.lowerConfidenceTooltip = null
                it.upperConfidenceTooltip = null
            }
        }

        // A separate pass gives every forecast a higher dataset index than every actual series.
        // The forecast field holds the series index of the forecast values; that index becomes the
        // info's series index, while parentSeriesIndex points back to the actual series.
        actualValueMap.forEach {
            if (it.forecast != null){
                val index2 = it.forecast!!.toInt()
                val datasetColorInfo = chartData.getDatasetColorInfo(index2, it.colorIndex, it.index)
                val dataSetInfo = ZDDataSetInfo(index++,index2, ZDDataSetInfo.Type.Forecast, parentSeriesIndex = it.index, datasetColorInfo = datasetColorInfo)
                datasetInfoList.add(dataSetInfo)
            }
        }

        // For each series in turn, its confidence band, trend line, lower band and upper band
        // receive consecutive indexes, so one series' parts stay together.
        actualValueMap.forEach {

            if (it.forecastConfidence != null){
                val index2 = it.forecastConfidence!!.toInt()
                val datasetColorInfo = chartData.getDatasetColorInfo(index2, it.colorIndex, it.index)
                val dataSetInfo = ZDDataSetInfo(index++,index2, ZDDataSetInfo.Type.ForecastConfidence, parentSeriesIndex = it.index, datasetColorInfo = datasetColorInfo)
                datasetInfoList.add(dataSetInfo)
            }

            // Trend-line parts are added only for chart types that support them. Each tooltip
            // field holds the series index of that trend line or band.
            if (chartType.isTrendLineSupported()) {
                if (it.trendLineTooltip != null) {
                    val index2 = it.trendLineTooltip!!.toInt()
                    val datasetColorInfo = chartData.getDatasetColorInfo(index2, it.colorIndex, it.index)
                    val dataSetInfo = ZDDataSetInfo(index++,index2, ZDDataSetInfo.Type.TrendLine, parentSeriesIndex = it.index, datasetColorInfo = datasetColorInfo)
                    datasetInfoList.add(dataSetInfo)
                }

                if (it.lowerConfidenceTooltip != null) {
                    val index2 = it.lowerConfidenceTooltip!!.toInt()
                    // The lower confidence band takes its color from the series color index
                    val datasetColorInfo = chartData.getDatasetColorInfo(index2, it.colorIndex, it.index)
                    val dataSetInfo =
                        ZDDataSetInfo(index++,index2, ZDDataSetInfo.Type.TrendLineLowerConfidence, parentSeriesIndex = it.index, datasetColorInfo = datasetColorInfo)
                    datasetInfoList.add(dataSetInfo)
                }

                if (it.upperConfidenceTooltip != null) {
                    val index2 = it.upperConfidenceTooltip!!.toInt()
                    val datasetColorInfo = chartData.getDatasetColorInfo(index2, it.colorIndex, it.index)
                    val dataSetInfo =
                        ZDDataSetInfo(index++,index2, ZDDataSetInfo.Type.TrendLineUpperConfidence, parentSeriesIndex = it.index, datasetColorInfo = datasetColorInfo)
                    datasetInfoList.add(dataSetInfo)
                }
            }
        }


        // thresholdIndex numbers the threshold series 0, 1, 2 and so on in order. It selects their
        // colour in getDatasetColorInfo, and configureThresholdPerCell returns early for infos
        // that lack it.
        if (chartType.isThresholdPerCellSupported()) {
            thresholdValueMap.forEach {
                val datasetColorInfo = chartData.getDatasetColorInfo(
                    it.index,
                    it.colorIndex,
                    it.index,
                    thresholdIndex
                )

                val dataSetInfo = ZDDataSetInfo(
                    dataSetIndex = index++,
                    seriesIndex = it.index,
                    type = ZDDataSetInfo.Type.ThresholdPerCell,
                    thresholdIndex = thresholdIndex,
                    datasetColorInfo = datasetColorInfo
                )
                datasetInfoList.add(dataSetInfo)
                thresholdIndex++
            }
        }

        // sortedBy is stable, so infos that share a seriesIndex keep their creation order.
        // Example: series 0 and 1, plus a forecast of series 0 held in series 2, get dataset
        // indexes 0, 1 and 2 and keep that order after sorting.
        return datasetInfoList.sortedBy { it.seriesIndex }
    }

    /**
     * Without a formatter the tick value itself is the URL; a null value stays null.
     */
    private fun resolveTickImageUrl(tickValue: String?, formatter: ValuesFormatter?): String? {
        if (formatter == null) return tickValue;
        return tickValue?.let { formatter.resolveTickImageUrl(it) }
    }

    /**
     * Gives the callback the override properties when they are present, otherwise the combined
     * properties.
     */
    internal fun handleAskZiaProperties(applyAskZiaProperties: (ReportProperties) -> Unit, combinedReportProperties: ReportProperties, askZiaReportProperties: ReportProperties?) {
        applyAskZiaProperties.invoke(askZiaReportProperties ?: combinedReportProperties)
    }

    /**
     * For funnel charts with a conversion rate: raises the chart's top offset to make room, then
     * replaces its notes with one conversion-rate note drawn by ZDConversionRateNoteParser.
     */
    private fun setupFunnelChartConversionLabel(chartView: ZChart, isFromDashboard: Boolean, conversionBarInfo: ConversionBarInfo, themeContext: LegacyChartThemeContext) {

        chartView.extraTopOffset = ZDConversionRateNoteParser.getFunnelChartTopOffset(isFromDashboard)

        // The batch "CONVERSION_RATE" must match the parser key registered just below.
        val notes = NoteEntry().apply {
            notes = ReportUtils.concat(conversionBarInfo.conversionRatePrefix, conversionBarInfo.conversionRate)
            textSize = (12 * Resources.getSystem().displayMetrics.density).toInt()
            textColor = themeContext.textColor
            batch = "CONVERSION_RATE"
        }

        val conversionRateNote = Notes(notes).apply {
            noteParser["CONVERSION_RATE"] = ZDConversionRateNoteParser(conversionBarInfo, isFromDashboard)
        }
        chartView.notes = conversionRateNote

    }

    private fun addDataSetToList(dataSetList: ArrayList<DataSet>, barDataSet: DataSet) {
        dataSetList.add(barDataSet)
    }

    /**
     * The entry is always added but the note only when present, so the two lists need not line up
     * by position.
     */
    private fun addEntryWithNote(entryList: ArrayList<Entry>, noteList: ArrayList<NoteEntry>, barEntry: Entry, noteEntry: NoteEntry?) {
        noteEntry?.let { noteList.add(noteEntry) }
        entryList.add(barEntry)
    }

    /**
     * For combo charts that contain a bar-family sub type, sets the bar grouping so forecast bars
     * sit with their parent series. withIndex is applied after filtering, so the indexes written
     * to barGroup and stackGrouping are positions among the bar-family datasets only.
     */
    private fun updateBarGroupingIfNeededForCombo(reportData: ReportDataModal, chartData: ChartData, comboTypes: List<DashboardsChartType>) {
        val comboSubTypeIsBarOrStackedBar = comboTypes.firstOrNull { it.isBarFamily() }
        if (comboSubTypeIsBarOrStackedBar != null && (comboSubTypeIsBarOrStackedBar.isBarFamily())) {
            try {
                val barDataSets = chartData.dataSets
                    .filter { it.zdChartType?.isBarFamily() == true }
                    .withIndex()

                val actualBarDataSets = barDataSets
                    .filter { it.value.infoType == ZDDataSetInfo.Type.Actual }

                val forecastActualList = barDataSets
                    .filter { it.value.isForecast() }

                val barGroup1 = mutableListOf<IntArray>()
                // Each group holds the positions of the bar datasets whose info's
                // parentSeriesIndex equals this actual dataset's seriesIndex; datasets without
                // info are skipped.
                actualBarDataSets.forEach { dataSet ->
                    val theDataSetInfo = dataSet.value.dataSetInfo ?: return@forEach

                    val allDataSets = actualBarDataSets
                        .plus(forecastActualList).filter {
                            val info = it.value.dataSetInfo
                            info?.let { i ->
                                i.parentSeriesIndex == theDataSetInfo.seriesIndex
                            } ?: false
                        }
                    barGroup1.add(allDataSets.map { it.index }.toIntArray())
                }
                // The grouping changes only when the report has a forecast. Stacked sub types get
                // one bar group containing all actual and forecast bars, stacked as two groups
                // (actuals and forecasts); other bar types get one group per actual series.
                if (reportData.chartData.hasForecast) {
                    if (comboSubTypeIsBarOrStackedBar.isStacked()) {
                        val forecastActual = actualBarDataSets.plus(forecastActualList)
                        chartData.barGroup = arrayOf(forecastActual.map { it.index }.toIntArray())
                        chartData.stackGrouping = arrayOf(actualBarDataSets.map { it.index }.toIntArray(), forecastActualList.map { it.index }.toIntArray())
                    } else {
                        chartData.barGroup = barGroup1.toTypedArray()
                    }
                }
            } catch (e: Exception) {
                // Any failure is logged and leaves the chart's grouping as it was.
                AppLogger.tag("Forecast Data Prepare Error")
                AppLogger.error("{${e.stackTrace}")
            }
        }
    }

    /**
     * Helpers that configure chart datasets and axes for reports.
     */

    private fun updateDataSetOption(
        chartType: DashboardsChartType,
        dataset: DataSet,
        widgetData: WidgetData?,
        zdDataSetInfo: ZDDataSetInfo,
        drillColorAvailable: Int?,
        isMarkerEnabled: Boolean = true,
        isRotated: Boolean = false,
        colorList: List<String>? = null,
        seriesStyleProperty: SeriesStyleProperty?,
        themeContext: LegacyChartThemeContext = LegacyChartThemeContext.from(AppProperties.isNightMode())
    ) {
        // Non-axis charts colour each slice from the palette. Axis charts use one colour: the
        // drill colour when one is passed, else the series data colour.
        if (chartType.isNonAxisChart())
            dataset.colors = ZDDataColor.getColorsWith(
                colorList,
                zdDataSetInfo.datasetColors,
                false
            )
        else
            dataset.colors = ListFactory.singletonListOf(
                drillColorAvailable ?: getColor(
                    zdDataSetInfo.datasetColorInfo
                )
            )

        // Values start hidden; setDataSetOptions turns them back on for funnel and bubble-pie
        // charts, and the widget styling does so for dials and bullets.
        dataset.drawValues = false
        // Widget charts receive only widget styling and stop here even when there is no widget
        // data, so setDataSetOptions never runs for them.
        if (chartType.isWidget()) {
            widgetData?.let {
                setDatasetOptionForWidget(dataset, chartType, widgetData = it, themeContext = themeContext)
            }
            return
        }
        setDataSetOptions(
            dataset,
            chartType,
            isMarkerEnabled = isMarkerEnabled,
            isRotated = isRotated,
            seriesStyleProperty = seriesStyleProperty,
            themeContext = themeContext
        )
    }

    /**
     * Recolours forecast datasets: most types take the forecast border or trend-line colour,
     * area-range types get a filled area option, and bar types get ZDForecastBarRenderer.
     * setDataSetOptions calls this first for forecast sets and may then override what it set.
     */
    private fun updateForecastColors(
        set: DataSet,
        chartType: DashboardsChartType,
        isPreview: Boolean = false,
        isMarkerEnabled: Boolean = true,
        isRotated: Boolean = false,
        seriesStyleProperty: SeriesStyleProperty?
    ) {
        // Sets without a ZDDataSetInfo are left unchanged.
        val dataSetInfo = set.dataSetInfo ?: return
        // Chart types are matched by their position in DashboardsChartType
        when (chartType.ordinal) {
            // These types only take the forecast border or trend-line colour.
            16, 17, 22, 18, 19, 20, 21 -> {
                set.colors = ListFactory.singletonListOf(
                    ZDDataColor.getColor(
                        dataSetInfo.datasetColorInfo,
                        ZDDataColor.ForecastBorderOrTrendLine
                    )
                )
            }

            // Only the Forecast part of this type is recoloured; its other parts keep their
            // colours.
            25 -> {
                when (dataSetInfo.type) {
                    ZDDataSetInfo.Type.Forecast -> {
                        set.colors = ListFactory.singletonListOf(
                            ZDDataColor.getColor(
                                dataSetInfo.datasetColorInfo,
                                ZDDataColor.ForecastBorderOrTrendLine
                            )
                        )
                    }

                    else -> {}
                }
            }

            // Area-range options: the confidence part takes the border colour, and every part here
            // gets a filled area with no shapes and loses highlighting.
            23, 24 -> {
                val option = AreaRadarDataSetOption()
                when (dataSetInfo.type) {
                    ZDDataSetInfo.Type.ForecastConfidence -> {
                        set.colors = ListFactory.singletonListOf(
                            ZDDataColor.getColor(
                                dataSetInfo.datasetColorInfo,
                                ZDDataColor.ForecastBorderOrTrendLine
                            )
                        )
                    }

                    else -> {}

                }
                option.lineWidth = 3
                // Stepped only for AreaRangeStepped; every other type reaching this branch is
                // linear.
                option.mode = if (chartType == DashboardsChartType.AreaRangeStepped)
                    LineDatasetOption.Mode.STEPPED
                else
                    LineDatasetOption.Mode.LINEAR

                option.drawFilled = true
                option.drawShapeEnabled = false
                val areaAlpha = seriesStyleProperty?.plotOptions?.fillOpacity ?: 0.5
                // fillOpacity is a fraction from 0 to 1; the default of 0.5 gives alpha 127 after
                // truncation.
                option.areaFillAlpha = (areaAlpha * 255).toInt()
                val scale = Resources.getSystem().displayMetrics.density
                val lineWidth = 1.0f * scale
                val dashProperty = seriesStyleProperty?.plotOptions?.dashStyle
                if (EnumNameMatcher.fromName(dashProperty).isDashed()) {
                    option.pathEffect = ZDDashPathEffect.defaultDashPathEffect
                }
                // Each dash interval is one density unit, for example 3 px on and 3 px off at
                // density 3.
                option.shapeProperties.lineDashIntervals = floatArrayOf(lineWidth, lineWidth)
                // The final line width is half the density, truncated: density 2.75 gives 1 px and
                // density 1.5 gives 0.
                option.lineWidth = (scale * 0.5f).toInt()
                set.dataSetOption = option
                set.isHighlightEnabled = false
            }

            else -> {
                // Forecast bars fill with the forecast colour and stroke with the border colour;
                // the renderer also receives the chart's rotation.
                if (chartType.isBarFamily()) {
                    val option = BarDataSetOption()
                    val capColor = ZDDataColor.getColor(
                        dataSetInfo.datasetColorInfo,
                        ZDDataColor.Forecast
                    )
                    val color = ZDDataColor.getColor(
                        dataSetInfo.datasetColorInfo,
                        ZDDataColor.ForecastBorderOrTrendLine
                    )
                    set.colors = ListFactory.singletonListOf(capColor)
                    option.shapeRenderer = ZDForecastBarRenderer(
                        color,
                        isRotated
                    )
                    option.shapeProperties.fillColor = capColor
                    option.shapeProperties.strokeColor = color
                    set.dataSetOption = option
                }
            }
        }
    }

    /**
     * Picks the axis scale from the formatter. isWebChartXaxis swaps each scale for its polar
     * form: ordinal becomes POLAR_ORDINAL and linear becomes POLAR_LINEAR. Time data on web charts
     * is treated as ordinal.
     */
    private fun updateScaleType(axis: AxisBase, formatter: ValuesFormatter, isWebChartXaxis: Boolean) {
        // A null isDiscrete counts as not discrete.
        if (formatter.isDiscrete == true) {
            axis.scaleType = if (isWebChartXaxis)
                AxisBase.ScaleType.POLAR_ORDINAL else AxisBase.ScaleType.ORDINAL
        } else {
            when (formatter.dataType) {
                DataType.Time -> {
                    if (isWebChartXaxis)
                        axis.scaleType = AxisBase.ScaleType.POLAR_ORDINAL
                    else {
                        axis.scaleType = AxisBase.ScaleType.DATETIME
                        val scale = axis.scaleObject as? TimeScale
                        // The formatter's operation sets the time step. Unknown or null operations
                        // fall back to DATE, and DATETIME and TIMESTAMP both step by the second.
                        scale?.intervalType = when(formatter.operation){
                            "ABSDAY" -> TimeScale.ScaleType.DAY
                            "DATE" -> TimeScale.ScaleType.DATE
                            "DATETIME" -> TimeScale.ScaleType.SECOND
                            "TIMESTAMP" -> TimeScale.ScaleType.SECOND
                            "ABSHOUR" -> TimeScale.ScaleType.HOUR
                            "ABSMONTH" -> TimeScale.ScaleType.MONTH
                            "ABSQUARTER" -> TimeScale.ScaleType.QUARTER
                            "ABSWEEK" -> TimeScale.ScaleType.WEEK
                            "YEAR" -> TimeScale.ScaleType.YEAR
                            else -> {TimeScale.ScaleType.DATE}
                        }
                    }
                }

                DataType.Numeric -> {
                    axis.scaleType = if (isWebChartXaxis)
                        AxisBase.ScaleType.POLAR_LINEAR else AxisBase.ScaleType.LINEAR
                    // Linear axes get maximumDecimalInterval 0.0 and polar linear axes get 0.9.
                    if(axis.scaleType == AxisBase.ScaleType.LINEAR) axis.maximumDecimalInterval = 0.0 else axis.maximumDecimalInterval = 0.9
                }
                else -> {
                    // Any other data type, ordinal data included, is laid out as categories.
                    axis.scaleType = if (isWebChartXaxis)
                        AxisBase.ScaleType.POLAR_ORDINAL else AxisBase.ScaleType.ORDINAL
                }
            }
        }
    }

    /**
     * Applies the default x-axis layout for axis charts. axesSetup calls it for every type except
     * dial, web, packed bubble and word, before the theme settings are applied.
     */
    private fun xAxisSetup(
        xAxis: XAxis,
        xAxisData: XAxisData,
        chartType: DashboardsChartType,
        isRotated: Boolean,
        isPreview: Boolean
    ) {
        xAxis.labelOffset.set(5f, 5f, 5f, 5f)
        // A missing formatter is replaced by a default ValuesFormatter, whose fields then decide
        // the scale in updateScaleType.
        updateScaleType(
            axis = xAxis,
            formatter = xAxisData.formatter ?: ValuesFormatter(),
            isWebChartXaxis = chartType.isWeb()
        )
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(chartType.isWeb())
        xAxis.granularity = 1f
        xAxis.labelRotationAngle = 45f
        xAxis.axisTitle = xAxisData.axisLabel
        xAxis.isTruncateTick = true
        xAxis.labelCountType = AxisBase.LabelCountType.AUTO
        // The minimum axis size is 3 dp in previews and 28 dp otherwise. Tick boxes are capped at
        // 40 dp wide, and at 40 dp tall in previews or 70 dp tall otherwise.
        xAxis.minimumAxisSize = if (isPreview) 3F * Resources.getSystem().displayMetrics.density else 28F * Resources.getSystem().displayMetrics.density
        xAxis.maxTickWidth = 40F * Resources.getSystem().displayMetrics.density
        xAxis.maxTickHeight = if (isPreview) 40F * Resources.getSystem().displayMetrics.density else 70F * Resources.getSystem().displayMetrics.density
        // Bullet and heat-map charts keep the library's default edge padding; all other charts get
        // 10 dp on each side.
        if(!chartType.isBullet() && chartType != DashboardsChartType.HeatMap) {
            xAxis.minPxPadVal = 10F * Resources.getSystem().displayMetrics.density
            xAxis.maxPxPadVal = 10F * Resources.getSystem().displayMetrics.density
        }
        when {
            chartType.isBarFamily() || chartType == DashboardsChartType.HeatMap -> {
                // Bars and heat-map cells are always placed by category, whatever scale
                // updateScaleType picked.
                xAxis.scaleType = AxisBase.ScaleType.ORDINAL
                if (!chartType.isBullet()) {
                    xAxis.spaceMin = 0.0
                    xAxis.spaceMax = 0.0
                }else {
                    // Bullet charts use a negative spacing of -0.45 at both ends, granularity 1,
                    // and hidden x labels.
                    xAxis.spaceMin = -0.45
                    xAxis.spaceMax = -0.45
                    xAxis.isGranularityEnabled = true
                    xAxis.granularity = 1f
                    xAxis.setDrawLabels(false)
                }
                if (chartType == DashboardsChartType.HeatMap) {
                    // Heat maps force the label count so that no category label is skipped.
                    xAxis.labelCountType = AxisBase.LabelCountType.FORCED
                }
                if (chartType == DashboardsChartType.Butterfly)
                    xAxis.setDrawAxisLine(false)
                xAxis.isGranularityEnabled = true
            }
            else -> {
                xAxis.isGranularityEnabled = false
            }
        }
    }

    /**
     * Applies the default layout to one y axis using the first series' formatter, or a default
     * formatter when the axis has no series. axesSetup assigns the real axisIndex after this call.
     */
    private fun yAxisSetup(yAxis: YAxis, axisData: AxisData) {
        val series: Series? = axisData.series.firstOrNull()
        val dataFormatter = series?.dataFormatter ?: ValuesFormatter()
        updateScaleType(
            axis = yAxis,
            formatter = dataFormatter,
            isWebChartXaxis = false
        )
        yAxis.axisIndex = 0
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.setDrawGridLines(false)
        yAxis.labelRotationAngle = 0f
        yAxis.axisTitle = axisData.axisLabel
        yAxis.isTruncateTick = true
        yAxis.maxTickWidth = 40F * Resources.getSystem().displayMetrics.density
        yAxis.maxTickHeight = 40F * Resources.getSystem().displayMetrics.density
        // Granularity is enabled only on ordinal axes, so category steps stay whole numbers.
        yAxis.isGranularityEnabled = yAxis.scaleType == AxisBase.ScaleType.ORDINAL
        yAxis.drawLimitLineWhenAxisHidden = true
    }


    /**
     * Helper functions for chart configuration and styling.
     */

    fun axesSetup(
        chartView: ZChart,
        reportData: ReportDataModal,
        chartType: DashboardsChartType,
        isPreview: Boolean,
        isFromDashboard: Boolean,
        themeContext: LegacyChartThemeContext,
    ) {
        // The top offset starts at zero; the widget-image offsets near the end of the last branch
        // may set it again.
        chartView.extraTopOffset = 0f

        // The no-data message uses grey 24 dp text in the regular typeface, and keeps the default
        // typeface when loading fails.
        val paint = Paint().apply {
            textSize = Resources.getSystem().displayMetrics.density * 24f

            val typeface = TypefaceLoader.load(chartView.context, null, "Regular")
            if (typeface != null) {
                this.typeface = typeface
            }
            color = Color.parseColor("#9D9D9D")
        }
        chartView.noDataPaint = paint
        chartView.setNoDataText(chartView.context.getString(R.string.reportsView_noData_message))

        when (chartType) {
            // Dial charts hide both axes: the x axis is ordinal and the single y axis is polar
            // linear.
            DashboardsChartType.Dial,
            DashboardsChartType.FullDial,
            -> {
                // Previews keep small offsets, while full views reserve 50 on the left and on the
                // right.
                chartView.minOffset =
                    if (isPreview) 10f else 20f
                chartView.setExtraRightOffset(if (isPreview) 5f else 50f)
                chartView.setExtraLeftOffset(if (isPreview) 5f else 50f)

                chartView.xAxis.apply {
                    scaleType = AxisBase.ScaleType.ORDINAL
                    isVisible = false
                }

                chartView.createYAxis().apply {
                    isVisible = false
                    axisIndex = 0
                    scaleType = AxisBase.ScaleType.POLAR_LINEAR
                }
            }

            // Web charts: the y axis draws only grid lines, starting from 0. The x axis gets a
            // polar scale from the x formatter, with labels and grid lines but no axis line.
            DashboardsChartType.Web,
            DashboardsChartType.WebFill,
            -> {
                chartView.createYAxis().apply {
                    reportData.chartData.axisDataList.firstOrNull()?.series?.firstOrNull()
                        ?.dataFormatter?.let {
                            updateScaleType(this, it, false)
                        }
                    axisIndex = 0
                    labelOffset.set(5f, 5f, 5f, 5f)
                    setDrawTickMark(false)
                    setDrawLabels(false)
                    setDrawAxisLine(false)
                    setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                    setDrawGridLines(true)
                    axisLineWidth = 1f
                    gridLineWidth = 1f
                    customAxisMinimum = 0.0
                }

                chartView.xAxis.apply {
                    reportData.chartData.xAxis?.formatter?.let { formatter ->
                        updateScaleType(this, formatter, true)
                    }
                    maxTickWidth =
                        if (isPreview) Resources.getSystem().displayMetrics.density * 40f else Resources.getSystem().displayMetrics.density * 70f
                    maxTickHeight =
                        if (isPreview) Resources.getSystem().displayMetrics.density * 40f else 70f * Resources.getSystem().displayMetrics.density
                    labelOffset.set(5f, 5f, 5f, 5f)
                    labelRotationAngle = 0f
                    setDrawTickMark(false)
                    setDrawAxisLine(false)
                    setTruncateTick(true)
                    setDrawLabels(true)
                    setDrawGridLines(true)
                    axisLineWidth = 1f
                    gridLineWidth = 1f
                }
            }

            // Packed-bubble and word charts disable both axes and remove all padding and offsets,
            // so the plot fills the view.
            DashboardsChartType.PackedBubble,
            DashboardsChartType.Word,
            -> {
                chartView.xAxis.isEnabled = false
                chartView.xAxis.isVisible = false

                chartView.createYAxis(YAxis.AxisDependency.LEFT).apply {
                    axisIndex = 0
                    isEnabled = false
                    isVisible = false
                }

                chartView.setPadding(0, 0, 0, 0)
                chartView.setExtraOffsets(0f, 0f, 0f, 0f)
                chartView.setViewPortOffsets(0f, 0f, 0f, 0f)
                chartView.minOffset = 0f
            }

            else -> {
                // Only heat maps allow vertical zoom.
                chartView.isScaleYEnabled = chartType == DashboardsChartType.HeatMap

                reportData.chartData.xAxis?.let {
                    xAxisSetup(chartView.xAxis, it, chartType, chartView.isRotated, isPreview)
                }

                // Stacked charts merge every axis into one numeric axis, so only one y axis is
                // created.
                val axisDataList = if (chartType.isStacked) {
                    arrayListOf(reportData.chartData.mergeAxisData(reportData.chartData.axisDataList, DataType.Numeric))
                } else {
                    reportData.chartData.axisDataList
                }

                // The first axis goes on the left and the rest on the right; rotated charts put
                // the first on the right and the rest on the left. Each axis's index is its
                // position in the list.
                axisDataList.forEachIndexed { index, axisData ->
                    val yAxis = if (chartView.isRotated) {
                        chartView.createYAxis(
                            when {
                                index < 1 -> YAxis.AxisDependency.RIGHT
                                else -> YAxis.AxisDependency.LEFT
                            },
                        )
                    } else {
                        chartView.createYAxis(
                            when {
                                index < 1 -> YAxis.AxisDependency.LEFT
                                else -> YAxis.AxisDependency.RIGHT
                            },
                        )
                    }

                    // Bullet previews switch to a rotated layout before the first axis is styled,
                    // so even the first axis is inverted.
                    if (chartType == DashboardsChartType.Bullet && isPreview) {
                        chartView.isRotated = true
                    }
                    yAxis.isInverted = chartView.isRotated

                    // Previews and bullets leave no extra room above or below the data.
                    if (isPreview || chartType == DashboardsChartType.Bullet) {
                        yAxis.spaceTop = 0f
                        yAxis.spaceBottom = 0f
                    }

                    // Conversion bars reserve enough pixels beyond the data for the
                    // conversion-rate view plus its padding, with separate heights for dashboard
                    // and full views.
                    if (chartType == DashboardsChartType.ConversionBar) {
                        yAxis.maxPxPadVal = if (isFromDashboard) {
                            ZDConversionRateNoteParser.CONVERSION_RATE_DASHBOARD_VIEW_HEIGHT_PIXEL + ZDConversionRateNoteParser.CONVERSION_RATE_VIEW_PADDING_PIXEL
                        } else {
                            ZDConversionRateNoteParser.CONVERSION_RATE_VIEW_HEIGHT_PIXEL + ZDConversionRateNoteParser.CONVERSION_RATE_VIEW_PADDING_PIXEL
                        }
                    }

                    yAxisSetup(yAxis, axisData)

                    // Butterfly axes are symmetric around zero, at 1.2 times the larger of |yMin|
                    // and yMax. Example: yMin -50 and yMax 30 give a range from -60 to 60.
                    // updateAxisCustomAxis repeats this calculation.
                    if (chartType == DashboardsChartType.Butterfly) {
                        val axisMaxValue = maxOf(
                            kotlin.math.abs(reportData.chartData.zChartData?.yMin ?: 0.0),
                            reportData.chartData.zChartData?.yMax ?: 0.0,
                        ) * 1.2
                        yAxis.customAxisMaximum = axisMaxValue
                        yAxis.customAxisMinimum = -axisMaxValue
                    }

                    if (chartType == DashboardsChartType.HeatMap) {
                        // Heat-map rows are categories, which overrides the scale set by
                        // yAxisSetup.
                        yAxis.scaleType = AxisBase.ScaleType.ORDINAL
                        yAxis.isGranularityEnabled = true
                    }

                    yAxis.labelOffset.set(5f, 5f, 5f, 5f)
                    yAxis.axisIndex = index

                    // Only the first three axes are shown; later axes still exist so their series
                    // can be plotted.
                    if (index > 2) {
                        yAxis.isVisible = false
                    }

                    // Threshold lines are added only to linear axes.
                    if (yAxis.scaleType == AxisBase.ScaleType.LINEAR) {
                        if ((axisData.thresholds?.size ?: 0) > 0) {
                            axisData.thresholds?.forEach {
                                val l = LimitLine(it.value.toFloat(), it.label)
                                // A hex colour on the threshold wins; otherwise colorIndex picks
                                // from AppProperties.thresholdColors, and an index outside that
                                // list throws.
                                l.lineColor = it.colorString?.hexToAndroidColor()
                                    ?: AppProperties.thresholdColors[it.colorIndex].toInt()
                                // A missing width counts as 1, which the conversion keeps at 1.
                                l.lineWidth =
                                    (it.strokeWidth?.toDouble() ?: 1.0).convertZAStrokeWidthToZDStrokeWidth()
                                l.labelOffset.set(yAxis.labelOffset)
                                l.textSize = yAxis.textSize / Resources.getSystem().displayMetrics.density
                                if (it.style == unnamed.DashStyle.DASHED) {
                                    l.enableDashedLine(
                                        ZDDashPathEffect.defaultDashPathEffect.intervals[0],
                                        ZDDashPathEffect.defaultDashPathEffect.intervals[1],
                                        ZDDashPathEffect.defaultDashPathEffect.phase,
                                    )
                                }
                                // The value marker is filled with the line colour and drawn by
                                // ZDLimitLineValueMarkerRender with the threshold's label. The
                                // text colour is chosen for contrast only when the threshold's hex
                                // colour parses.
                                with(l.markerProperties) {
                                    fillAlpha = 255
                                    fillColor = l.lineColor
                                    (it.colorString ?: "").parseHexColor()?.let { hexColor ->
                                        l.textColor = getAutoTextColor(hexColor).toArgb()
                                    }
                                    type = MarkerShape.MarkerType.CUSTOM
                                    customMarkerRenderer = ZDLimitLineValueMarkerRender(2f).apply {
                                        label = it.label
                                    }
                                }
                                l.isEnabled = true
                                // The marker and the value are drawn only when the axis is
                                // visible; the line itself always is.
                                l.isMarkerEnabled = yAxis.isVisible
                                l.isDrawLimitValueEnabled = yAxis.isVisible
                                yAxis.addLimitLine(l)
                            }
                        }

                        // The first series' formatter supplies the numeric scale type. In full
                        // views the localised scale name is added to the title in parentheses, and
                        // updateAxisCustomAxis later finds and replaces that suffix.
                        axisData.series?.firstOrNull()?.run {
                            dataFormatter?.let {
                                yAxis.scaleType = it.numericScaleType
                                if (!isPreview) {
                                    yAxis.axisTitle = "${yAxis.axisTitle} (${getAxisScaleText(chartView.context, yAxis.scaleType)})"
                                }
                            }
                        }
                        yAxis.labelRotationAngle = 0f
                    }
                    yAxis.setDrawAxisLine(false)
                }

                // Bullet and dial widgets make the last y axis linear and remove all spacing
                // around the first one, then ask ChartUtils for the offsets reserved for widget
                // image labels.
                val bulletImageLabelOffset = if (chartType == DashboardsChartType.Bullet || chartType.isDial) {
                    chartView.yAxisList.last().scaleType = AxisBase.ScaleType.LINEAR
                    chartView.getYAxis(0).spaceBottom = 0f
                    chartView.getYAxis(0).spaceMin = 0.0
                    chartView.getYAxis(0).spaceMax = 0.0
                    ChartUtils.getWidgetImageReservedOffset(
                        chartType = chartType,
                        data = reportData.widgetData,
                        setupPath = WidgetImageChartSetupPath.Widget,
                    )
                } else {
                    null
                }

                // Each positive side is converted from dp with the system density; for example,
                // left 12 at density 3 gives 36 px. Sides at zero leave the earlier offsets
                // untouched.
                bulletImageLabelOffset?.run {
                    if (left > 0f) {
                        chartView.extraLeftOffset = left * Resources.getSystem().displayMetrics.density
                    }
                    if (right > 0f) {
                        chartView.extraRightOffset =
                            right * Resources.getSystem().displayMetrics.density
                    }
                    if (top > 0f) {
                        chartView.extraTopOffset = top * Resources.getSystem().displayMetrics.density
                    }
                    if (bottom > 0f) {
                        chartView.extraBottomOffset =
                            bottom * Resources.getSystem().displayMetrics.density
                    }
                }
            }
        }

        // Theme settings for the x axis: the title and tick typefaces when they load, a forced
        // tick count when one is set, and a custom interval.
        reportData.chartData.zdChartThemeAndProperties?.also { chartConfig ->
            val baseTextColor = chartConfig.baseColor
            chartConfig.xAxis?.also { axisConfig ->
                TypefaceLoader.load(
                    chartView.context,
                    axisConfig.label?.fontFamily,
                    axisConfig.label?.fontStyle.orEmpty(),
                )?.also { typeface ->
                    chartView.xAxis.axisTitleTypeface = typeface
                }

                TypefaceLoader.load(
                    chartView.context,
                    axisConfig.tickLabel?.fontFamily,
                    axisConfig.tickLabel?.fontStyle.orEmpty(),
                )?.also { typeface ->
                    chartView.xAxis.typeface = typeface
                }

                axisConfig.tickLabelCount?.toInt()?.also { tickLabelCount ->
                    chartView.xAxis.labelCount = tickLabelCount
                    chartView.xAxis.labelCountType = AxisBase.LabelCountType.FORCED
                }

                updateTickIntervalBasedOnAxisScale(axisConfig = axisConfig, axis = chartView.xAxis)
            }

            // Tick and title colours default to the theme's base colour; a label with show set to
            // false hides the whole x axis.
            chartConfig.xAxis?.also { axisConfig ->
                chartView.xAxis.textColor =
                    axisConfig.tickLabel?.fontColor.parseHexColorOrDefault(baseTextColor).toArgb()
                chartView.xAxis.axisTitleColor =
                    axisConfig.label?.color.parseHexColorOrDefault(baseTextColor).toArgb()
                chartView.xAxis.setDrawAxisLine(false)

                if (axisConfig.label?.show == false) {
                    chartView.xAxis.hideAxis()
                }
            }
        }

        // Tick text stays at 10 in both modes, while the title is 10 in previews and 12 otherwise,
        // multiplied by the density.
        if (isPreview) {
            chartView.xAxis.textSize = 10f
            chartView.xAxis.axisTitleSize = 10f * Resources.getSystem().displayMetrics.density
        } else {
            chartView.xAxis.textSize = 10f
            chartView.xAxis.axisTitleSize = 12f * Resources.getSystem().displayMetrics.density
        }

        chartView.xAxis.setDrawAxisLine(false)

        // When the x tick labels use either URL-as-image mode, any previous ImageTickProvider is
        // cleared and replaced by one that resolves URLs through the x formatter.
        reportData.chartData.zdChartThemeAndProperties?.also { chartConfig ->
            if (chartConfig.xAxis?.tickLabel?.showAs == "X_URL_AS_IMAGE" || chartConfig.xAxis?.tickLabel?.showAs == "Y_URL_AS_IMAGE") {
                chartView.xAxis?.also { xAxis ->
                    (xAxis.tickProvider as? ImageTickProvider)?.clear()
                    xAxis.tickProvider = ImageTickProvider(
                        chartView,
                        urlResolver = { value -> xAxisTickImageLambda(reportData, value) },
                    )
                }
            }
        }

        reportData.chartData.zdChartThemeAndProperties?.also { chartConfig ->
            val baseTextColor = chartConfig.baseColor
            // Per-axis settings look up yAxes by axisIndex, while the two colour lookups below use
            // the axis's position in yAxisList.
            chartView.yAxisList.forEachIndexed { index, yAxis ->
                chartConfig.yAxes?.getOrNull(yAxis.axisIndex)?.run {
                    if (tickLabel?.showAs == "X_URL_AS_IMAGE" || tickLabel?.showAs == "Y_URL_AS_IMAGE") {
                        (yAxis.tickProvider as? ImageTickProvider)?.clear()
                        yAxis.tickProvider = ImageTickProvider(
                            chartView,
                            urlResolver = { position -> axisTickImageLambda(reportData, index, position) },
                        )
                        // Image ticks on y axes are neither truncated nor thinned out.
                        forceAllTicksVisible(yAxis)
                    }
                }
                yAxis.textColor = (
                    chartConfig.yAxes?.getOrNull(index)?.tickLabel?.fontColor?.parseHexColor()
                        ?: baseTextColor
                    ).toArgb()
                yAxis.axisTitleColor = (
                    chartConfig.yAxes?.getOrNull(index)?.label?.color?.parseHexColor()
                        ?: baseTextColor
                    ).toArgb()
                chartConfig.yAxes?.getOrNull(yAxis.axisIndex)?.also { axisConfig ->
                    axisConfig.tickLabelCount?.toInt()?.also { tickLabelCount ->
                        yAxis.labelCount = tickLabelCount
                        yAxis.labelCountType = AxisBase.LabelCountType.FORCED
                    }

                    updateTickIntervalBasedOnAxisScale(axisConfig = axisConfig, axis = yAxis)

                    // Label Config
                    if (axisConfig.label.show == false) {
                        // A label with show set to false first marks the axis visible and then
                        // applies hideAxis.
                        yAxis.isVisible = true
                        yAxis.hideAxis()
                    }

                    axisConfig.axisMinimum?.also { minimum ->
                        yAxis.customAxisMinimum = minimum.toDouble()
                    }
                    axisConfig.axisMaximum?.also { maximum ->
                        yAxis.customAxisMaximum = maximum.toDouble()
                    }

                    // Grid
                    axisConfig.grid.also { gridConfig ->
                        val drawGridLines =
                            gridConfig.show != false && yAxis.axisIndex == 0 && gridConfig.strokeWidth != 0.0
                        // Grid lines are drawn only on the first axis, and only when the grid is
                        // not switched off and its stroke width is not zero. The grid colour
                        // follows the series colour for that axis index, and the width goes
                        // through the stroke conversion.
                        yAxis.setDrawGridLines(drawGridLines)
                        yAxis.gridColor = chartConfig.colorForSeries(yAxis.axisIndex).toArgb()
                        yAxis.gridLineWidth =
                            gridConfig.strokeWidth.convertZAStrokeWidthToZDStrokeWidth()
                        if (EnumNameMatcher.fromName(gridConfig.style).isDashed()) {
                            yAxis.setGridDashedLine(ZDDashPathEffect.defaultDashPathEffect)
                        }
                    }

                    TypefaceLoader.load(
                        chartView.context,
                        axisConfig.label.fontFamily,
                        axisConfig.label.fontStyle.orEmpty(),
                    )?.also { typeface ->
                        yAxis.axisTitleTypeface = typeface
                    }

                    // Tick Label
                    TypefaceLoader.load(
                        chartView.context,
                        axisConfig.tickLabel.fontFamily,
                        axisConfig.tickLabel.fontStyle.orEmpty(),
                    )?.also { typeface ->
                        yAxis.typeface = typeface
                    }

                    // The same sizes as the x axis: 10 for ticks, and 10 or 12 times the density
                    // for the title.
                    if (isPreview) {
                        yAxis.textSize = 10f
                        yAxis.axisTitleSize =
                            10f * Resources.getSystem().displayMetrics.density
                    } else {
                        yAxis.textSize = 10f
                        yAxis.axisTitleSize =
                            12f * Resources.getSystem().displayMetrics.density
                    }
                }
            }
        }
    }


    /**
     * Styles a threshold-per-cell dataset: values and highlighting are turned off and the
     * threshold's data colour is applied. Scatter sets then get a custom bar-like marker, and line
     * sets get a smooth line with dots. Without a chart or a thresholdIndex it does nothing, and
     * other dataset types keep only the colour and flags.
     */
    fun configureThresholdPerCell(set: DataSet, reportData: ReportDataModal, chartType: DashboardsChartType, chart: ZChart?, isPreview: Boolean) {
        if (chart == null) return
        val dataMetaInfo = set.dataSetInfo

        val zdThresholdType = dataMetaInfo?.thresholdIndex ?: return
        getThresholdColor(zdThresholdType).toArgb()

        set.colors = listOf(dataMetaInfo.datasetColorInfo.dataColor)
        set.setDrawValues(false)
        set.isHighlightEnabled = false

        if (set.chartType == ZChart.ChartType.SCATTER) {

            val scatterDataSetOption = ScatterDataSetOption()
            scatterDataSetOption.shapeProperties.setFillColor(set.color)
            scatterDataSetOption.shapeProperties.setFillAlpha(255)
            scatterDataSetOption.shapeProperties.setStrokeAlpha(255)
            scatterDataSetOption.shapeProperties.setStrokeColor(set.color)
            scatterDataSetOption.shapeProperties.setType(MarkerShape.MarkerType.CUSTOM)
            scatterDataSetOption.shapeProperties.setStrokeWidth(DisplayUtils.dpToPx(1f).toInt())
            var heightVal = 0f
            var widthVal = 0f

            // On bar charts each threshold is drawn as a box 8 dp high and 8 dp wide (3 by 1.5 dp
            // in previews); on other charts as a dash 1 dp tall and 8 dp wide (0.5 by 1.5 dp in
            // previews).
            if (chartType == DashboardsChartType.Bar || chartType == DashboardsChartType.HBar) {
                heightVal = if (isPreview) DisplayUtils.dpToPx(3f) else DisplayUtils.dpToPx(8f)
                widthVal = DisplayUtils.dpToPx(if (isPreview) 1.5f else 8f)
            } else {
                heightVal = if (isPreview) DisplayUtils.dpToPx(0.5f) else DisplayUtils.dpToPx(1f)
                widthVal = DisplayUtils.dpToPx(if (isPreview) 1.5f else 8f)
            }

            var pathEffect: ZDDashPathEffect? = null

            // The series style from the theme can make the marker dashed, and it replaces the 1 dp
            // stroke with its own converted width.
            reportData.chartData.zdChartThemeAndProperties?.seriesLabels?.get(set.dataSetInfo?.seriesIndex ?: -1)
                ?.let { seriesProps ->
                    if (EnumNameMatcher.fromName(seriesProps.dashStyle).isDashed) pathEffect = ZDDashPathEffect.defaultDashPathEffect
                    scatterDataSetOption.shapeProperties.setStrokeWidth(DisplayUtils.dpToPx(seriesProps.strokeWidth.convertZAStrokeWidthToZDStrokeWidth()).roundToInt())
                }

            scatterDataSetOption.shapeProperties.customMarkerRenderer = ZDScatterMarkerRenderer(
                chart,
                heightVal,
                widthVal,
                pathEffect
            )
            set.setDataSetOption(scatterDataSetOption)

        } else if (set.chartType == ZChart.ChartType.LINE) {
            // Line thresholds need the series model; without it no line options are set.
            val series = reportData.chartData.getSeries(dataMetaInfo) ?: return

            val lineDataSetOption = LineDatasetOption()
            lineDataSetOption.lineWidth = (1f * Resources.getSystem().displayMetrics.density).toInt()
            // A 1 dp monotone line, dashed when the series is, with 3 dp filled circles in the
            // data colour at each point.
            lineDataSetOption.mode = LineDatasetOption.Mode.MONOTONE

            lineDataSetOption.isDrawShapeEnabled

            if (series.isDashed) {
                val widthPx = 1 * Resources.getSystem().displayMetrics.density
                lineDataSetOption.pathEffect = ZDDashPathEffect.defaultDashPathEffect
            }

            lineDataSetOption.isDrawShapeEnabled = true
            lineDataSetOption.shapeProperties.setType(MarkerShape.MarkerType.CIRCLE)
            lineDataSetOption.shapeProperties.setStrokeAlpha(255)
            lineDataSetOption.shapeProperties.setStrokeColor(set.color)
            lineDataSetOption.shapeProperties.setFillAlpha(255)
            lineDataSetOption.shapeProperties.setFillColor(set.color)
            val size = Resources.getSystem().displayMetrics.density * 3f
            lineDataSetOption.shapeProperties.size = FSize(size, size)
            set.setDataSetOption(lineDataSetOption)
        }
    }

    /**
     * The localised scale name used in axis titles; any other scale type gives an empty string.
     */
    fun getAxisScaleText(context: Context, scaleType: AxisBase.ScaleType): String = when (scaleType) {
        AxisBase.ScaleType.LINEAR -> context.getString(com.zoho.dashboards.R.string.zd_axis_scale_linear)
        AxisBase.ScaleType.LOG -> context.getString(com.zoho.dashboards.R.string.zd_axis_scale_log)
        AxisBase.ScaleType.SQUARE_ROOT -> context.getString(com.zoho.dashboards.R.string.zd_axis_scale_sqrt)
        else -> ""
    }

    /**
     * Maps a dashboard chart type to the chart library's renderer type; any type not listed here,
     * Combo among them, is drawn as LINE.
     */
    fun getNChartType(chartType: DashboardsChartType): ZChart.ChartType {
        when (chartType) {
            DashboardsChartType.Dial,
            DashboardsChartType.FullDial -> return ZChart.ChartType.DIAL

            DashboardsChartType.Web,
            DashboardsChartType.WebFill -> return ZChart.ChartType.RADAR

            DashboardsChartType.PackedBubble -> return ZChart.ChartType.PACKED_BUBBLE

            DashboardsChartType.Word -> return ZChart.ChartType.WORD_CLOUD

            DashboardsChartType.Pie,
            DashboardsChartType.Donut,
            DashboardsChartType.HalfDonut,
            DashboardsChartType.SemiPie -> return ZChart.ChartType.PIE

            DashboardsChartType.Funnel -> return ZChart.ChartType.FUNNEL

            DashboardsChartType.Line,
            DashboardsChartType.SmoothLine,
            DashboardsChartType.StepLine -> return ZChart.ChartType.LINE

            DashboardsChartType.Area,
            DashboardsChartType.SmoothArea,
            DashboardsChartType.SArea,
            DashboardsChartType.SSmoothArea -> return ZChart.ChartType.AREA

            DashboardsChartType.Scatter -> return ZChart.ChartType.SCATTER

            DashboardsChartType.Bubble -> return ZChart.ChartType.BUBBLE

            DashboardsChartType.BubblePie -> return ZChart.ChartType.BUBBLE_PIE

            DashboardsChartType.Bullet,
            DashboardsChartType.Bar,
            DashboardsChartType.HBar,
            DashboardsChartType.Stacked,
            DashboardsChartType.HStacked,
            DashboardsChartType.Histogram,
            DashboardsChartType.ConversionBar,
            DashboardsChartType.Grouped,
            DashboardsChartType.HGrouped,
            DashboardsChartType.HPercentBar,
            DashboardsChartType.VPercentBar,
            DashboardsChartType.Butterfly -> return ZChart.ChartType.BAR

            DashboardsChartType.AreaRange,
            DashboardsChartType.AreaRangeStepped -> return ZChart.ChartType.AREA_RANGE

            DashboardsChartType.HeatMap -> return ZChart.ChartType.HEAT_MAP

            else -> return ZChart.ChartType.LINE
        }
    }

    /**
     * Prepares a chart that has no axes: the same grey no-data message as axesSetup, and an x axis
     * without line, grid, labels or limit lines.
     */
    fun nonAxisSetup(chartView: ZChart) {
        val p = Paint()
        p.textSize = 24f * Resources.getSystem().displayMetrics.density
        TypefaceLoader.load(chartView.context, null, "Regular")?.let {
            p.typeface = it
        }
        p.color = Color.parseColor("#9D9D9D")
        chartView.setNoDataPaint(p)
        chartView.setNoDataText(chartView.context.getString(com.zoho.dashboards.R.string.reportsView_noData_message))
        chartView.xAxis.setDrawAxisLine(false)
        chartView.xAxis.setDrawGridLines(false)
        chartView.xAxis.setDrawLimitLinesBehindData(false)
        chartView.xAxis.setDrawGridLinesBehindData(false)
        chartView.xAxis.setDrawLabels(false)
    }

    /**
     * Parses a report JSON string into ReportProperties and passes them to returnBlock. A non-null
     * viewType overrides the JSON's type; when viewType is null the top-level "type" is used, or
     * an empty string. The data payload is the first object found under "chartdata", "viewData" or
     * "data", else the whole string. Invalid JSON makes JSONObject throw, and a key whose value is
     * not an object makes getJSONObject throw.
     */
    fun prepareAskZiaData(jsonString: String, viewType: String?, returnBlock: (ReportProperties) -> Unit) {
        val reportProperties = ReportProperties()

        var zdExportData = Gson().fromJson(
            jsonString,
            DashboardReport::class.java
        ).copy(type = viewType)
        val jsonObjectInner = JSONObject(jsonString)

        if (zdExportData.type == null) {
            zdExportData = zdExportData.copy(type = jsonObjectInner.optString("type", ""))
        }

        val newObject = if (jsonObjectInner.has("chartdata")) {
            jsonObjectInner.getJSONObject("chartdata").toString()
        } else if (jsonObjectInner.has("viewData")) {
            jsonObjectInner.getJSONObject("viewData").toString()
        } else if (jsonObjectInner.has("data")) {
            jsonObjectInner.getJSONObject("data").toString()
        } else {
            jsonString
        }

        reportProperties.jsonString = newObject
        reportProperties.zdViewMeta = zdExportData
        reportProperties.reportData = ReportDataModal()
        // prepareData runs only after the payload, the view meta and an empty ReportDataModal are
        // in place.
        reportProperties.prepareData()

        // Geo charts that geocode on the client first fetch the map files and call returnBlock
        // from that callback; all other reports call it straight away.
        if (reportProperties.metaChartType?.isGeoChart() == true && reportProperties.reportData?.geoData?.isClientGeocode == true) {
            MapUtils.fetchMapDepFiles(reportProperties) {
                returnBlock(reportProperties)
            }
        } else {
            returnBlock(reportProperties)
        }
    }

    /**
     * Builds the single-entry dataset for bullet and dial widgets: y is the bullet value,
     * objectData[0] is the list of range boundaries, and objectData[1] is the target when there is
     * one. updatePlotOptions and the widget stylers read this layout.
     */
    fun prepareBulletChartData(reportData: ReportDataModal, isPreview: Boolean) : ChartData {
        val entries: ArrayList<Entry> = ArrayList()

        val datasets: ArrayList<DataSet> = ArrayList()

        val maxValue = reportData.widgetData.bulletData?.bulletValue?.toDouble() ?: 0.0

        reportData.widgetData.bulletData?.let { bullet ->
            val colors: ArrayList<Any> = ArrayList()
            val maxRange: Double? = bullet.bulletMaxRange?.toDouble()
            var prevVal: Double? = null
            // Example for a dial with max range 40 and ranges -10, 20 and 50. -10 is kept; 0.0 is
            // inserted before 20 because the ranges cross zero; 20 is kept; 50 is dropped because
            // it is above the max. The result is -10, 0, 20, and a bullet would keep 50 as well.
            // With no max range, a dial keeps only ranges at or below 0.
            bullet.bulletRanges?.forEach { range ->
                //For Minus to plus we need to add 0 between them.
                if ((prevVal ?: 0.0) < 0.0 && range.toDouble() > 0.0) {
                    colors.add(0.0)
                }
                prevVal = range.toDouble()
                if (reportData.chartType.isDial) {
                    if (range.toDouble() <= (maxRange ?: 0.0)) {
                        colors.add(range.toDouble())
                    }
                } else {
                    colors.add(range.toDouble())
                }
            }
            val entry = Entry("", maxValue)
            // No ranges becomes a single 0.0, so objectData[0] is always a list.
            if (colors.isEmpty()) entry.objectData.add(arrayListOf(0.0)) else entry.objectData.add(colors)
            bullet.bulletTarget?.let { entry.objectData.add(it.toDouble()) }
            entries.add(entry)
        }

        val highestSet = DataSet(entries, "", getNChartType(chartType = reportData.chartType))
        highestSet.axisIndex = 0
        val defaultColor = WidgetColorUtils.widgetDataColumnColor
        highestSet.colors = arrayListOf(defaultColor)

        var valueFormatter: ValuesFormatter? = null

        // The last numeric formatter with dataIndex 1 wins; the lambda below reads it only when a
        // value is formatted.
        reportData.widgetData.valueFormaters?.forEach { formatter ->
            if (formatter.dataType == DataType.Numeric && formatter.dataIndex != null && formatter.dataIndex == 1) {
                valueFormatter = formatter
            }
        }

        highestSet.valueFormatter = BulletValueFormatter(reportData = reportData, { valueFormatter })

        highestSet.setDrawValues(false)


        // The widget styling sets the value text and, for bullets, the level-marker colours that
        // match objectData[0].
        setDatasetOptionForWidget(highestSet, reportData.chartType, isPreview, reportData.widgetData)

        datasets.add(highestSet)

        val chartData = ChartData(datasets)
        val chartUserData = ChartUserData(false, false, false, null, false)
        chartUserData.widgetData = reportData.widgetData
        chartUserData.zdChartType = reportData.chartType
        chartData.userData = chartUserData

        return chartData
    }



    /**
     * Builds the ChartData for axis and non-axis report charts. For each ZDDataSetInfo it creates
     * or reuses the series' entries, wraps them in a DataSet, styles it, and collects conversion
     * and anomaly notes; it then sets the bar grouping and ChartUserData and may replace the
     * chart's notes. It writes back to the report model: each series' chartEntries and
     * isSegmented, and chartType for stepped confidence bands. Returns null when there is no chart
     * view, no x-axis formatter or no x data index.
     */
    fun prepareChartData(
        chartView: ZChart?,
        reportData: ReportDataModal,
        chartType: DashboardsChartType,
        isPreview: Boolean = false,
        isFromDashboard: Boolean = false,
        themeContext: LegacyChartThemeContext,
    ): ChartData? {
        if (chartView == null) return null

        val dataSets = arrayListOf<DataSet>()
        val xAxisData = reportData.chartData.xAxis
        val yAxisData = if (chartType.isStacked()) {
            //Combine all the Y-axis data sets
            //to a single data set when the chart is stacked
            val stackedData = reportData.chartData.mergeAxisData(reportData.chartData.axisDataList, DataType.Numeric)
            arrayListOf(stackedData)
        } else {
            reportData.chartData.axisDataList
        }

        // A non-axis chart without axis data takes it from the first series
        if (yAxisData.isEmpty() && chartType.isNonAxisChart() && reportData.chartData.yAxisData.isNotEmpty()) {
            val firstSeries = reportData.chartData.yAxisData.first()
            val axisData = AxisData(firstSeries.name, arrayListOf(firstSeries))
            // When the chart is not stacked, yAxisData is the report's own axisDataList, so this
            // add changes the report model.
            yAxisData.add(axisData)
        }

        var mainChartTypes = reportData.chartData.yAxisData.map { it.chartType }.toMutableList()
        // Combo charts ignore threshold-per-cell series, and several Bar series count as one
        // Grouped sub type. Example: Bar, Bar, Line becomes Line, Grouped.
        if (chartType == DashboardsChartType.Combo) {
            mainChartTypes = ArrayList(reportData.chartData.yAxisData.filter { !it.isThresholdPerCell }.map { it.chartType })
            val barCount = mainChartTypes.filter { it == DashboardsChartType.Bar }
            if (barCount.size > 1) {
                mainChartTypes = ArrayList(mainChartTypes.filter { it != DashboardsChartType.Bar })
                mainChartTypes.add(DashboardsChartType.Grouped)
            }
        }
        val distinctChartTypes = mainChartTypes.distinct()
        val LineFamilyAvailable = distinctChartTypes.any { it.isLineFamily() }
        // A combo with any bar-family sub type puts every dataset on an ordinal x axis.
        val secondAxisAvailable = distinctChartTypes.any { it.isBarFamily() && chartType == DashboardsChartType.Combo }

        //updating dataFormatters values and getting labels
        val xAxisFormatter = xAxisData?.formatter?.copy() ?: return null
        // The work uses a copy of the x formatter. Without an x axis, a formatter or its dataIndex
        // there is nothing to plot, and null is returned.
        val xAxisDataSetIndex = xAxisFormatter.dataIndex ?: return null
        // Continuous heat maps store a numeric colour value on each entry; other colour axes store
        // the series name.
        val isHeatMapEnabled = reportData.chartData.colorAxis?.type == HeatMapType.Continuous

        val annotations = ArrayList<NoteEntry>()

        val dataSetInfoList = prepareDatasetInfoList(reportData.chartData, chartType)
        var containsSegmentedData = false
        var hasThresholdPerCell = false

        for (datasetInfo in dataSetInfoList) {
            // An info whose series cannot be found, or whose series has no formatter or no y
            // dataIndex, produces no dataset.
            val yAxisPropData = reportData.chartData.getSeries(datasetInfo) ?: continue

            val updatedEntryList = arrayListOf<Entry>()
            val dataSetIndex = yAxisPropData.dataSetIndex
            val dataFormatter = yAxisPropData.dataFormatter ?: continue

            // The data-label formatters default to the y formatter. Each one's dataIndex, or the y
            // index when it has none, names a row cell that is copied into the entry's drilled
            // values.
            val dataLabelFormatters: List<ValuesFormatter> =
                if (yAxisPropData.dataLabelFormatter.isEmpty()) {
                    listOf(dataFormatter)
                } else {
                    yAxisPropData.dataLabelFormatter
                }


            val yAxisDataSetIndex = dataFormatter.dataIndex ?: continue
            val yAxisDataIndices = dataLabelFormatters.map {
                it.dataIndex ?: yAxisDataSetIndex
            }

            val drilledXValues = arrayListOf<String?>()
            val convertBarEntryList = arrayListOf<Entry>()
            // Set to 0 when the data set starts with an entry copied from its parent series
            var priorEntryIndex: Int? = null

            // set the current YAxis chart type or default to chart value
            val dataSetChartType = when (datasetInfo.type) {
                // Actual sets take the chart's type when the chart ignores per-series types, else
                // the series' own type.
                ZDDataSetInfo.Type.Actual -> {
                    if (chartType.shouldIgnoreTypeFromData) {
                        chartType
                    } else {
                        yAxisPropData.chartType
                    }
                }

                // Forecast-confidence bands are kept only on line-family charts or on combos that
                // contain a line-family type; elsewhere the info is skipped.
                ZDDataSetInfo.Type.ForecastConfidence -> {
                    if (chartType.isLineFamily() || (chartType == DashboardsChartType.Combo && LineFamilyAvailable)) {
                        yAxisPropData.priorforecasttime?.toLong()?.let {
                            // The parent's dataset is looked up by position in dataSets, so it
                            // must already be there, at the position equal to its series index.
                            dataSets[datasetInfo.parentSeriesIndex].getAllEntriesForXValue(
                                it.toDouble()
                            )
                        }
                            ?.let {
                                // Walking backward, the first entry taken is the parent's last
                                // entry at the prior-forecast x. ArrayList.add always returns
                                // true, so exactly one copy starts the band. Its y0 equals its y,
                                // so the band opens with no spread at the last actual point, and
                                // priorEntryIndex 0 marks that copy.
                                val listIterator =
                                    it.listIterator(it.size) //Get the reverse list iterator to findPrevious for first entry
                                var entry:Entry? = null
                                while (listIterator.hasPrevious()){
                                    entry = listIterator.previous()
                                    val copyEntry = entry.copy()
                                    copyEntry.data = null
                                    copyEntry.y0 = copyEntry.y
                                    priorEntryIndex = 0
                                    if(updatedEntryList.add(copyEntry)) break
                                }
                            }
                        (dataSets[datasetInfo.parentSeriesIndex].dataSetOption as? LineDatasetOption)?.let {
                            // A stepped parent line turns the series into AreaRangeStepped, and
                            // that change stays on the series model.
                            if(it.mode == LineDatasetOption.Mode.STEPPED){
                                yAxisPropData.chartType = DashboardsChartType.AreaRangeStepped
                            }
                        }

                        yAxisPropData.chartType
                    } else {
                        continue
                    }
                }

                // On line-family charts a forecast also starts with a copy of the parent's last
                // entry at the prior-forecast x, without y0, so the forecast line joins the actual
                // line. Combos use the series' own type and other charts use the chart type.
                ZDDataSetInfo.Type.Forecast -> {
                    if (chartType.isLineFamily()) {
                        yAxisPropData.priorforecasttime?.toLong()?.let {
                            dataSets[datasetInfo.parentSeriesIndex].getAllEntriesForXValue(
                                it.toDouble()
                            )
                        }
                            ?.let {
                                val listIterator =
                                    it.listIterator(it.size) //Get the reverse list iterator to findPrevious for first entry
                                var entry:Entry? = null
                                while (listIterator.hasPrevious()){
                                    entry = listIterator.previous()
                                    val copyEntry = entry.copy()
                                    copyEntry.data = null
                                    priorEntryIndex = 0
                                    if(updatedEntryList.add(copyEntry)) break
                                }
                            }
                        if (chartType == DashboardsChartType.Combo) yAxisPropData.chartType else chartType
                    } else {
                        if (chartType == DashboardsChartType.Combo) {
                            yAxisPropData.chartType
                        } else {
                            chartType
                        }
                    }
                }

                // Trend lines and their bands are always drawn as lines.
                ZDDataSetInfo.Type.TrendLine,
                ZDDataSetInfo.Type.TrendLineUpperConfidence,
                ZDDataSetInfo.Type.TrendLineLowerConfidence-> {
                    DashboardsChartType.Line
                }

                ZDDataSetInfo.Type.ThresholdPerCell -> {
                    hasThresholdPerCell = true
                    yAxisPropData.chartType
                }
            }

            // Series typed None are not plotted.
            if(dataSetChartType == DashboardsChartType.None) continue


            // to apply ordinal for data time type of the current dataSet
            var applyOrdinalForX = if(secondAxisAvailable) true else
                xAxisFormatter.let { formatter ->
                when {
                        // X is ordinal when a combo has bar sub types, when the x data is ordinal,
                        // or when non-ordinal x data is flagged discrete (null counts as false).
                        // Chart types that need an ordinal x force it a few lines below.
                        formatter.dataType != DataType.Ordinal -> {
                            formatter.isDiscrete ?: false
                    }
                    else -> true
                } }

            // to apply ordinal for data time type of the current dataSet
            val applyOrdinalForY = when {
                // Y is ordinal for ordinal data, for discrete data, or when the chart type needs
                // an ordinal y; a null isDiscrete leaves the choice to the chart type.
                dataFormatter.dataType != DataType.Ordinal -> {
                    dataFormatter.isDiscrete?.let { discrete ->
                        discrete || chartType.isOrdinalY()
                    } ?: chartType.isOrdinalY()
                }
                else -> true
            }
            if (chartType.isOrdinalX()) applyOrdinalForX = chartType.isOrdinalX()

            // Entries are built from raw rows when the series has rows but no cached entries, for
            // every conversion bar that has rows, and whenever the chart has anomaly info.
            // Otherwise the cached chartEntries are re-keyed in the else branch.
            if (yAxisPropData.data.isNotEmpty() && yAxisPropData.chartEntries.isEmpty() ||
                reportData.chartType == DashboardsChartType.ConversionBar && yAxisPropData.data.isNotEmpty() || reportData.chartData.anomalyInfo != null) {

                //This code helps to get the inner entry Data
                var dataSetSegmentedArray = arrayListOf<String>()
                var containsSegmentedYAxisData = false
                var eYAxisValue: String? = null
                //This method is used to get the actual plot Entry values from which parses the data accordingly
                for (forEachIndex in 0 until yAxisPropData.data.size) {
                    // Rows missing the x cell or the y cell are skipped, but forEachIndex keeps
                    // counting, so the indexes in EntryInfo refer to positions in the raw data.
                    val elementData = yAxisPropData.data.getOrNull(forEachIndex) ?: continue
                    val xAxisValue = elementData.getOrNull(xAxisDataSetIndex) ?: continue
                    val yAxisValue = elementData.getOrNull(yAxisDataSetIndex) ?: continue
                    // drilledXValues is one buffer reused for every row; EntryInfo receives its
                    // own copy below.
                    drilledXValues.clear()
                    yAxisDataIndices.forEach {
                        elementData.getOrNull(it).also { ele ->
                            drilledXValues.add(ele?.toString())
                        }
                    }

                    val xValue = xAxisFormatter.getAxisFormattedString(xAxisValue)
                    // Size charts read the size from the zindex column; it is NaN when there is no
                    // such column or the value is not numeric.
                    val zValue = when {
                        yAxisPropData.chartType.isSizeChart() -> {
                            yAxisPropData.zindex?.let { elementData.getOrNull(it.toInt()) }?.let {
                                val finalValue = it.toString().toDoubleOrNull() ?: Double.NaN
                                finalValue
                            }?: Double.NaN
                        }
                        else -> Double.NaN
                    }
                    // The pie value is read from plotIndex for bubble-pie series, or when bubble
                    // pie is one of the allowed types.
                    val pValue = when {
                        yAxisPropData.chartType == DashboardsChartType.BubblePie || reportData.chartData.allowedChartTypes.contains(DashboardsChartType.BubblePie) -> {
                            yAxisPropData.plotIndex.let { elementData.getOrNull(it) }?.let {
                                val pValue = it.toString().toDoubleOrNull() ?: Double.NaN
                                pValue
                            } ?: Double.NaN
                        }
                        else -> Double.NaN
                    }
                    val xVal = xAxisValue.toString()
                    val lValue = yAxisValue.toString()
                    // eYAxisValue is declared outside the loop, so a row without its own y
                    // formatter keeps the previous row's formatted value.
                    if(reportData.chartData.isNonAxisMultiYChart) {
                        //put the y axis formatted value in yAxisValue
                        yAxisPropData.yAxisFormatter.getOrNull(forEachIndex)?.let {
                            eYAxisValue = it.getAxisFormattedString(yAxisValue)
                        }
                    }

                    // A repeated x value marks the series as segmented
                    if (dataSetSegmentedArray.contains(xVal)) {
                        containsSegmentedYAxisData = true
                    }
                    // Example: x values A, B, A mark the series as segmented at the third row.
                    dataSetSegmentedArray.add(xVal)

                    // Values that do not parse as numbers become NaN.
                    val finalEntryY: Double = lValue.toDoubleOrNull() ?: Double.NaN
                    val finalEntryXName: Double = xVal.toDoubleOrNull() ?: Double.NaN

                    // An ordinal axis takes the raw text and a numeric axis the parsed number,
                    // which gives four combinations of x and y.
                    val entry = if(applyOrdinalForX) {
                        if(applyOrdinalForY){
                            Entry(xVal,lValue)
                        }else{
                            Entry(xVal, finalEntryY)
                        }
                    }else{
                        if(applyOrdinalForY){
                            Entry(finalEntryXName,lValue)
                        }else{
                            Entry(finalEntryXName, finalEntryY)
                        }
                    }
                    // Negative butterfly values are tagged NEGATIVE_BUTTERFLY_CHART_ENTRY; the
                    // butterfly value formatter also shows negatives as positive.
                    val entryType = if (chartType == DashboardsChartType.Butterfly && finalEntryY < 0.0) {
                        ZDEntryType.NEGATIVE_BUTTERFLY_CHART_ENTRY
                    } else {
                        ZDEntryType.NONE
                    }

                    // The row index fills both index slots. The record also carries the raw row,
                    // the formatted and raw x, the raw y, the drilled values and, for non-axis
                    // multi-y charts, the formatted y.
                    entry.data = EntryInfo(
                        dataSetIndex,
                        forEachIndex,
                        forEachIndex,
                        arrayListOf(),
                        arrayListOf(),
                        elementData,
                        xValue,
                        xAxisValue,
                        yAxisValue,
                        ArrayList(drilledXValues),
                        eYAxisValue,
                        entryType = entryType
                    )

                        // For area-range series, any row cell that is a list of at least two items
                        // sets y from its first item and y0 from its second; for example, [10, 25]
                        // gives y 10 and y0 25. A later list cell overrides an earlier one, and
                        // non-numeric items leave the value as it was.
                        if (yAxisPropData.chartType.isAreaRange()) {
                            elementData.forEach {
                                if (it is ArrayList<*> && it.size > 1) {
                                    val minY = it.firstOrNull()
                                    if (minY != null) {
                                        minY.toString().toDoubleOrNull()?.let { value -> entry.y = value }
                                    }
                                    val maxY = it[1]
                                    maxY?.let {
                                        maxY.toString().toDoubleOrNull()?.let { value -> entry.y0 = value }
                                    }
                                }
                            }
                        }

                        // objectData order: index 0 holds the size, index 1 the pie value, and
                        // index 2 the colour value or series name. The bubble sizeIndex 0,
                        // bubble-pie pieValIndex 1 and heat-map colourIndex 2 in updatePlotOptions
                        // rely on this order. The third item is added only when the colour
                        // formatter has a dataIndex.
                        entry.objectData.add(zValue)
                        entry.objectData.add(pValue)
                        //Heat map based color
                        reportData.chartData.colorValueFormatter?.dataIndex?.toInt()?.let { colorIndex ->
                            if (isHeatMapEnabled) {
                                val colorValue = elementData.getOrNull(colorIndex)
                                val finalValue = colorValue.toString().toDoubleOrNull() ?: Double.NaN
                                entry.objectData.add(finalValue)
                            } else {
                                entry.objectData.add(yAxisPropData.name)
                            }
                        }

                        updatedEntryList.add(entry)
                    // Conversion bars compare each entry with the first entry built and with the
                    // entry at the previous row position.
                    if(reportData.chartType == DashboardsChartType.ConversionBar) {
                        val firstEntry = updatedEntryList[0] as Entry
                        val prevEntry = updatedEntryList.getOrNull(forEachIndex - 1) as Entry?
                        getConversionEntry(
                            firstEntry,
                            entry,
                            prevEntry,
                            reportData.chartData.conversionBarInfo,
                            dataFormatter,
                            applyOrdinalForX
                        ) { conversionEntry, noteEntry ->
                            convertBarEntryList.add(conversionEntry)
                            if (noteEntry != null) annotations.add(noteEntry)
                        }
                    } else if(reportData.chartData.anomalyInfo != null) {
                        // Anomaly notes go on the series' axis, or on axis 0 for stacked charts. A
                        // note is made only when the row cell at anomalyInfo.dataIndex is a map.
                        val infoData = yAxisPropData.axisIndex?.let {
                            if (!chartType.isStacked()) it else 0
                        } ?: 0
                        reportData.chartData.anomalyInfo?.let { mrChartJavascriptBased ->
                            (elementData.getOrNull(mrChartJavascriptBased.dataIndex) as? Map<String, Any>)?.let { anomalyData->
                                annotations.add(
                                    getAnomalyNoteEntry(
                                        entry,
                                        anomalyData,
                                        infoData
                                    )
                                )
                            }
                        }
                    }
                }

                // Caching the entries on the series lets later calls skip raw parsing unless one
                // of the rebuild conditions above holds.
                yAxisPropData.isSegmented = containsSegmentedYAxisData
                yAxisPropData.chartEntries = updatedEntryList
            } else {
                // Rebuilds each cached entry from a copy of its EntryInfo, so the same data can be
                // keyed for the current ordinal flags; entries without EntryInfo are dropped.
                // Area-range entries keep their y and y0, and objectData is shared with the cached
                // entry rather than copied.
                yAxisPropData.chartEntries.filter { it.data is EntryInfo }
                    .map { Pair(it, (it.data as EntryInfo).copy()) }
                    .forEach { (entry, data) ->
                        val xValue = data.xValue.toString()
                        val yValue = data.yValue.toString()
                        val finalYVal = yValue.toDoubleOrNull() ?: Double.NaN
                        val finalXVal = xValue.toDoubleOrNull() ?: Double.NaN
                        val finalEntryName = xValue

                        val entryNew = if(applyOrdinalForX) {
                            if(applyOrdinalForY){
                                Entry(finalEntryName,yValue)
                            }else{
                                Entry(finalEntryName,finalYVal)
                            }
                        }else{
                            if(applyOrdinalForY){
                                Entry(finalXVal,yValue)
                            }else{
                                Entry(finalXVal,finalYVal)
                            }
                        }

                        if (dataSetChartType.isAreaRange()) {
                            entryNew.y = entry.y
                            entryNew.y0 = entry.y0
                        }
                        entryNew.data = data
                        entryNew.objectData = entry.objectData
                        updatedEntryList.add(entryNew)
                    }
            }

            if (yAxisPropData.isSegmented) {
                containsSegmentedData = true
            }

            // The dataset label comes from the series and the renderer type from getNChartType.
            val dataSet = DataSet(updatedEntryList, yAxisPropData.datasetLabel, getNChartType(dataSetChartType))

            // Set ZDDataSetInfo reference to each dataSet
            dataSet.setZDChartType(datasetInfo, priorEntryIndex, dataSetChartType)

            // Stacked charts put every dataset on axis 0, matching their single merged axis;
            // otherwise the series' axis is used, or 0.
            val axisIndex = if (!chartType.isStacked()) { yAxisPropData.axisIndex?.let { it } ?: 0 }else 0
            dataSet.axisIndex = axisIndex

            // value formatter for data label
            if (yAxisPropData.isDataLabelEnabled) {
                // With data labels on, the labels use the data-label formatters. Otherwise funnel
                // and word charts use their own formatter and all other charts use the y
                // formatter, with butterfly charts showing negatives as positive.
                dataSet.valueFormatter = DataLabelValueFormatter(chartType, dataLabelFormatters, dataFormatter)
            } else {
                dataSet.valueFormatter = when (chartType) {
                    DashboardsChartType.Funnel, DashboardsChartType.Word -> {
                        FunnelWordValueFormatter()
                    }

                    else -> AxisValueFormatter(dataFormatter, shouldShowNegativeASPositive = chartType == DashboardsChartType.Butterfly)
                }
            }

            //Sets Drill colour if applicable.
            val selectedValueColor = if (dataSetInfoList.size == 1) reportData.chartData.drillColor else null

            //set DataSet Properties according to Threshold Per Cell
            if (dataSet.isThresholdPerCell) {
                // Threshold-per-cell sets get their own styling instead of the regular dataset
                // options.
                configureThresholdPerCell(
                    dataSet,
                    reportData,
                    chartType,
                    chartView,
                    isPreview
                )
            } else {
                //Line, Area and Combo charts take their options from the chart's plot settings
                if ((chartType.isLine() || chartType.isArea() || chartType == DashboardsChartType.Combo)) {
                    // Requires viewData to hold "chartJSON" with a "chart" map that contains a
                    // "plot" map; the casts throw otherwise. The plot node decides whether markers
                    // are drawn.
                    val svgTheme= reportData.viewData["chartJSON"] as Map<*, *>
                    val chart = svgTheme["chart"] as Map<*, *>
                    val plotNode = chart["plot"] as Map<String, Any?>
                    val lineAreaPlotOption = LineAndAreaPlotOption(dataSetChartType, plotNode)
                    val isMarkerEnabled = lineAreaPlotOption.isMarkerEnabled()
                    //This is for line ,area,combo
                    updateDataSetOption(
                        dataSetChartType,
                        dataSet,
                        null,
                        datasetInfo,
                        selectedValueColor,
                        isMarkerEnabled,
                        colorList = reportData.chartData.colorList,
                        seriesStyleProperty = reportData.chartData.zdChartThemeAndProperties?.seriesLabels?.get(dataSet.dataSetInfo?.seriesIndex ?: -1),
                        themeContext = themeContext,
                    )
                } else {
                    //This is for other chart type other than ,line ,area,combo
                    updateDataSetOption(
                        dataSetChartType,
                        dataSet,
                        reportData.widgetData,
                        datasetInfo,
                        selectedValueColor,
                        true,
                        isRotated = chartView.isRotated,
                        colorList = reportData.chartData.colorList,
                        seriesStyleProperty = reportData.chartData.zdChartThemeAndProperties?.seriesLabels?.get(dataSet.dataSetInfo?.seriesIndex ?: -1),
                        themeContext = themeContext,
                    )
                }
            }

            dataSets.add(dataSet)
            // The conversion bar's level-marker dataset is appended right after its series; the
            // annotations list passed in keeps growing across series.
            if(reportData.chartType == DashboardsChartType.ConversionBar)
                getConversionBarAdditionalDataSet(
                    convertBarEntryList,
                    annotations,
                    yAxisPropData.datasetLabel,
                    datasetInfo,
                    selectedValueColor,
                    reportData.chartData.colorList,
                    chartView,
                    reportData.chartData.chartBgColor,
                    reportData.chartData.conversionBarInfo,
                    isFromDashboard,
                    themeContext
                ) { dataSets.add(it) }
        }

        val data = ChartData(dataSets)

        when {
            // Bar grouping applies to bar-family charts other than conversion bars; the groups use
            // the dataSetIndex values from prepareDatasetInfoList.
            chartType.isBarFamily() && chartType != DashboardsChartType.ConversionBar->{
                try {
                    val indexGroupList = arrayListOf<IntArray>()
                    val xyActualSeriesInfo = dataSetInfoList.filter { it.type == ZDDataSetInfo.Type.Actual }
                    val trendLineSeriesInfo = dataSetInfoList.filter { it.type.isTrendLine() }
                    val forecastSeriesInfo = dataSetInfoList.filter { it.type == ZDDataSetInfo.Type.Forecast }
                    val xyAllSeriesInfo = (xyActualSeriesInfo + trendLineSeriesInfo + forecastSeriesInfo)
                    // Each group lists the dataSetIndex of every Actual, trend-line or Forecast
                    // info whose parentSeriesIndex equals this actual series' seriesIndex.
                    // Confidence bands are never grouped.
                    xyActualSeriesInfo.forEachIndexed { index, actualSeriesInfo ->
                            val tempGroup = xyAllSeriesInfo.filter {
                                it.parentSeriesIndex == actualSeriesInfo.seriesIndex
                            }.map { it.dataSetIndex }.toIntArray()
                            indexGroupList.add(tempGroup)
                    }
                    // Grouping is set only when there is a forecast or a trend line. Stacked
                    // charts put all actual, trend and forecast bars in one group and stack them
                    // in three groups: actuals, forecasts and trend lines. Other charts use one
                    // group per actual series.
                    if(reportData.chartData.hasForecast||reportData.chartData.hasTrendLine) {
                        if (chartType.isStacked()) {
                            data.barGroup = arrayOf(xyAllSeriesInfo.map { it.dataSetIndex }.toIntArray())
                            data.stackGrouping = arrayOf(
                                xyActualSeriesInfo.map { it.dataSetIndex }.toIntArray(),
                                forecastSeriesInfo.map { it.dataSetIndex }.toIntArray(),
                                trendLineSeriesInfo.map { it.dataSetIndex }.toIntArray()
                            )
                        } else {
                            data.barGroup = indexGroupList.toTypedArray()
                        }
                    }
                } catch (e: Exception) {
                    // Failures are logged, and the grouping is left unset.
                    val message = "{${e.stackTrace}"
                    Timber.tag("Forecast Data Prepare Error")
                    Timber.e(message)
                }
            }
            // A conversion bar with exactly two datasets, its series and the level markers, uses
            // the fixed group from ConversionBarInfo.
            chartType==DashboardsChartType.ConversionBar && data.dataSets.size == 2->{
                data.barGroup = ConversionBarInfo.CONVERSION_BAR_GROUP_ARRAY
            }
            chartType==DashboardsChartType.Combo->{
                updateBarGroupingIfNeededForCombo(reportData, data, mainChartTypes)
            }
            else->Unit
        }

        // Flags read later by the chart helpers; toggleDataLabel, for instance, returns early
        // without chartThemeAndProperties.
        val chartUserData = ChartUserData(
            segmented = containsSegmentedData,
            isForecast = reportData.chartData.hasForecast,
            chartThemeAndProperties = reportData.chartData.zdChartThemeAndProperties,
            hasTrendLine = reportData.chartData.hasTrendLine
        )

        chartUserData.showAxisScaleChangeOption = reportData.chartData.showAxisScaleChangeOption

        chartUserData.itHasThresholdPerCell = hasThresholdPerCell
        chartUserData.itHasAnomaly = reportData.chartData.anomalyInfo != null
        // Anomaly notes replace the chart's notes, with one ZDAnomalyNoteParser per batch key;
        // these keys match NoteEntry.batch from getAnomalyNoteEntry.
        if(reportData.chartData.anomalyInfo != null && annotations.isNotEmpty()) {
            val notes = Notes(*annotations.toTypedArray())
            reportData.chartData.anomalyInfo?.batches?.forEach { batchData ->
                notes.noteParser[batchData.key] = ZDAnomalyNoteParser(batchData.value)
            }
            chartView.notes = notes
        } else {
            // Without anomaly notes, funnel charts with a conversion rate get the rate label.
            if(reportData.chartData.conversionBarInfo.conversionRate.length > 0 && chartType == DashboardsChartType.Funnel) {
                setupFunnelChartConversionLabel(
                    chartView,
                    isFromDashboard,
                    reportData.chartData.conversionBarInfo,
                    themeContext
                )
            }
        }
        // Whatever notes the chart now holds, including conversion-bar notes set earlier in the
        // loop, are stored with the data.
        chartUserData.notes = chartView.notes
        data.userData = chartUserData

        chartUserData.zdChartType = chartType
        chartView.dataLabelRenderingMode = SingleChart.DataLabelRenderingMode.ALIGN

        return data
    }



    /**
     * Styles one dataset of a non-widget chart according to its type. Forecast sets are first
     * recoloured by updateForecastColors, and the line and area branch then replaces their dataset
     * option. Types without a branch keep their current options.
     */
    fun setDataSetOptions(
        set: DataSet, chartType: DashboardsChartType, isPreview: Boolean = false,
        isMarkerEnabled: Boolean, isRotated: Boolean,
        seriesStyleProperty: SeriesStyleProperty?,
        themeContext: LegacyChartThemeContext
    ) {
        if (set.isForecast) updateForecastColors(
            set,
            chartType,
            isPreview,
            isMarkerEnabled,
            isRotated,
            seriesStyleProperty
        )

        // Marker fills use the cell background of the current theme; without an app instance they
        // fall back to the series colour.
        val context = AppDelegate.instance
        val backgroundColor = if (context != null)
            if (themeContext.isNightMode) ContextCompat.getColor(
                context, com.zoho.zadashboards.R.color.BlackThemeCellBackgroundColor
            ) else ContextCompat.getColor(
                context, com.zoho.zadashboards.R.color.AppThemeCellBackgroundColor
            ) else null



        when (chartType) {
            // Web lines: a 1 dp line, an area fill alpha of 77 (about 30 percent) drawn only for
            // WebFill, and 3 dp circle markers with a transparent fill and a 2 dp stroke in the
            // series colour.
            DashboardsChartType.Web, DashboardsChartType.WebFill -> {
                val mLineDataSetOption = AreaRadarDataSetOption()
                mLineDataSetOption.lineWidth = (1.0f * Resources.getSystem().displayMetrics.density).toInt()
                mLineDataSetOption.mode = LineDatasetOption.Mode.LINEAR
                mLineDataSetOption.shapeProperties.fillColor =
                    backgroundColor ?: (set.color as Int)
                mLineDataSetOption.areaFillAlpha = 77
                mLineDataSetOption.shapeProperties.fillAlpha = 0
                mLineDataSetOption.shapeProperties.strokeAlpha = 255
                mLineDataSetOption.shapeProperties.strokeColor = set.color
                mLineDataSetOption.shapeProperties.type = MarkerShape.MarkerType.CIRCLE
                mLineDataSetOption.shapeProperties.size.width =
                    3.0f * Resources.getSystem().displayMetrics.density
                mLineDataSetOption.shapeProperties.strokeWidth =
                    (2.0f * Resources.getSystem().displayMetrics.density).toInt()
                mLineDataSetOption.drawFilled = chartType == DashboardsChartType.WebFill
                set.dataSetOption = mLineDataSetOption
            }

            DashboardsChartType.PackedBubble -> {
                val mLineDataSetOption = PackedBubbleDataSetOption()
                mLineDataSetOption.shapeProperties.type = MarkerShape.MarkerType.CIRCLE
                // Palette colours fill opaquely; other colours fill at alpha 51, which is 20
                // percent of 255.
                mLineDataSetOption.shapeProperties.fillAlpha =
                    if (set.dataSetInfo?.isPaletteColor == true) 255 else 51
                mLineDataSetOption.shapeProperties.fillColor = set.color
                mLineDataSetOption.shapeProperties.strokeAlpha = 255
                mLineDataSetOption.shapeProperties.strokeColor = set.color
                mLineDataSetOption.shapeProperties.strokeWidth =
                    (1.0f * Resources.getSystem().displayMetrics.density).toInt()
                set.dataSetOption = mLineDataSetOption
            }


            DashboardsChartType.Pie -> {
                set.drawIcons = false
                set.drawValues = false
            }


            // Funnel values are drawn in white at size 4, with the regular typeface when an app
            // instance exists.
            DashboardsChartType.Funnel -> {
                set.setValueTextColor(Color.WHITE)
                AppDelegate.instance?.let { set.valueTypeface = ZDAppSetup.getRegularStyle(it) }
                set.valueTextSize = 4f
                set.drawValues = true
            }


            // Line and area types share one option: a plain line option for lines and an area
            // option for areas, both starting 1 dp wide.
            DashboardsChartType.Line, DashboardsChartType.SmoothLine, DashboardsChartType.StepLine,
            DashboardsChartType.Area, DashboardsChartType.SmoothArea, DashboardsChartType.SArea,
            DashboardsChartType.SSmoothArea -> {
                val mLineDataSetOption: LineDatasetOption =
                    if (chartType.isLine())
                        LineDatasetOption()
                    else
                        AreaRadarDataSetOption()

                mLineDataSetOption.lineWidth = DisplayUtils.dpToPx(1.0f).toInt()

                // Smooth types use monotone curves, the step line uses steps, and the rest use
                // straight segments.
                if (chartType == DashboardsChartType.SmoothArea || chartType == DashboardsChartType.SSmoothArea || chartType==DashboardsChartType.SmoothLine)
                    mLineDataSetOption.mode = LineDatasetOption.Mode.MONOTONE
                else if (chartType == DashboardsChartType.StepLine)
                    mLineDataSetOption.mode = LineDatasetOption.Mode.STEPPED
                else
                    mLineDataSetOption.mode = LineDatasetOption.Mode.LINEAR


                set.dataSetInfo?.also { it ->
                    when (set.infoType) {
                        ZDDataSetInfo.Type.Actual, ZDDataSetInfo.Type.Forecast -> {
                            // Forecast lines take the border colour, the theme's dash style and
                            // the converted stroke width.
                            if (set.infoType == ZDDataSetInfo.Type.Forecast) {
                                set.setColors(
                                    java.util.Collections.singletonList(
                                        ZDDataColor.getColor(
                                            it.datasetColorInfo, ZDDataColor.ForecastBorderOrTrendLine
                                        )
                                    )
                                )
                                DisplayUtils.dpToPx(2.0f)
                                DisplayUtils.dpToPx(2.0f)
                                if (EnumNameMatcher.fromName(
                                        seriesStyleProperty?.plotOptions?.dashStyle
                                    ).isDashed()
                                ) {
                                    mLineDataSetOption.pathEffect = ZDDashPathEffect.defaultDashPathEffect
                                }

                                seriesStyleProperty?.plotOptions?.let { plotOptions ->
                                    mLineDataSetOption.lineWidth = DisplayUtils
                                        .dpToPx(plotOptions.strokeWidth.convertZAStrokeWidthToZDStrokeWidth())
                                        .roundToInt()
                                }
                            }

                            // Markers follow the plot's marker flag.
                            mLineDataSetOption.drawShapeEnabled = isMarkerEnabled

                            // With a known background, the marker is filled opaque in that colour
                            // inside a stroke in the series colour; without one, the fill is the
                            // series colour at alpha 0, leaving only the stroke.
                            mLineDataSetOption.shapeProperties.fillColor =
                                backgroundColor ?: (set.color as Int)
                            mLineDataSetOption.shapeProperties.fillAlpha = if (backgroundColor != null) 255 else 0
                            // The area fill alpha is 76 for data sets (0.3 of 255) and 12 for
                            // other sets (0.05 of 255).
                            if (chartType.isArea() && mLineDataSetOption is AreaRadarDataSetOption)
                                mLineDataSetOption.areaFillAlpha =
                                    (255.0f * (if (set.isData) 0.3f else 0.05f)).toInt()
                            mLineDataSetOption.shapeProperties.strokeAlpha = 255
                            mLineDataSetOption.shapeProperties.strokeColor = set.color
                            // Forecast points use ZDForecastMarkerRenderer, which receives the
                            // night-mode flag; other points are plain circles. Markers are 3 dp
                            // with a 2 dp stroke, and only data sets highlight.
                            if (!set.isForecast) {
                                mLineDataSetOption.shapeProperties.type = MarkerShape.MarkerType.CIRCLE

                            } else {
                                mLineDataSetOption.shapeProperties.type = MarkerShape.MarkerType.CUSTOM
                                mLineDataSetOption.shapeProperties.customMarkerRenderer =
                                    ZDForecastMarkerRenderer(themeContext.isNightMode)
                            }
                            mLineDataSetOption.shapeProperties.size.width = DisplayUtils.dpToPx(3.0f)
                            mLineDataSetOption.shapeProperties.strokeWidth = DisplayUtils.dpToPx(2.0f).toInt()
                            set.highlightEnabled = set.isData

                        }

                        // Trend lines and bands take the border colour and the theme's dash and
                        // width, and have no markers and no highlight. They are always monotone,
                        // whatever mode was picked above.
                        ZDDataSetInfo.Type.TrendLine, ZDDataSetInfo.Type.TrendLineUpperConfidence,
                        ZDDataSetInfo.Type.TrendLineLowerConfidence -> {

                            set.setColors(
                                java.util.Collections.singletonList(
                                    ZDDataColor.getColor(
                                        it.datasetColorInfo, ZDDataColor.ForecastBorderOrTrendLine
                                    )
                                )
                            )
                            if (EnumNameMatcher.fromName(
                                    seriesStyleProperty?.plotOptions?.dashStyle
                                ).isDashed()
                            ) {
                                mLineDataSetOption.pathEffect = ZDDashPathEffect.defaultDashPathEffect
                            }

                            seriesStyleProperty?.plotOptions?.let { plotOptions ->
                                mLineDataSetOption.lineWidth = DisplayUtils
                                    .dpToPx(plotOptions.strokeWidth.convertZAStrokeWidthToZDStrokeWidth())
                                    .roundToInt()
                            }
                            mLineDataSetOption.drawShapeEnabled = false
                            set.highlightEnabled = false
                            mLineDataSetOption.mode = LineDatasetOption.Mode.MONOTONE
                        }

                        else -> {}
                    }
                }

                // Area types always draw their fill.
                if (chartType.isArea() && mLineDataSetOption is AreaRadarDataSetOption)
                    mLineDataSetOption.drawFilled = true

                set.dataSetOption = mLineDataSetOption
            }


            // Scatter points are hollow circles in the series colour, 7 dp wide (5 dp in previews)
            // with a 2 dp stroke.
            DashboardsChartType.Scatter -> {

                val mScatterDataSetOption = ScatterDataSetOption()
                mScatterDataSetOption.shapeProperties.fillColor =
                    backgroundColor ?: (set.color as Int)
                mScatterDataSetOption.shapeProperties.fillAlpha = 0
                mScatterDataSetOption.shapeProperties.strokeAlpha = 255
                mScatterDataSetOption.shapeProperties.strokeColor = set.color
                mScatterDataSetOption.shapeProperties.type = MarkerShape.MarkerType.CIRCLE
                mScatterDataSetOption.shapeProperties.size.width =
                    (if (isPreview) 5.0f else 7.0f) * Resources.getSystem().displayMetrics.density
                mScatterDataSetOption.shapeProperties.strokeWidth =
                    (2.0f * Resources.getSystem().displayMetrics.density).toInt()
                set.dataSetOption = mScatterDataSetOption
                set.highlightEnabled = set.isData
            }



            // Bubbles are circles with a 20 percent fill and a 1 dp stroke in the series colour.
            DashboardsChartType.Bubble -> {
                val mBubbleDataSetOption = BubbleDataSetOption()
                mBubbleDataSetOption.shapeProperties.type = MarkerShape.MarkerType.CIRCLE
                mBubbleDataSetOption.shapeProperties.fillAlpha = 51
                mBubbleDataSetOption.shapeProperties.fillColor = set.color
                mBubbleDataSetOption.shapeProperties.strokeAlpha = 255
                mBubbleDataSetOption.shapeProperties.strokeColor = set.color
                mBubbleDataSetOption.shapeProperties.strokeWidth =
                    (1.0f * Resources.getSystem().displayMetrics.density).toInt()
                set.dataSetOption = mBubbleDataSetOption
            }


            // Bubble pie draws its values with no offset.
            DashboardsChartType.BubblePie -> {
                set.drawIcons = false
                set.drawValues = true
                set.isVisible = true
                set.valueOffset = MPPointF(0.0f, 0.0f)
            }


            else -> {}
        }
    }

    /**
     * Styles a dial or bullet dataset from the widget model; nothing happens when there is no
     * model or for other types. The label colour falls back from the model's label colour to
     * defaultDataLabelColor and then to the theme text colour.
     */
    fun setDatasetOptionForWidget(
        set: DataSet, chartType: DashboardsChartType,
        isPreview: Boolean = false, widgetData: WidgetData,
        defaultDataLabelColor: Int? = null,
        themeContext: LegacyChartThemeContext = LegacyChartThemeContext.from(AppProperties.isNightMode())
    ) {
        val zdWidgetItemDataModel = widgetData.zdWidgetItemDataModel ?: return
        val labelColor = zdWidgetItemDataModel.labelColor

        when (chartType) {
            DashboardsChartType.Dial, DashboardsChartType.FullDial -> {
                set.valueTypeface = ZDAppSetup.getRegularStyle(AppDelegate.instance)
                set.valueTextColor =  labelColor?.toArgb() ?: defaultDataLabelColor ?: themeContext.textColor
                // Dial values are 20 in full views and 15 in previews; the arc takes the model's
                // bar colour.
                set.valueTextSize = if (isPreview) 15.0F else 20.0F
                set.color = zdWidgetItemDataModel.barColor.toArgb()
                set.drawValues = true
            }


            // Bullet: a line-shaped target marker 120 wide (90 in previews) styled from the model,
            // plus level-marker colours matched to the entry's ranges.
            DashboardsChartType.Bullet -> {
                val mBarDataSetOption = BarDataSetOption()
                val markerProperties = mBarDataSetOption.targetMarkerProperties

                markerProperties.size.width = if (isPreview) 90.0F else 120.0F
                markerProperties.type = MarkerShape.MarkerType.LINE

                updateTargetLabelRenderOption(zdWidgetItemDataModel, markerProperties)

                val colors = zdWidgetItemDataModel.getRangeColorArray(false)
                set.getEntryForIndex(0)?.let { entry ->

                    (entry.objectData.getOrNull(0) as? java.util.ArrayList<*>)?.let { entryColors ->
                        // Skip the leading range colors so that only as many remain as the entry has levels
                        var colorsToUse = colors
                        // Example: five range colours and three ranges give a diff of 2, so the
                        // last three colours are used. When the entry has more ranges than colours
                        // the diff is negative and all colours stay, and an empty range list gives
                        // no colours.
                        val diff = colors.size - entryColors.size
                        if(diff != -1 && diff >= 0 && diff < colors.size) {
                            colorsToUse = colors.drop(diff).toIntArray()
                        }
                        mBarDataSetOption.levelMarkerColors = if (entryColors.isEmpty()) intArrayOf() else colorsToUse
                    } ?: run {
                        // When objectData[0] is not a list, or there is no entry, all colours are
                        // used.
                        mBarDataSetOption.levelMarkerColors = colors
                    }
                } ?: run {
                    mBarDataSetOption.levelMarkerColors = colors
                }

                set.valueTextColor =  labelColor?.toArgb() ?: defaultDataLabelColor ?: themeContext.textColor
                set.dataSetOption = mBarDataSetOption
                // Bullet values are drawn at size 10.
                set.valueTextSize = 10f
                set.drawValues = true
            }

            else -> {}
        }
    }

    // Helper functions for report charts: data labels, axis titles that follow the scale type,
    // axis ranges, tick intervals and value formatters.
    /**
     * Toggles the visibility of data labels on the chart.
     *
     * @receiver The chart view.
     * @param chartType The type of the chart.
     * @param isLabelEnabled Whether the data labels should be enabled.
     * @param isPreview Whether the chart is in preview mode.
     * @param widgetData The widget data.
     * @param themeContext The legacy theme context.
     */
    fun ZChart.toggleDataLabel(chartType: DashboardsChartType, isLabelEnabled: Boolean, isPreview: Boolean, widgetData: WidgetData, themeContext:LegacyChartThemeContext) {
        // Does nothing when the chart's user data has no theme properties.
        val theme = chartUserData?.chartThemeAndProperties ?: return
        val innerLabelStyle = theme.innerLabels
        data?.getDataSets()?.let { list ->
            if (chartType.isWidget()) {
                // Widgets are recoloured through updateWidgetCustomColor instead of toggling
                // labels set by set.
                updateWidgetCustomColor(this, chartType, isPreview, widgetData, themeContext)
            } else {
                list.forEach { cS ->
                    if (cS.infoType == ZDDataSetInfo.Type.ThresholdPerCell) {
                        // Threshold-per-cell sets are always left without labels here.
                        cS.setDrawValues(false)
                    } else {
                        cS.setDrawValues(isLabelEnabled)
                        if (isLabelEnabled) {
                            // The dataset's plot-option name is the key into the theme's inner
                            // label styles.
                            val chartName = cS.zdChartType?.getPlotOption() ?: ""

                            // Pie charts fall back to the bubble pie label style
                            val options: DataLabelOptions? = (innerLabelStyle[chartName] as DataLabelOptions?) ?: if (cS.zdChartType == DashboardsChartType.Pie
                            ) innerLabelStyle[DashboardsChartType.BubblePie.getPlotOption()] as DataLabelOptions? else null
                            // The typeface, size and colour are set only when a typeface loads.
                            // The size is 12 (6 in previews), and the colour falls back to the
                            // theme label colour when fontColor is missing or does not parse.
                            context?.let { context ->
                                TypefaceLoader.load(
                                    context,
                                    options?.fontFamily,
                                    options?.fontWeight ?: ""
                                )?.let {
                                    cS.setValueTypeface(it)
                                    cS.valueTextSize = if(isPreview) 6f else 12f
                                    cS.valueTextColor =
                                        (options?.fontColor ?: "").hexToAndroidColor(
                                            theme.labelColor.toArgb(),
                                        )
                                }
                            }
                        }
                    }
                }
            }
            // Marks the plot as changed and redraws.
            plotAffected()
            invalidate()
        }
    }

    /**
     * Switches the scale type of the y axis with the given index and updates its title suffix,
     * its range and its tick interval.
     * @param axisIndex The index of the axis.
     * @param scaleType The new scale type.
     */

    fun ZChart.updateAxisCustomAxis(axisIndex:Int, scaleType: AxisBase.ScaleType) {
        // The bounds check compares against the list size, while the axis is found by its
        // axisIndex. When no axis matches, the axis work is skipped but the chart is still
        // refreshed.
        if(axisIndex>=0&&axisIndex<yAxisList.size){
            val axis = (this.yAxisList.firstOrNull { it.axisIndex == axisIndex })?.apply {
                val axisTitle = this.axisTitle
                // Strips the suffix for the current scale before adding one for the new scale.
                // Example: "Sales (Linear)" switched to log becomes "Sales (Log)", using the
                // localised names from getAxisScaleText.
                val unwantedText = " (${getAxisScaleText(context, this.scaleType)})"
                val originalTitle = if (axisTitle.containsText(unwantedText, false)) {
                    axisTitle.removeText(unwantedText)
                } else axisTitle
                this.scaleType = scaleType
                axisTitleSize
                val updatedTitle = " (${getAxisScaleText(context, scaleType)})"
                this.axisTitle = originalTitle+updatedTitle
            }
            axis?.let {
                val type = chartUserData?.zdChartType
                // Butterfly charts keep their symmetric range at 1.2 times the larger magnitude,
                // as in axesSetup.
                if(type== DashboardsChartType.Butterfly){
                    val d = 1.2 * max(kotlin.math.abs(data?.yMin?:0.0), data?.yMax?:0.0 )
                    axis.customAxisMaximum = d
                    axis.customAxisMinimum = -d
                } else if(axis.isAxisMaxCustom || axis.isAxisMinCustom){
                    val axisRange = chartUserData?.chartThemeAndProperties?.yAxes?.get(axis.axisIndex)
                    axisRange?.let {
                        it.axisMinimum?.let {
                            axis.customAxisMinimum = it.toDouble()
                        }
                        it.axisMaximum?.let {
                            axis.customAxisMaximum = it.toDouble()
                        }
                    }
                }
                // The interval is recomputed because log scales store it as log10 of the
                // configured value.
                chartUserData?.chartThemeAndProperties?.yAxes?.let { itemAtOrNull(axisIndex, it) }?.let {
                    updateTickIntervalBasedOnAxisScale(it, axis)
                }
            }
            // Recalculates the chart with the new scale and redraws it.
            notifyDataSetChanged(false)
            plotAffected()
            invalidate()
        }

    }

    /**
     * Updates the value formatters of the x axis and the y axes.
     * @param reportData The report data containing the value formatter.
     */
    fun ZChart?.updateAxisFormatter(reportData: ReportDataModal){
        // Does nothing on a null chart. Each y axis takes the first series' formatter from the
        // axis data at its axisIndex.
        this?.let { chart ->
             reportData.chartData.xAxis?.formatter?.let {
                 chart.xAxis.valueFormatter = AxisValueFormatter(it)
             }
            chart.yAxisList.forEach { yAxis ->
                itemAtOrNull<AxisData>(yAxis.axisIndex, reportData.chartData.axisDataList)?.let { axisData ->
                    val dataFormatter = axisData.series.firstItemOrNull<Series>()?.dataFormatter
                    if (dataFormatter != null) {
                        // This sets isPercent on the series' own formatter object, not on a copy.
                        dataFormatter.isPercent = reportData.chartType.isPercentBar()
                        val isButterfly = (reportData.chartType == DashboardsChartType.Butterfly)
                        yAxis.valueFormatter = AxisValueFormatter(dataFormatter, shouldShowNegativeASPositive = isButterfly)
                    } else if(reportData.chartType.isBullet()){
                        yAxis.valueFormatter = AxisValueFormatter(
                            ValuesFormatter().apply {
                                dataType = DataType.Numeric
                                axisFormat.unitsFormat = "KMB"
                            }
                        )
                    }
                }
            }
        }
    }



    // Styles the plot options of every chart type present in the chart view.
    fun updatePlotOptions(
        chartView: ZChart,
        chartType: DashboardsChartType,
        comboTypes: List<DashboardsChartType> = listOf(DashboardsChartType.Line),
        isPreview: Boolean = false,
        ratio: Int? = null,
        reportData: ReportDataModal? = null,
        themeContext: LegacyChartThemeContext
    ) {

        // Only the plot options the chart view already holds are styled.
        val plotOptionType = chartView.plotOptions.keys

        for (type in plotOptionType) {

            when (type) {
                // Pie and donut charts run clockwise from 270 degrees with no entry labels, and
                // donuts have a hole at 40 percent. Half donuts and semi pies span 180 degrees
                // starting at 180.
                ZChart.ChartType.PIE, ZChart.ChartType.DONUT -> {
                    val piePlotOption = chartView.plotOptions[type]

                    (piePlotOption as? PiePlotOptions)?.apply {
                        isClockWiseDirection = true
                        isOuterRingEnabled = false
                        isInnerRingEnabled = false
                        isCenterCircleEnabled = (chartType == DashboardsChartType.Donut
                                || chartType == DashboardsChartType.HalfDonut)
                        mDrawHole =
                            (chartType == DashboardsChartType.Donut || chartType == DashboardsChartType.HalfDonut)
                        mHoleRadiusPercent = .4f
                        mRotationAngle = 270f
                        drawEntryLabel = false
                        if (chartType == DashboardsChartType.HalfDonut || chartType == DashboardsChartType.SemiPie) {
                            mMaxAngle = 180f
                            mRotationAngle = 180f
                        }
                        centerCircleColor = Color.TRANSPARENT
                        if (chartType == DashboardsChartType.Donut || chartType == DashboardsChartType.HalfDonut) {
                            // Donuts with showTotalLabel draw the total in the centre at 20 dp (10
                            // in previews), fitted within 40 percent inside the inner circle.
                            reportData?.chartData?.ringProperties?.takeIf{it.showTotalLabel}?.let {ringChartTotelProperties->
                                isDrawCenterText = true
                                centerText = SpannableString(ringChartTotelProperties.finalTotalViewText)
                                centerTextFont = ZDAppSetup.getRegularStyle(chartView.context)
                                centerTextColor = themeContext.textColor
                                centerTextSizeInDp = if (isPreview) 10 else 20
                                centerSpanTextBoundPercent = .4f
                                fitCTInInnerCircle = true
                            }

                        }
                    }
                }

                ZChart.ChartType.BAR -> {
                    val barPlotOptions = chartView.plotOptions[type]
                    (barPlotOptions as? BarPlotOptions)?.apply {

                        // Bullets use a fixed bar width of 80 (60 in previews) with no spacing,
                        // and level markers twice that width. They read level markers from
                        // objectData index 0 and the target from index 1, the layout built by
                        // prepareBulletChartData.
                        if (chartType.isBullet()) {
                            barMaxWidPx = if (isPreview) 60f else 80f
                            barMinWidPx = if (isPreview) 60f else 80f
                            barSpacePx = 0f

                            levelMarkerWidthPixel =
                                if (isPreview) 120f else 160f
                            levelMarkerDataIndex = 0
                            targetMarkerDataIndex = 1
                            isRestrictViewPortToLevelMarkerWidth = true
                        } else {

                            // Other bars are 18 to 100 dp wide (8 to 50 in previews) with 8 dp
                            // spacing (3 in previews). Histogram bars nearly touch at 1 dp, and
                            // grouped charts use 1 dp bar spacing with 8 dp between groups.
                            barMaxWidPx = DisplayUtils.dpToPx(if (isPreview) 50F else 100F)
                            barMinWidPx = DisplayUtils.dpToPx(if (isPreview) 8.0F else 18.0F)
                            barSpacePx = DisplayUtils.dpToPx(if (isPreview) 3F else 8F)

                            if (chartType == DashboardsChartType.Histogram) {
                                barSpacePx = DisplayUtils.dpToPx(if (isPreview) 0.5F else 1F)
                            }
                            if (chartType == DashboardsChartType.Combo && isPreview) {
                                barSpacePx = DisplayUtils.dpToPx(8F)
                            }
                            when {
                                chartType == DashboardsChartType.Grouped || chartType == DashboardsChartType.HGrouped
                                        || comboTypes.contains(DashboardsChartType.Grouped) || comboTypes.contains(
                                    DashboardsChartType.HGrouped
                                ) -> {
                                    barSpacePx = DisplayUtils.dpToPx(if (isPreview) 0.5F else 1F)
                                    groupSpacePx = DisplayUtils.dpToPx(if (isPreview) 1.5f else 8F)
                                }
                            }
                            isPercentStack = chartType.isPercentBar()

                            // Stacked bars place labels in the centre; other bars place them at
                            // the top.
                            labelPosition =
                                if (chartType.isStacked()) BarPlotOptions.LabelPosition.CENTER else BarPlotOptions.LabelPosition.TOP

                            segmentSpacePx = if (isPreview) 1F else 2f
                            isDrawValueAboveBar = false

                            // A stack-sum formatter turns on stack-sum labels. Their typeface,
                            // size and colour come from the theme's bar data-label style and are
                            // set only when that typeface loads.
                            if (reportData != null && reportData?.chartData != null && reportData.chartData?.stackSumFormatter != null) {
                                stackSumValueFormatter =
                                    AxisValueFormatter(reportData.chartData?.stackSumFormatter!!, true)
                                showStackSumValue = reportData.chartData?.showStackSum!!
                                chartView.chartUserData?.chartThemeAndProperties?.apply {
                                    (innerLabels[DashboardsChartType.Bar.getPlotOption()] as? DataLabel)?.let { dataLabel ->
                                        chartView.context?.let { context ->
                                            TypefaceLoader.load(
                                                context,
                                                dataLabel.fontFamily,
                                                dataLabel.fontWeight.orEmpty()
                                            )?.let { typeface ->
                                                stackSumValueTypeFace = typeface
                                                stackSumValueTextSizeInPx = if (isPreview) DisplayUtils.dpToPx(6f).toInt() else DisplayUtils.dpToPx(12f).toInt()
                                                stackSumValueTextColor = dataLabel.fontColor.hexToAndroidColor(labelColor.toArgb())
                                            }

                                        }
                                    }
                                }
                            }

                            // Stacking applies to stacked chart types and to combos with stacked
                            // sub types.
                            isStack =
                                (chartType.isStacked() || comboTypes.contains(DashboardsChartType.Stacked) || comboTypes.contains(
                                    DashboardsChartType.HStacked
                                ))

                            // Conversion bars leave 51 dp between bars and draw their values above
                            // them.
                            if (chartType == DashboardsChartType.ConversionBar) {
                                barSpacePx = DisplayUtils.dpToPx(51F)
                                isDrawValueAboveBar = true
                            }
                        }

                    }
                }

                ZChart.ChartType.LINE -> {
                    val plotOptions = chartView.plotOptions[type]

                    (plotOptions as? LinePlotOption)?.apply {
                        // Lines are never stacked once report data is given.
                        reportData?.chartData?.let {
                            isStack = false
                        }
                    }
                }

                ZChart.ChartType.AREA -> {
                    val areaPlotOption = chartView.plotOptions[type]

                    (areaPlotOption as? AreaPlotOption)?.apply {
                        // Areas stack for stacked line-family types, or for combos with an SArea
                        // sub type.
                        reportData?.chartData?.let {
                            isStack =
                                ((chartType.isLineFamily() && chartType.isStacked()) || comboTypes.contains(
                                    DashboardsChartType.SArea
                                ))
                        }
                    }
                }

                ZChart.ChartType.HEAT_MAP -> {
                    val hasSizeData = reportData?.chartData?.hasSizeData ?: false
                    (chartView.plotOptions[type] as? HeatMapPlotOption)?.apply {

                        // The colour is read from objectData index 2 and the size from index 0,
                        // matching prepareChartData; the size is used only when the report has
                        // size data.
                        colourIndex = 2
                        if (hasSizeData) {
                            sizeIndex = 0
                        }
                        maxWidthZoomRestrictionPixel = Resources.getSystem().displayMetrics.density * 100
                        fBarSize = 1f
                    }
                }

                ZChart.ChartType.COMBO ->{
                    chartView.plotOptions[type]
                }

                ZChart.ChartType.DIAL -> {
                    val dialPlotOption = chartView.plotOptions[ZChart.ChartType.DIAL]
                    (dialPlotOption as? DialPlotOption ?: return).apply {
                        val isClockWise = true

                        //Code for handling targets, target will always be the last
                        val prevColors = WidgetColorUtils.bulletColor()
                        // objectData[0] of the first entry holds the range list, and the bullet
                        // colours are trimmed to its trailing colours. Example: six colours and
                        // four ranges give 2, so colours 2 through 5 are used.
                        val firstSetLevelMarkers =
                            (chartView.data?.dataSets?.firstOrNull() as? DataSet)?.getEntryForIndex(
                                0
                            )?.objectData?.getOrNull(
                                0
                            )
                        if (firstSetLevelMarkers is ArrayList<*>) {
                            val requiredColorSize = prevColors.size - firstSetLevelMarkers.size
                            levelMarkerColors = if (requiredColorSize < 0 || requiredColorSize >= prevColors.size) prevColors else prevColors.toList().subList(requiredColorSize, prevColors.size).toIntArray()

                        } else
                            levelMarkerColors = prevColors
                        isClockWiseDirection = isClockWise
                        levelMarkerDataIndex = 0
                        (chartView.data.dataSets.firstOrNull() as? DataSet)?.let {
                            it.getEntryForIndex(0)?.apply {
                                // An entry with two items has a target, so the target marker is
                                // read from index 1; otherwise the target is turned off.
                                if (objectData.size == 2) {
                                    targetMarkerDataIndex = 1
                                    isTargetValueEnabled = true
                                } else {
                                    targetMarkerDataIndex = -1
                                    isTargetValueEnabled = false
                                }
                            }
                        }
                        // Half dials sweep 180 degrees from 180 and show a needle. Full dials
                        // sweep 360 degrees from 270, with a 70 percent inner radius and the
                        // formatted value as centre text.
                        if (chartType == DashboardsChartType.Dial) {
                            mRotationAngle = 180f
                            mMaxAngle = 180f
                            isNeedleEnabled = true
                        } else {
                            isNeedleEnabled = false
                            mRotationAngle = 270f
                            mMaxAngle = 360f
                            innerRadiusPercent = .7f
                            val valueFormatter =
                                (chartView.data.dataSets.firstOrNull() as? DataSet)?.valueFormatter
                            // The formatter is called with no value and no entry; the centre text
                            // is whatever it returns, or empty.
                            val text = valueFormatter?.getFormattedValue(null, null) ?: ""
                            centerText = SpannableString(text)
                            // The centre text colour is the primary colour, then the secondary
                            // colour, then the theme text colour.
                            centerTextColor =
                                reportData?.widgetData?.zdWidgetItemDataModel?.let { zdWidgetItemDataModel ->
                                    zdWidgetItemDataModel.primaryColor?.toArgb()
                                        ?: zdWidgetItemDataModel.secondaryColor?.toArgb()
                                }
                                    ?: themeContext.textColor
                            centerTextSizeInDp = 16
                            fitCTInInnerCircle = true
                            mDrawCenterText = true
                            minCenterTextSizeInDp = 1
                        }
                        dialInnerPaddingPercent = -0.35f
                        dialOuterPaddingPercent = -0.35f

                        //Marker Properties
                        needleLengthPercent = 1f
                        // The needle fill comes from the model's needle colour, or the theme text
                        // colour.
                        needleShapeProperty.apply {
                            fillColor =
                                reportData?.widgetData?.zdWidgetItemDataModel?.needleColor?.toArgb()
                                    ?: themeContext.textColor
                            setFillAlpha(255)
                        }
                        needleShapeProperty.setCustomMarkerRenderer(CustomDialNeedle())
                        val targetShapeProperty = this.targetShapeProperty
                        // The target-line renderer receives the current inner radius percent,
                        // which is 0.7 for full dials.
                        targetShapeProperty.setCustomMarkerRenderer(ZDDialTargetLineRenderer(chartView,innerRadiusPercent));
                        targetShapeProperty.size.width = 0f
                        targetShapeProperty.strokeWidth = 5
                        targetShapeProperty.setFillAlpha(255)
                    }
                }

                ZChart.ChartType.SCATTER -> {
                    val scatterPlotOption = chartView.plotOptions[type]
                    (scatterPlotOption as? ScatterPlotOption)?.apply {
                        // Scatter zoom is restricted to 50 dp.
                        maxWidthZoomRestrictionPixel = Resources.getSystem().displayMetrics.density * 50f
                    }
                }

                // Bubble sizes run from 26 to 100 dp (13 to 50 in previews), and the size is read
                // from objectData index 0.
                ZChart.ChartType.BUBBLE -> {
                    (chartView.plotOptions[type] as? BubblePlotOptions)?.apply {
                        minimumShapeSizeInPixel =
                            if (isPreview) 13f * Resources.getSystem().displayMetrics.density else 26f * Resources.getSystem().displayMetrics.density
                        maximumShapeSizeInPixel =
                            if (isPreview) 50f * Resources.getSystem().displayMetrics.density else 100f * Resources.getSystem().displayMetrics.density
                        maxWidthZoomRestrictionPixel =
                            if (isPreview) 100f * Resources.getSystem().displayMetrics.density else 200f * Resources.getSystem().displayMetrics.density
                        sizeIndex = 0
                    }
                }

                ZChart.ChartType.BUBBLE_PIE-> {
                    (chartView.plotOptions[type] as? BubblePiePlotOption)?.apply {
                        minimumShapeSizeInPixel =
                            if (isPreview) 13f * Resources.getSystem().displayMetrics.density else 26f * Resources.getSystem().displayMetrics.density
                        maximumShapeSizeInPixel =
                            if (isPreview) 50f * Resources.getSystem().displayMetrics.density else 100f * Resources.getSystem().displayMetrics.density
                        maxWidthZoomRestrictionPixel =
                            if (isPreview) 100f * Resources.getSystem().displayMetrics.density else 200f * Resources.getSystem().displayMetrics.density
                        sizeIndex = 0
                        showLongDataLabels = false
                        // Pie values are read from objectData index 1.
                        pieValIndex = 1
                        mRotationAngle = 270
                    }
                }

                ZChart.ChartType.FUNNEL -> {
                    ((chartView.plotOptions[type]) as? FunnelPlotOption)?.apply {
                        // The funnel type follows the report data; any other value, null included,
                        // means Height.
                        when (reportData?.chartData?.funnelChartWeightType) {
                            FunnelPlotOption.FunnelType.Width -> funnelType = FunnelPlotOption.FunnelType.Width
                            FunnelPlotOption.FunnelType.None -> funnelType = FunnelPlotOption.FunnelType.None
                            else -> funnelType = FunnelPlotOption.FunnelType.Height
                        }
                        autoInterSliceSpacing = true
                        if(isPreview) {
                            outerPadding = Resources.getSystem().displayMetrics.density * 10f
                            stemWidth = Resources.getSystem().displayMetrics.density * 50f
                            stemHeight = Resources.getSystem().displayMetrics.density * 30f
                            // The preview slice height scales with ratio: 30 dp at the default of
                            // 12; for example, ratio 6 gives 15 dp.
                            maxSliceHeight = Resources.getSystem().displayMetrics.density * ((ratio?:12).toFloat() * 30f /12f)
                        } else {
                            outerPadding = Resources.getSystem().displayMetrics.density * 15f
                            stemWidth = Resources.getSystem().displayMetrics.density * 50f
                            stemHeight = Resources.getSystem().displayMetrics.density * 80f
                            maxSliceHeight = Resources.getSystem().displayMetrics.density * 80f
                        }
                    }
                }

                ZChart.ChartType.PACKED_BUBBLE -> {
                    (chartView.plotOptions[type] as? PackedBubblePlotOption)?.apply {
                        packMode = PackedBubblePlotOption.PackMode.FLAT
                    }
                }

                ZChart.ChartType.RADAR -> {

                    (chartView.plotOptions[type] as? RadarPlotOptions)?.apply {
                        isStack = false
                        // 630 degrees is 270 plus a full turn.
                        mRotationAngle = 630f
                    }
                }

                ZChart.ChartType.WORD_CLOUD -> {
                    (chartView.plotOptions[type] as? WordCloudPlotOption)?.apply {
                        // Word sizes range from 2 to 40 percent, and the rotation comes from the
                        // report data.
                        maxSizePercentage = 40
                        minSizePercentage = 2
                        rotation = reportData?.chartData?.rotation_angle
                    }
                }

                else -> {
                }
            }
        }
    }



    /**
     * Styles a target marker line from the widget model: the colour for both fill and stroke, a 5
     * px stroke, and a dash pattern from the border style. Used for bullet targets and dial
     * targets.
     */
    fun updateTargetLabelRenderOption(
        zdWidgetItemDataModel: BulletWidgetStyle,
        targetLabelShapeProperties: MarkerProperties,
    ) {
        val color = zdWidgetItemDataModel.targetMarkerColor
        val lineDashIntervals =
            when (zdWidgetItemDataModel.borderStyle) {
                // None and Solid both give zero intervals. Dotted uses 2 dp dashes with 5 dp gaps,
                // for example 6 and 15 px at density 3.
                BorderStyle2.None -> floatArrayOf(0f, 0f)

                BorderStyle2.Solid -> floatArrayOf(0f, 0f)

                BorderStyle2.Dashed -> ZDDashPathEffect.defaultDashPathEffect.intervals

                BorderStyle2.Dotted -> {
                    val density = Resources.getSystem().displayMetrics.density
                    floatArrayOf(
                        density * 2f,
                        density * 5f,
                    )
                }
            }
        targetLabelShapeProperties.also {
            it.lineDashIntervals = lineDashIntervals
            it.lineDashPhase = 0f
            it.size.height = 1f
            it.strokeWidth = 5
            it.fillAlpha = 255
            it.fillColor = color.toArgb()
            it.strokeColor = color.toArgb()
        }
    }

    /**
     * Applies the theme's tick interval; configs without an interval and axes of other scale types
     * are left alone.
     */
    fun updateTickIntervalBasedOnAxisScale(
        axisConfig: AxisConfig,
        axis: AxisBase,
    ) {
        val interval = axisConfig.interval
        if (interval != null) {
            when (axis.scaleType) {
                AxisBase.ScaleType.LINEAR, AxisBase.ScaleType.SQUARE_ROOT -> {
                    axis.setCustomInterval(interval.toDouble())
                }

                AxisBase.ScaleType.LOG -> {
                    // Log axes take the interval as a power of ten, so 100 becomes 2; a zero
                    // interval gives negative infinity and a negative interval gives NaN.
                    val logValue = log10(interval.toDouble())
                    axis.setCustomInterval(logValue)
                }

                else -> { /* no-op */ }
            }
        }
    }

    /**
     * Reapplies widget styling once theme data is available. Every dataset goes through
     * setDatasetOptionForWidget with the theme base colour as the default label colour, followed
     * by the dial level colours and target styling or the hiding of bullet axes. Returns early
     * without theme properties.
     */
    fun updateWidgetCustomColor(
        chartView: ZChart,
        chartType: DashboardsChartType,
        isPreview: Boolean,
        widgetData: WidgetData?,
        themeContext: LegacyChartThemeContext,
    ) {
        val chartThemeProps =
            chartView.chartUserData?.chartThemeAndProperties
                ?: return

        widgetData
            ?.zdWidgetItemDataModel
            ?.let { widgetModel ->
                chartView.data
                    ?.dataSets
                    ?.forEach { dataSet ->

                        if (chartType == DashboardsChartType.Bullet) {
                            // Bullet bars take the model's bar colour and show their values.
                            dataSet.colors = arrayListOf(widgetModel.barColor.toArgb())
                            dataSet.setDrawValues(true)
                        }
                        setDatasetOptionForWidget(
                            set = dataSet,
                            chartType = chartType,
                            isPreview = isPreview,
                            widgetData = widgetData,
                            defaultDataLabelColor = chartThemeProps.baseColor.toArgb(),
                            themeContext = themeContext,
                        )
                    }
            }

        when (chartType) {
            DashboardsChartType.Dial, DashboardsChartType.FullDial -> {
                val plotOptions = chartView.plotOptions[ZChart.ChartType.DIAL]

                if (plotOptions != null) {
                    // Range colours come from the model, or from the default bullet colours.
                    val rangeColors =
                        (
                            widgetData?.zdWidgetItemDataModel?.getRangeColorArray(false)
                                ?: WidgetColorUtils.bulletColor()
                        )
                    when (plotOptions) {
                        is DialPlotOption -> {
                            val levelMarkerColors = rangeColors

                            plotOptions.also { option ->
                                val entry =
                                    chartView.data
                                        ?.dataSets
                                        ?.firstOrNull()
                                        ?.getEntryForIndex(0)
                                val rangeColorData = entry?.objectData as ArrayList<*>?
                                val thresholdsColorData = rangeColorData?.getOrNull(0) as? ArrayList<*>

                                // Keep only the trailing colors matching the number of thresholds.
                                option.levelMarkerColors =
                                    thresholdsColorData?.let {
                                        // Example: six colours and four thresholds drop the first
                                        // two colours. More thresholds than colours keep every
                                        // colour, and an empty threshold list gives no colours.
                                        val startIndex = levelMarkerColors.size - it.size
                                        val colors =
                                            if (startIndex == -1 || startIndex < 0 || startIndex >= levelMarkerColors.size) {
                                                levelMarkerColors
                                            } else {
                                                levelMarkerColors.drop(startIndex).toIntArray()
                                            }
                                        if (it.isEmpty()) intArrayOf() else colors
                                    } ?: levelMarkerColors
                                // Half dials hide the min and max labels.
                                if (option.mMaxAngle == 180f) {
                                    option.isMinMaxLabelEnabled = false
                                }
                                option.minMaxTextColor = themeContext.textColor
                                option.minMaxLabelXOffsetPx = -50f
                                widgetData?.zdWidgetItemDataModel?.let {
                                    updateTargetLabelRenderOption(it, option.targetShapeProperty)
                                }
                            }
                        }
                    }
                    // Writes the option back into the plot-option map.
                    chartView.plotOptions[ZChart.ChartType.DIAL] = plotOptions
                }
            }

            // Bullets hide the axis lines and labels on the x axis and the first y axis.
            DashboardsChartType.Bullet -> {
                chartView.xAxis.also {
                    it.setDrawAxisLine(false)
                    it.setDrawLabels(false)
                }
                chartView.yAxisList.firstOrNull()?.also {
                    it.setDrawAxisLine(false)
                    it.setDrawLabels(false)
                    it.setTextColor(themeContext.textColor)
                }
            }

            else -> {}
        }
    }

    /**
     * Sets the category order of ordinal x and y axes from the report's category lists, with every
     * item converted to a string.
     */
    fun updateXYStringOrder(
        chartView: ZChart,
        reportData: ReportDataModal,
    ) {
        // X categories come from the x-axis data; an empty list leaves the order untouched.
        if (chartView.xAxis.scaleType == AxisBase.ScaleType.ORDINAL ||
            chartView.xAxis.scaleType == AxisBase.ScaleType.POLAR_ORDINAL
        ) {
            reportData.chartData.xAxis
                ?.takeIf { it.categories.isNotEmpty() }
                ?.apply {
                    with(chartView.xAxis) {
                        customCategoryOrder = ArrayList()
                        categories.forEach {
                            customCategoryOrder.add("$it")
                        }
                    }
                }
        }
        chartView.yAxisList.forEach { axis ->
            (axis.scaleType == AxisBase.ScaleType.ORDINAL || axis.scaleType == AxisBase.ScaleType.POLAR_ORDINAL)
                .takeIf { it }
                ?.run {
                    // Each ordinal y axis uses the axis data at its axisIndex, and needs a first
                    // series that has a formatter.
                    val axisData = reportData.chartData.axisDataList.getOrNull(axis.axisIndex)
                    axisData?.series?.firstOrNull()?.let { series ->
                        if (series.dataFormatter != null) {
                            val yCategoryList = axisData.categoriesData
                            yCategoryList?.let {
                                // A reversed copy is used, so the stored categoriesData list keeps
                                // its order across calls.
                                val orderedList = if (axisData.reversed == true) it.reversed() else it.toList()
                                axis.customCategoryOrder = ArrayList()
                                orderedList.forEach { str ->
                                    axis.customCategoryOrder.add("$str")
                                }
                            }
                        }
                    }
                }
        }
    }

}
