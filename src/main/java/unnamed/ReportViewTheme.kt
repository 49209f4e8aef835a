package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The colour styles a report view draws with: primaryColors for its own texts (such as captions)
 * and secondaryColors for the texts it falls back to. Callers pass the light or dark style of the
 * current night mode for both.
 */
data class ReportViewTheme(
    val primaryColors: ThemeStyle,
    val secondaryColors: ThemeStyle,
) {
    /** The page's style (the first one): the report view's background and its filter bar. */
    val baseTheme: ThemeStyle get() = primaryColors

    /** The style the report's own content (chart, tooltip) is drawn with: the second one. */
    val chartViewStyle: ThemeStyle get() = secondaryColors

    /** The quick-filter bar's colours, over the page's style. */
    val filterViewColors: FilterViewColors get() = FilterViewColors(primaryColors)

    /** The content's secondary colours (ZDChartSecondaryViewColors over the content's style), as the chart views read them. */
    val colors: ChartSecondaryColors get() = ChartSecondaryColors(secondaryColors)

    /** The tooltip's colours, over the content's style. */
    val theme: TooltipViewColors get() = TooltipViewColors(secondaryColors)

    /** The view's accent: the app's highlight colour (AppProperties.appHighLightColor, the accent ControlColors' getAccentColor reads). */
    val accentColor: ZDColor get() = Colors.ofArgb(com.zoho.dashboards.common.AppProperties.appHighLightColor)

    /** The plain colour under the page's background (transparent for gradients). */
    fun backgroundColor(): ZDColor = primaryColors.backgroundColor.surfaceColor()

    /** The plain colour the report's content is drawn on; its darkness tells a dark report view. */
    fun currentStyle(): ZDColor = secondaryColors.backgroundColor.surfaceColor()
}
