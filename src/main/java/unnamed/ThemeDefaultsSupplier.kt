/*
 * Returns a fixed default value chosen by id. Ids 0 to 28 have their own branches, and any other
 * id gets a fallback. The values are plain constants, theme objects, results of reports-table and
 * common factory functions, or serializers. Each call evaluates its branch again, so
 * factory-backed ids produce their value at call time. Several ids give equal results: ids 0 and
 * 16 both return DefaultColorScheme, and ids 5, 15 and 17 all return false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

class ThemeDefaultsSupplier(private val id: Int) : Function0<Any?> {
    @OptIn(ExperimentalSerializationApi::class)
    override fun invoke(): Any? {
        val idInt = id
        // The result is typed Any?, so callers must cast it to the type they expect for their id.
        // Id 7 returns null by design.
        return when (idInt) {
            0 -> DefaultColorScheme
            1 -> {
                val size = 12
                // Id 1 always passes the fixed value 12 to packedUnitOf.
                packedUnitOf(size)
            }
            2 -> com.zoho.dashboards.zdfeature.reports.table.getDefaultBorder()
            3 -> 10.0f
            4 -> com.zoho.dashboards.zdfeature.reports.table.getDefaultTextStyle()
            5 -> false
            6 -> com.zoho.dashboards.zdfeature.reports.table.getDefaultFontSize()
            7 -> null
            8 -> com.zoho.dashboards.zdfeature.reports.table.getTableIconSize()
            9 -> com.zoho.dashboards.zdfeature.reports.table.isColHeadWrapEnabled()
            10 -> com.zoho.dashboards.zdfeature.reports.table.getSelectedCellMeta()
            11 -> com.zoho.dashboards.zdfeature.reports.table.emptyLoadingOverlayAction()
            12 -> ThemeColorsDefaults
            // Id 13 builds a new ThemeColors on every call rather than reusing one instance.
            13 -> ThemeColors(true)
            14 -> com.zoho.dashboards.zdfeature.reports.theme.createDefaultThemeColors()
            15 -> false
            16 -> DefaultColorScheme
            17 -> false
            18 -> com.zoho.dashboards.common.createFilterColorProvider()
            19 -> com.zoho.dashboards.common.createReportViewStandardTheme()
            20 -> com.zoho.dashboards.common.createReportViewHighlightTheme()
            21 -> com.zoho.dashboards.common.createFilterColorFactory()
            22 -> com.zoho.dashboards.common.createTooltipColorProviderInitial()
            23 -> com.zoho.dashboards.common.createTooltipColorProviderHighlight()
            24 -> com.zoho.dashboards.common.createTooltipColorProviderStandard()
            25 -> com.zoho.dashboards.common.createTooltipColorProviderAccent()
            26 -> com.zoho.dashboards.common.createThemeStandard()
            27 -> com.zoho.dashboards.common.createThemeHighlight()
            // Polymorphic serializer for the sealed tooltip column spec hierarchy
            28 -> SealedClassSerializer(
                "com.zoho.zdcore.zdservice.report.modals.ZDTooltipColumnSpec",
                TooltipColumnSpec::class,
                arrayOf(StandardTooltipColumnSpec::class, CustomTooltipColumnSpec::class),
                arrayOf(StandardTooltipColumnSpec.serializer(), CustomTooltipColumnSpec.serializer()),
                arrayOf(JsonClassDiscriminator("tooltipColumnSpecType"))
            )
            else -> {
                // Every id outside 0 to 28, including negative ids, lands here and gets a new
                // ItemCollectionSerializer wrapping ItemSerializer.
                ItemCollectionSerializer(ItemSerializer, 0)
            }
        }
    }
}
