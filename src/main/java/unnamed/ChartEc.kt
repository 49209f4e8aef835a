package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/** A waterfall series' style: the colours of its falling, rising and cascade (total) bars. */
class ChartEc : Measurement() {
    @JvmField var fallingColor: ZDColor? = null
    @JvmField var risingColor: ZDColor? = null
    @JvmField var cascadeColor: ZDColor? = null
}
