package unnamed

import android.graphics.Color
import com.zoho.dashboards.ui.theme.ZDDataColor
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The series colours a chart takes when its JSON gives none (ChartConfigParser.buildSeries): the app's
 * dataset palette ([ZDDataColor.datasetColors], whose first two entries are [Colors.defaultColor] and
 * [Colors.accentColor]), in order.
 */
object DefaultPalette {
    @JvmField
    val colors: Array<ZDColor> = ZDDataColor.datasetColors.map { argb ->
        ZDColor(Color.red(argb), Color.green(argb), Color.blue(argb), Color.alpha(argb) / 255.0)
    }.toTypedArray()
}
