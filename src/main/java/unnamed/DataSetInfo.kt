package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * What one data set of a chart is built from: its place among the chart's data sets ([index]),
 * the widget series it shows ([seriesIndex]), its kind ([infoType]: values, forecast, trend line,
 * threshold ...), and for derived data sets the series they belong to ([parentSeriesIndex]) or the
 * threshold they draw ([thresholdIndex]). [colorInfo] and [colors] give its colours; a forecast
 * starts at [forecastStartTime].
 */
data class DataSetInfo(
    val index: Int,
    val seriesIndex: Int,
    val infoType: DataSetInfoType,
    val parentSeriesIndex: Int = seriesIndex,
    val forecastStartTime: Long? = null,
    val thresholdIndex: Int? = null,
    val colorInfo: ColorInfo,
    val colors: List<ZDColor> = emptyList(),
    val hasCustomColors: Boolean = false,
) {
    /**
     * The series this data set is ordered under: its parent series for a derived data set
     * (forecast, trend line, ...), its own series otherwise. Sorting by it keeps a series' data
     * sets together, and a derived row finds its parent row where this equals the parent's
     * [dataSetOrder].
     */
    val order: Int get() = parentSeriesIndex

    /** The series this data set itself shows. */
    val dataSetOrder: Int get() = seriesIndex

    /** The index a derived row is shown and coloured under: its parent series'. */
    fun displayIndex(): Int = parentSeriesIndex
}
