package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The series options of a waterfall chart (ChartLayout.options[WATERFALL]): the bar options, the column that
 * marks the cascading categories, and the connector lines between bars.
 */
class WaterfallOptions : BarStyle() {
    @JvmField var cascadeDataIndex: Int = -1
    @JvmField var connectorEnabled: Boolean = false
    @JvmField var connectorWidth: Int = 0
    @JvmField var connectorColor: ZDColor? = null
}
