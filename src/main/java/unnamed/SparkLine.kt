/*
 * Sparkline setting that converts to a series config carrying its instance ID, its color as a hex
 * string and a lowercase chart-type keyword; the title is not part of the config.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor

data class SparkLine(
    val title: String,
    override val instanceID: String,
    val type: ChartType3,
    val sparkLineZDColor: ZDColor
) : AdditionalSetting() {

    override fun toSeriesConfig(): VisualAdditionalSetting {
        val colorVal: String = sparkLineZDColor.toHexString()
        // Only these four types map to a keyword, and any other ChartType3 value throws
        // NoWhenBranchMatchedException. For example, AreaChart gives the visualType "area".
        val typeStr: String = when (type) {
            ChartType3.LineChart -> "line"
            ChartType3.BarChart -> "bar"
            ChartType3.AreaChart -> "area"
            ChartType3.Data -> "data"
            else -> throw NoWhenBranchMatchedException()
        }
        return VisualAdditionalSetting(
            instId = this.instanceID,
            visualColor = colorVal,
            visualType = typeStr
        )
    }

    override fun toString(): String {
        return "SparkLine(" +
                "title=$title, " +
                "instanceID=$instanceID, " +
                "type=$type, " +
                "sparkLineZDColor=$sparkLineZDColor)"
    }
}
