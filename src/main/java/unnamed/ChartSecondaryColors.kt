/*
 * Derives a fixed palette of chart colours from one theme. Most fields are the theme's primary
 * text colour at a set alpha, and the label colours come from its secondary text colour. All
 * values are computed once in init and never change, so a theme change needs a new instance.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor

class ChartSecondaryColors(val viewThemeModal: ThemeStyle) {
    val backgroundTint: ZDColor
    val highlightTint: ZDColor
    val selectionTint: ZDColor
    val hoverTint: ZDColor
    val secondaryColor: ZDColor
    val axisLineColor: ZDColor
    val gridLineColor: ZDColor
    val tickColor: ZDColor
    val borderColor: ZDColor
    val labelColor: ZDColor
    val subtleLabelColor: ZDColor
    val dividerColor: ZDColor
    val primaryColor: ZDColor
    val separatorColor: ZDColor

    init {
        val primary = viewThemeModal.primaryTextColor
        // The alpha steps in use are 0.2, 0.3, 0.4, 0.5, 0.6 and 0.75, and four fields share 0.75.
        backgroundTint = ZDColor.withAlpha(primary, 0.2)
        highlightTint = ZDColor.withAlpha(primary, 0.6)
        viewThemeModal.primaryTextWithAlpha(0.1)
        selectionTint = ZDColor.withAlpha(primary, 0.3)
        hoverTint = ZDColor.withAlpha(primary, 0.4)
        secondaryColor = viewThemeModal.secondaryTextColor
        axisLineColor = ZDColor.withAlpha(primary, 0.75)
        gridLineColor = ZDColor.withAlpha(primary, 0.75)
        tickColor = ZDColor.withAlpha(primary, 0.75)
        borderColor = ZDColor.withAlpha(primary, 0.75)
        labelColor = secondaryColor
        // labelColor must be assigned before this line, because the subtle variant is derived from
        // it at 0.25 alpha rather than from primary.
        subtleLabelColor = ZDColor.withAlpha(labelColor, 0.25)
        dividerColor = ZDColor.withAlpha(primary, 0.5)
        primaryColor = primary
        // Shares the divider value, so both are primary at 0.5 alpha.
        separatorColor = dividerColor
    }

    /** The names the report screens read: primary at 0.75 alpha (two of the four equal fields) and primary itself. */
    val alpha75Color: ZDColor get() = axisLineColor
    val alpha75ColorB: ZDColor get() = gridLineColor
    val baseColor: ZDColor get() = primaryColor
    /** The base colour at a quarter of its alpha (the combo chart selector's unselected tab). */
    val alpha25BaseColor: ZDColor get() = ZDColor.withAlpha(primaryColor, 0.25)

    /**
     * Equality and hashing use only viewThemeModal. Every colour is computed from it, so instances
     * built from equal themes compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChartSecondaryColors) return false
        if (viewThemeModal != other.viewThemeModal) return false
        return true
    }

    override fun hashCode(): Int {
        return viewThemeModal.hashCode()
    }

    override fun toString(): String {
        return "ZDChartSecondaryViewColors(viewThemeModal=$viewThemeModal)"
    }
}
