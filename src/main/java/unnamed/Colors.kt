package unnamed

import android.graphics.Color
import com.zoho.dashboards.ui.theme.ZDDataColor
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The chart code's named colours ([ZDColor]). dark and light are the content colours of a chart drawn on a
 * dark or a light background (the callers fade them for grids and labels); markers take the chart library's
 * marker defaults (MarkerProperties: black stroke and fill), and defaultStroke is the chart library's default stroke
 * (shapes, markers: black; a series style's stroke starts from it); the default series colour and the gauge's
 * two stops are the first entries of the app's dataset palette ([ZDDataColor.datasetColors]).
 */
object Colors {
    @JvmField val dark: ZDColor = ZDColor.WHITE
    @JvmField val light: ZDColor = ZDColor.BLACK
    @JvmField val markerFill: ZDColor = ZDColor.BLACK
    @JvmField val markerStroke: ZDColor = ZDColor.BLACK
    @JvmField val defaultFill: ZDColor = ZDColor.BLACK
    @JvmField val defaultStroke: ZDColor = ZDColor.BLACK
    @JvmField val defaultColor: ZDColor = paletteColor(0)
    @JvmField val accentColor: ZDColor = paletteColor(1)

    /**
     * The light and dark faces of a chart's callout badges (ChartSeriesStyler: dark charts draw PRIMARY text on
     * SECONDARY, light ones the reverse), and the badge's neutral grey before it is styled: the tree's theme colours
     * of the same roles, with ChartThemeApplier's RGB (WHITE, NEAR_BLACK: the popup fills SelectionRenderer pairs
     * with light/dark; GRAY: the plot-label grey).
     */
    @JvmField val PRIMARY: ZDColor = ZDColor(255, 255, 255, 1.0)
    @JvmField val SECONDARY: ZDColor = ZDColor(28, 28, 30, 1.0)
    @JvmField val neutral: ZDColor = ZDColor(142, 142, 147, 1.0)

    /** A colour given as a decimal RGB int (e.g. 6728322 = #66AA82), opaque, as ZDColor.decimalToColor reads the decimal form. */
    @JvmStatic
    fun ofArgb(rgb: Int): ZDColor = ZDColor(Color.red(rgb), Color.green(rgb), Color.blue(rgb))

    private fun paletteColor(index: Int): ZDColor {
        val argb = ZDDataColor.datasetColors[index % ZDDataColor.datasetColors.size]
        return ZDColor(Color.red(argb), Color.green(argb), Color.blue(argb), Color.alpha(argb) / 255.0)
    }
}
