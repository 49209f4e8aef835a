package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor

/** The same style under the name its older callers use. */
typealias ChartOptions = ThemeStyle

class ThemeStyle(
    val primaryTextColor: ZDColor,
    val secondaryTextColor: ZDColor,
    val backgroundColor: ThemeHelper,
    val userPreferredFontColor: ZDColor?,
) {
    companion object {
        /** The style for night mode [isNightMode]: DARK when true, LIGHT when false. */
        @JvmStatic
        fun fromBoolean(isNightMode: Boolean): ThemeStyle = if (isNightMode) DARK else LIGHT

        /** The style of a dark ([isDark]) or light background: its [color] is the one that stands out on it. */
        @JvmStatic
        fun booleanToColor(isDark: Boolean): ThemeStyle = fromBoolean(isDark)

        /** The colour that stands out on [background]: white on a dark one, black on a light one. */
        @JvmStatic
        fun colorFor(background: ZDColor): ZDColor = fromBoolean(background.isDark()).color

        /** The companion under the name the dashboard card theme reads it by (`ChartOptions.DEFAULT.classify`). */
        val DEFAULT: Companion get() = this

        /**
         * The colour that stands out on [color]: black when its relative luminance is at least 0.5, else white
         * (the tree's ShapeRenderer.classify; ZDColor's isDarkContrast is the same luminance test).
         */
        fun classify(color: ZDColor): ZDColor = if (color.isDarkContrast()) ZDColor.WHITE else ZDColor.BLACK

        /** The two styles whose [color]s chart code tints neutral shapes with (black and white). */
        val primary: ThemeStyle get() = LIGHT
        val secondary: ThemeStyle get() = DARK

        @JvmField
        val DARK = ThemeStyle(
            primaryTextColor = ZDColor.WHITE,
            secondaryTextColor = ZDColor.BLACK,
            backgroundColor = ColorValue(ZDColor(20, 20, 20)),
            userPreferredFontColor = null,
        )
        @JvmField
        val LIGHT = ThemeStyle(
            primaryTextColor = ZDColor.BLACK,
            secondaryTextColor = ZDColor.WHITE,
            backgroundColor = ColorValue(ZDColor.WHITE),
            userPreferredFontColor = null,
        )
    }

    /** The style's own colour, its primary text colour (black for LIGHT, white for DARK). */
    val color: ZDColor get() = primaryTextColor

    fun primaryTextWithAlpha(alpha: Double) = ZDColor.withAlpha(primaryTextColor, alpha)

    /**
     * Compares the same four fields that hashCode mixes, so equal options always share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeStyle) return false
        val that = other
        if (primaryTextColor != that.primaryTextColor) return false
        if (secondaryTextColor != that.secondaryTextColor) return false
        if (backgroundColor != that.backgroundColor) return false
        if (userPreferredFontColor != that.userPreferredFontColor) return false
        return true
    }

    /**
     * A 31 chain: ((primary*31 + secondary)*31 + background)*31 + font, where a null font color
     * adds 0.
     */
    override fun hashCode(): Int {
        val hash1 = primaryTextColor.hashCode() * 31
        val hash2 = (hash1 + secondaryTextColor.hashCode()) * 31
        val hash3 = (hash2 + backgroundColor.hashCode()) * 31
        val fontColor = userPreferredFontColor
        return hash3 + (fontColor?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ZDViewThemeModal(primaryTextColor=$primaryTextColor, secondaryTextColor=$secondaryTextColor, backgroundColor=$backgroundColor, userPreferredFontColor=$userPreferredFontColor)"
    }
}
