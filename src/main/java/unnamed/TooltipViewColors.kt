package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The report view tooltip's colours for one theme style, as ARGB values (callers wrap them in Compose's
 * Color): the text takes the style's primary text colour and the popup its background; the header row and
 * the selection frame are the greys that stand out on that style (as [TooltipViewColorProvider] picks them).
 */
class TooltipViewColors(val themeStyle: ThemeStyle) {
    /** A light style writes dark text. */
    private val isDarkTheme: Boolean = !themeStyle.primaryTextColor.isDark()

    val textColor: Long = argb(themeStyle.primaryTextColor)

    /** The style's own colour when it is a plain one; otherwise the style's usual backdrop. */
    val backgroundColor: Long = (themeStyle.backgroundColor as? ColorValue)?.let { argb(it.color) }
        ?: if (isDarkTheme) 0xFF141414L else 0xFFFFFFFFL

    /** Backdrop of the header cell (the x-axis label and value). */
    val headerBackgroundColor: Long = if (isDarkTheme) 0xFF444444L else 0xFFE8E8E8L

    /** Frame drawn round the selection popup. */
    val selectionBorderColor: Long = if (isDarkTheme) 0xFFC7C7C7L else 0xFF444444L

    private fun argb(color: ZDColor): Long {
        val alpha = (color.alpha.coerceIn(0.0, 1.0) * 255).toLong()
        return (alpha shl 24) or (color.red.toLong() shl 16) or (color.green.toLong() shl 8) or color.blue.toLong()
    }

    override fun equals(other: Any?): Boolean = other is TooltipViewColors && other.themeStyle == themeStyle

    override fun hashCode(): Int = themeStyle.hashCode()
}
