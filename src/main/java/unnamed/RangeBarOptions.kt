package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The series options of a bar-range chart and the base of the box plot (ChartLayout.options[BAR_RANGE /
 * BOXPLOT]), as ChartOptionsParser.applyWhiskerOptions fills them: the bar options, the whiskers (enabled =
 * [OverlayPanel.dismissible], drawn on the edges or over the bar = [OverlayPanel.mode], size as a share of the
 * bar = [OverlayPanel.dimAmount], colour, width and the values' column) and whether data labels show.
 */
open class RangeBarOptions : OverlayPanel() {
    @JvmField var dataIndex: Int = -1
    @JvmField var whiskerColor: ZDColor? = null
    @JvmField var whiskerStrokeWidth: Int = 0
    @JvmField var showDataLabels: Boolean = false

    var whiskerSize: Float
        get() = dimAmount
        set(value) { dimAmount = value }
}
