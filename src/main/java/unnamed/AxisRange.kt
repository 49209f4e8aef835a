package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/** An axis baseline (yaxis.baseline): the value it is drawn at, its colour and width (px), and whether it shows. */
class AxisRange {
    @JvmField var value: Double = 0.0
    @JvmField var color: ZDColor? = null
    @JvmField var width: Float = 0f
    @JvmField var show: Boolean = true
}
