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
)
