package unnamed
import android.graphics.Paint
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * A chart's tooltip popup style, as the parser fills it from the chart's "tooltip" JSON and the
 * callout drawer (CalloutRenderer) reads it: box colours, border, corner radius, padding (dp), the
 * arrow that points at the touched point, and the header / label / value text styles.
 */
class TooltipOptions {
    @JvmField var backgroundColor: ZDColor? = null
    @JvmField var borderColor: ZDColor? = null
    @JvmField var borderRadius: Int = 0
    @JvmField var borderWidth: Int = 0
    @JvmField var outerPadding: Int = 0

    /** Inner padding (dp) between the box edge and its text. */
    @JvmField var padding: Int = 5

    /** Space (dp) between two tooltip rows. */
    @JvmField var lineSpacing: Int = 2

    @JvmField var arrowWidth: Int = 0
    @JvmField var arrowLength: Int = 0

    /** Gap (dp) between the touched point and the popup. */
    @JvmField var arrowOffset: Int = 0

    @JvmField var opacity: Float = 1f
    @JvmField var style: Paint.Style = Paint.Style.FILL
    @JvmField var fillPattern: Any? = null

    @JvmField val headerStyle: ChartTextStyle = ChartTextStyle()
    @JvmField val labelStyle: ChartTextStyle = ChartTextStyle()
    @JvmField val valueStyle: ChartTextStyle = ChartTextStyle()

    /** The corner radius under the drawer's name. */
    val cornerRadius: Int get() = borderRadius

    /** The header style under the text layout's name (layoutTextItems). */
    val titleStyle: ChartTextStyle get() = headerStyle

    /** How title lines and label-value rows sit in the box (layoutTextItems); not in the parsed JSON. */
    @JvmField var titleAlignment: TextAlignment3 = TextAlignment3.LEFT
    @JvmField var rowAlignment: TextAlignment3 = TextAlignment3.LEFT

    /** The box fill under the drawer's name. */
    val background: ZDColor? get() = backgroundColor
}
