/*
 * Derives a filter view's colors from the theme's primary text color. The content color is the
 * text color itself, and the surface, border and highlight colors are that color at alpha 0.1, 0.5
 * and 0.75.
 */
package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

class FilterViewColors(val viewTheme: ChartOptions) {
    val surfaceColor: ColorValue = ColorValue(ZDColor.withAlpha(viewTheme.primaryTextColor, 0.1))
    val contentColor: ZDColor = viewTheme.primaryTextColor
    val borderColor: ZDColor = ZDColor.withAlpha(viewTheme.primaryTextColor, 0.5)
    val highlightColor: ZDColor = ZDColor.withAlpha(viewTheme.primaryTextColor, 0.75)

    /**
     * Equality and hashCode depend only on viewTheme, because every color is computed from it at
     * construction.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterViewColors) return false

        val otherColors = other
        if (viewTheme != otherColors.viewTheme) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.viewTheme.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZDFilterViewColors(viewThemeModal=$viewTheme)"
    }
}
