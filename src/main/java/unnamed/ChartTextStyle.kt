package unnamed

import android.graphics.Typeface
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * How a chart text (title, tooltip header, labels, values) is drawn: its size (unscaled; drawers
 * multiply it by ChartConstants.textScale), colour and typeface (null = the default one).
 */
class ChartTextStyle {
    @JvmField var size: Float = 12f
    @JvmField var color: ZDColor? = null
    @JvmField var typeface: Typeface? = null

    /** The same size under the name the tooltip drawer uses. */
    var textSize: Float
        get() = size
        set(value) { size = value }

    fun setColor(value: ZDColor?) {
        color = value
    }

    fun updateColor(value: ZDColor?) = setColor(value)
}
