package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDWebColorPalatte
import kotlinx.serialization.Serializable

/**
 * Represents web configurations that include layout details, themes, color palette, and more.
 *
 * @property layout a map representing the layout configurations.
 * @property themes the theme configurations or color schemes.
 * @property palette the color palette configurations.
 */
@Serializable
public data class ZDWebConfig(
    public var layout: Map<String, DashWebLayoutItemInfo>? = null,
    public val themes: ZDDashboardThemeModal? = null,
    public val palette: ZDWebColorPalatte? = null,
    public val imageFormats: ZDImageFormats? = null,
    public val settings: DashboardSettings? = null
) {
    /**
     * sortedBy is stable, so the second sort sets the main order by x and ties keep the y order.
     * A null map gives an empty list.
     */
    fun getFlattenedValues(): List<DashWebLayoutItemInfo> = layout?.values.orEmpty().sortedBy{
        it.y
    }.sortedBy{
        it.x
    }
}
