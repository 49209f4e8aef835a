package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The tooltip's colours for one theme; ZDTooltipTheme provides the light or the dark one. The text
 * takes the theme's primary text colour; the selection frame and the selected x-entry's backdrop
 * are greys that stand out on that theme (light: dark-grey frame on a pale backdrop; dark: the reverse).
 */
class TooltipViewColorProvider(val themeStyle: ThemeStyle) {
    /** A light theme writes dark text. */
    private val isDarkTheme: Boolean = !themeStyle.primaryTextColor.isDark()

    private val textColor: ZDColor = themeStyle.primaryTextColor.let { ZDColor(it.red, it.green, it.blue, it.alpha) }

    /** The plain (dashboard card) tooltip's colours. */
    val tooltip: TooltipColors = TooltipColors(textColor = textColor)

    /** Text of the entries (and of the selected one). */
    val entrySelectedColor: ZDColor = textColor

    /** Frame drawn round the selection popup. */
    val selectionBorderColor: ZDColor = if (isDarkTheme) ZDColor(0xC7, 0xC7, 0xC7) else ZDColor(0x44, 0x44, 0x44)

    /** Shadow under the selected entry. */
    val selectedShadowColor: ZDColor = ZDColor.withAlpha(ZDColor.BLACK, if (isDarkTheme) 0.4 else 0.2)

    /** Backdrop of the selected x entry. */
    val entrySelectedRectColor: ZDColor = if (isDarkTheme) ZDColor(0x44, 0x44, 0x44) else ZDColor(0xE8, 0xE8, 0xE8)

    class TooltipColors(val textColor: ZDColor)
}
