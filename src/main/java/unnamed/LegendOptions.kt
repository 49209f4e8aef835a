package unnamed

import com.zoho.charts.plot.components.ColorAxis
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * A chart's legend as ChartConfigParser.parseLegend reads it: series colours, the colour band (its
 * kind, range, stops, ranges or categories), text style, margins and the colour box drawn per entry.
 */
class LegendOptions {
    @JvmField var enabled: Boolean = true

    /** The legend's colours; buildChart colours the series with them. */
    @JvmField var colors: ArrayList<ZDColor> = ArrayList()

    @JvmField var colorBandEnabled: Boolean = false

    /** The colour band's kind; null until the legend's colorBand names one. */
    @JvmField var seriesType: ColorAxis.Type? = null
    @JvmField var minRange: Double = Double.NaN
    @JvmField var maxRange: Double = Double.NaN
    @JvmField var stops: List<Any?> = ArrayList()
    @JvmField var ranges: ArrayList<DoublePair> = ArrayList()
    @JvmField var categories: ArrayList<String> = ArrayList()

    @JvmField val textStyle: ChartTextStyle = ChartTextStyle()
    @JvmField val margins: ChartMargins = ChartMargins()
    @JvmField val colorBox: ColorBox = ColorBox()

    /** Whether the legend is hidden (the opposite of [enabled]). */
    var legendHidden: Boolean
        get() = !enabled
        set(value) { enabled = !value }

    var visible: Boolean
        get() = enabled
        set(value) { enabled = value }

    fun applyBandType(type: ColorAxis.Type) {
        seriesType = type
    }

    /** The swatch drawn beside each legend entry. */
    class ColorBox {
        @JvmField val size: BoxSize = BoxSize()
        @JvmField var fillColor: ZDColor? = null
        @JvmField var strokeColor: ZDColor? = null
        @JvmField var strokeWidth: Int = 0

        fun applyFillColor(color: ZDColor?) {
            fillColor = color
        }

        fun applyStrokeColor(color: ZDColor?) {
            strokeColor = color
        }
    }

    class BoxSize {
        @JvmField var width: Float = 0f
        @JvmField var height: Float = 0f
    }
}
