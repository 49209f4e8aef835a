package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor as Color3
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * Every tint is derived only from viewThemeModal, which is why equals and hashCode compare that
 * field alone.
 */
class ChartSecondaryColors(val viewThemeModal: ThemeStyle) {
    val backgroundTint: Color3
    val highlightTint: Color3
    val selectionTint: Color3
    val hoverTint: Color3
    val secondaryColor: Color3
    val axisLineColor: Color3
    val gridLineColor: Color3
    val tickColor: Color3
    val borderColor: Color3
    val labelColor: Color3
    val subtleLabelColor: Color3
    val dividerColor: Color3
    val primaryColor: Color3
    val separatorColor: Color3

    init {
        val primary = viewThemeModal.primaryTextColor
        // Alpha scale is 0 to 1. For example, 0.2 keeps a fifth of the primary colour's opacity.
        backgroundTint = Color3.withAlpha(primary, 0.2)
        highlightTint = Color3.withAlpha(primary, 0.6)
        viewThemeModal.primaryTextWithAlpha(0.1)
        selectionTint = Color3.withAlpha(primary, 0.3)
        hoverTint = Color3.withAlpha(primary, 0.4)
        secondaryColor = viewThemeModal.secondaryTextColor
        // Axis, grid, tick and border share one value: primary at 0.75 alpha.
        axisLineColor = Color3.withAlpha(primary, 0.75)
        gridLineColor = Color3.withAlpha(primary, 0.75)
        tickColor = Color3.withAlpha(primary, 0.75)
        borderColor = Color3.withAlpha(primary, 0.75)
        labelColor = secondaryColor
        // Based on the secondary colour, not the primary, at a quarter of its alpha.
        subtleLabelColor = Color3.withAlpha(labelColor, 0.25)
        dividerColor = Color3.withAlpha(primary, 0.5)
        primaryColor = primary
        // Same object as dividerColor, which is primary at 0.5 alpha.
        separatorColor = dividerColor
    }

    /** The names the report screens read: primary at 0.75 alpha (two of the four equal fields) and primary itself. */
    val alpha75Color: Color3 get() = axisLineColor
    val alpha75ColorB: Color3 get() = gridLineColor
    val baseColor: Color3 get() = primaryColor
    /** The base colour at a quarter of its alpha (the combo chart selector's unselected tab). */
    val alpha25BaseColor: Color3 get() = Color3.withAlpha(primaryColor, 0.25)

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
