package unnamed

import android.graphics.Color
import com.zoho.dashboards.ui.theme.ZDDataColor
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The chart code's named colours ([ZDColor]). dark and light are the content colours of a chart drawn on a
 * dark or a light background (the callers fade them for grids and labels); markers take the chart library's
 * marker defaults (MarkerProperties: black stroke and fill); the default series colour and the gauge's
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

    private fun paletteColor(index: Int): ZDColor {
        val argb = ZDDataColor.datasetColors[index % ZDDataColor.datasetColors.size]
        return ZDColor(Color.red(argb), Color.green(argb), Color.blue(argb), Color.alpha(argb) / 255.0)
    }
}
