package unnamed

import kotlinx.serialization.json.JsonObject
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The chart of one insight/diagnostic response, as ChartBuilder.buildChart reads it: the response's
 * chart JSON parsed into the chart engine's model ([chartConfig], by [ChartConfigParser]), with the
 * response action and theme it was built for. The companion holds the fixed colours ChartBuilder
 * paints markers and legend swatches with (the chart code's named colours, [Colors]).
 */
class ArrowPaints(
    @JvmField val responseActionID: String?,
    @JvmField val responseJson: JsonObject,
    @JvmField val forceDark: Boolean,
) {
    /** The parsed chart; ChartBuilder adjusts it in place and returns it. */
    @JvmField val chartConfig: ChartConfig5 = ChartConfigParser().parseConfig(responseJson.toString())

    companion object {
        @JvmField val markerStrokeColor: ZDColor = Colors.markerStroke
        @JvmField val markerFillColor: ZDColor = Colors.markerFill

        /** The swatches of the legend entries: series colours of the palette, in entry order. */
        @JvmField val primaryLegendColor: ZDColor = Colors.defaultColor
        @JvmField val secondaryLegendColor: ZDColor = Colors.accentColor

        /** The one entry of a line-and-scatter chart's legend: the first series colour. */
        @JvmField val scatterLegendColor: ZDColor = Colors.defaultColor

        /**
         * The up/down (increase/decrease) colours of change arrows and change indicators: the tree's trend pair, the
         * same RGB as the sibling theme applier's GREEN / RED (ChartThemeApplier: `if (isPositive) GREEN else RED`).
         */
        @JvmField val POSITIVE: ZDColor = ZDColor(102, 170, 130, 1.0)
        @JvmField val NEGATIVE: ZDColor = ZDColor(218, 124, 125, 1.0)

        // ArrowPainterFactory's names for the same pair.
        @JvmField val positive: ZDColor = POSITIVE
        @JvmField val negative: ZDColor = NEGATIVE
    }
}
