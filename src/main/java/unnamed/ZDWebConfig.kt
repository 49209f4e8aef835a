package unnamed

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
    public var layout: Map<String, ZDLayout?>? = null,
    public val themes: DashboardThemes? = null,
    public val palette: CustomColorPalette? = null,
    public val imageFormats: ExportImageFormat? = null,
    public val settings: ConfigValue? = null
) {
    /**
     * sortedBy is stable, so the second sort sets the main order by xIntercept and ties keep the
     * yIntercept order. Null entries and null intercepts come first, and a null map gives an empty
     * list.
     */
    fun getFlattenedValues(): List<ZDLayout?> = layout?.values.orEmpty().sortedBy{
        it?.yIntercept
    }.sortedBy{
        it?.xIntercept
    }
}
