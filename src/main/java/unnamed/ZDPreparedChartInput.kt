/*
 * Holds one chart's prepared input as an immutable, serializable record; only meta, rawPayload and
 * reportType must be passed, and every other field has a default. Fields marked @Contextual are
 * resolved through the serializer module at runtime.
 */
package unnamed

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ZDPreparedChartInput(val meta: ErrorMeta, val rawPayload: RawPayload, val reportType: ChartTypeClass, val visualType: VisualType = VisualType.None, val dataSnapshot: DataSnapshot = DataSnapshot(rawPayload), val series: List<ZDChartSeries> = emptyList(), val xAxis: ChartXAxis? = null, val yAxis: List<ZDYAxis> = emptyList(), val isMultiY: Boolean = false, val isNonAxisMultiYChart: Boolean = false, val hasForecast: Boolean = false, val hasTrendLine: Boolean = false, val forecastSupported: Boolean = true, val trendlineSupported: Boolean = true, val comboTypes: List<@Contextual Any> = emptyList(), val groupBy: List<@Contextual Any> = emptyList(), val allowedChartTypes: List<@Contextual Any> = emptyList(), val shouldShowDataLabel: Boolean = false, val showStackSum: Boolean = false, val stackSumFormat: ValueFormat? = null, val customSeriesColors: List<@Contextual Any> = emptyList(), val chartMessage: ChartMessage? = null, val rotated: Boolean? = null, val geoData: GeoData? = null, val drillInfo: DrillInfo2 = DrillInfo2(), val tooltip: TooltipConfig = TooltipConfig(), val anomaly: AnomalyConfig? = null, val specialProperties: PreparedChartSpecialProperties = PreparedChartSpecialProperties(), val plotOptions: ChartPlotOptions = ChartPlotOptions(null, null), val columns: List<@Contextual Any> = emptyList(), val colorAxisDataIndex: Int? = null, val showAxisScaleChangeOption: Boolean = true, val ringTotal: @Contextual RingTotalProperties? = null, val colorPalette: @Contextual ChartPropertyLabels? = null, val colorList: List<@Contextual Any>? = null, val common: CommonWidgetData = CommonWidgetData(null)) {
    // Stops at the first series with hasThresholdLabel set, and gives false for the empty default
    // list.
    fun hasAnySeriesFlag(): Boolean { return series.any { it.hasThresholdLabel } }

    // The kotlinx serialization plugin attaches serializer() to this companion.
    companion object { }
}
