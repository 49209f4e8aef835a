/*
 * Turns a night-mode flag and four theme inputs into the resolved look of one dashboard card. Most
 * properties are computed once, during construction, by parsing strings from zdDashboardThemeModal
 * with NumberParsing and ColorParser. When a string does not parse, the code falls back to a fixed
 * value or to a colour from the report view. The resolve* functions take an item position and
 * choose a colour by the cardStyle string; some styles go through pickChartPalette, which picks a
 * five-colour list by colorPalette and wraps the position. Equality, hashing and text form use
 * only the five constructor arguments.
 */
package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

class DashboardCardTheme(
    val isNightMode: Boolean,
    val rootViewThemeModal: ChartOptions,
    val zdDashboardThemeModal: CellFormat,
    val dashboardListViewThemeModal: ChartOptions,
    val reportViewThemeModal: ChartOptions,
) : BaseThemeModal() {

    init {
        // These report colour variants are evaluated but not kept.
        reportViewThemeModal.primaryTextWithAlpha(0.2)
        reportViewThemeModal.primaryTextWithAlpha(0.8)
        reportViewThemeModal.primaryTextWithAlpha(0.65)
        ZDColor.withAlpha(reportViewThemeModal.primaryTextColor, 0.1)
        reportViewThemeModal.primaryTextWithAlpha(0.5)
        reportViewThemeModal.primaryTextWithAlpha(0.75)
    }

    /**
     * Property initializers and init blocks run top to bottom, so this must stay above
     * accentColor, which reads from it.
     */
    val cardThemeHelper = ReportViewTheme(dashboardListViewThemeModal, reportViewThemeModal)

    val dashboardListStyle = FilterViewColors(dashboardListViewThemeModal)

    /**
     * Falls back to 1 when cardLimit does not parse as an integer; for example "abc" gives 1 and
     * "3" gives 3.
     */
    val cardLimit: Int = NumberParsing.toIntOrNull(zdDashboardThemeModal.cardLimit) ?: 1

    /**
     * Falls back to 0.0 when opacity does not parse as a double.
     */
    val opacity = NumberParsing.toDoubleOrNull(zdDashboardThemeModal.opacity) ?: 0.0

    /**
     * An unparsable scaleType becomes -1. The result is the first BackgroundImageMode whose code
     * matches, and ORIGINAL when none matches. For example, "2" selects the mode with code 2.
     */
    val scaleType: BackgroundImageMode = BackgroundImageMode.values().firstOrNull { it.code == (NumberParsing.toIntOrNull(zdDashboardThemeModal.scaleType) ?: -1) } ?: BackgroundImageMode.ORIGINAL

    /**
     * Null when ColorParser cannot read titleColor; resolveBackgroundColor tries this first.
     */
    val titleColor: ZDColor? = ColorParser.parseColor(zdDashboardThemeModal.titleColor ?: "")

    init {
        // Parsed but not kept.
        ColorParser.parseColor(zdDashboardThemeModal.alternateColor ?: "") ?: cardThemeHelper.backgroundColor()
        NumberParsing.toIntOrNull(zdDashboardThemeModal.borderWidth)
        NumberParsing.toIntOrNull(zdDashboardThemeModal.borderRadius)
    }

    /** The card's corner radius, the theme's borderRadius; 0 when it does not parse as an integer. */
    val cornerRadius: Int = NumberParsing.toIntOrNull(zdDashboardThemeModal.borderRadius) ?: 0

    /** The card's text colour (ARGB): the theme's textColor, else the report view's primary text colour. */
    val textColor: Int = (ColorParser.parseColor(zdDashboardThemeModal.textColor ?: "") ?: reportViewThemeModal.primaryTextColor).toArgb()

    /**
     * The card colours the report's data is drawn with (ZDDashboardViewThemeProperties): the theme's background
     * colour as [ThemeDetails.primaryValue] and its text colour as [ThemeDetails.secondaryValue], as the theme
     * gives them (null when unset).
     */
    val themeDetails: ThemeDetails = ThemeDetails(zdDashboardThemeModal.backgroundColor, zdDashboardThemeModal.textColor)

    /**
     * A plain class rather than a data class, so two instances are equal only when they are the
     * same object.
     */
    class ThemeDetails(val primaryValue: String?, val secondaryValue: String?)

    /**
     * Exact string match: only "3" and "5" count, so a value such as " 3" or "03" does not.
     */
    val isSpecialStyle = zdDashboardThemeModal.cardStyle == "3" || zdDashboardThemeModal.cardStyle == "5"

    /**
     * True only for the exact strings "1" and "2".
     */
    val isAltStyle = zdDashboardThemeModal.cardStyle == "1" || zdDashboardThemeModal.cardStyle == "2"

    /**
     * An unparsable backgroundColor falls back to grey: (58, 58, 60) in night mode and (209, 209,
     * 209) otherwise.
     */
    val backgroundColor: ZDColor = ColorParser.parseColor(zdDashboardThemeModal.backgroundColor ?: "")
        ?: if (isNightMode) ZDColor(58, 58, 60)
        else ZDColor(209, 209, 209)

    /**
     * Copied once at construction and not recomputed later.
     */
    val accentColor: ZDColor = cardThemeHelper.accentColor

    /**
     * Style "4" parses textColor again and falls back to grey (149, 147, 148) instead of
     * transparent. Style "5" prefers the palette entry. For example, position 7 with colorPalette
     * "2" gives 7 % 5 = 2, which is (102, 220, 156). Any other style returns the parsed colour, or
     * transparent.
     */
    fun resolveTextColor(position: Int): ZDColor = (ColorParser.parseColor(zdDashboardThemeModal.textColor ?: "") ?: ZDColor.TRANSPARENT).let { color ->
        when {
            zdDashboardThemeModal.cardStyle == "4" -> ColorParser.parseColor(zdDashboardThemeModal.textColor ?: "") ?: ZDColor(149, 147, 148)
            zdDashboardThemeModal.cardStyle == "5" -> pickChartPalette(position) ?: color
            else -> color
        }
    }

    fun resolveDefaultColor(position: Int): ZDColor {
        // defaultColor is parsed only for styles "4" and "6" or when useCustomColor is set;
        // otherwise it stays transparent.
        val shouldPickDefaultColor = zdDashboardThemeModal.cardStyle == "4" || zdDashboardThemeModal.cardStyle == "6" || zdDashboardThemeModal.useCustomColor
        val defaultColor = if (shouldPickDefaultColor) {
            ColorParser.parseColor(zdDashboardThemeModal.defaultColor ?: "") ?: ZDColor.TRANSPARENT
        } else {
            ZDColor.TRANSPARENT
        }
        // Style "6" uses the palette entry and keeps defaultColor only when pickChartPalette
        // returns null. Every other style returns defaultColor, so the "4" branch gives the same
        // result as else.
        return when (zdDashboardThemeModal.cardStyle) {
            "4" -> defaultColor
            "6" -> pickChartPalette(position = position) ?: defaultColor
            else -> defaultColor
        }
    }

    fun resolveBackgroundColor(position: Int): ZDColor {
        // Precedence is titleColor, then the list view's preferred font colour, then the default
        // colour. A transparent default returns the card's primary text colour straight from the
        // function and skips classify. Any other default is passed through classify first.
        val titleColor = titleColor ?: dashboardListViewThemeModal.userPreferredFontColor ?: resolveDefaultColor(position = position).let {
            if (it == ZDColor.TRANSPARENT) return reportViewThemeModal.primaryTextColor else ChartOptions.DEFAULT.classify(color = it)
        }
        return titleColor
    }

    // Picks a colour from the configured palette; null when the index falls outside it.
    fun pickChartPalette(position: Int): ZDColor? {

        // Same five colours as palette "1". It is used for any other colorPalette value, including
        // null.
        val defaultChartColorPalette = listOf(
            ZDColor(0, 202, 174, 1.0), ZDColor(40, 138, 225, 1.0), ZDColor(232, 77, 109, 1.0),
            ZDColor(249, 136, 44, 1.0), ZDColor(254, 187, 31, 1.0)
        )

        val chartColorPalette = when (zdDashboardThemeModal.colorPalette) {
            "1"  -> listOf(
                ZDColor(0, 202, 174, 1.0), ZDColor(40, 138, 225, 1.0), ZDColor(232, 77, 109, 1.0),
                ZDColor(249, 136, 44, 1.0), ZDColor(254, 187, 31, 1.0)
            )

            "2"  -> listOf(
                ZDColor(236, 99, 105, 1.0), ZDColor(242, 201, 74, 1.0), ZDColor(102, 220, 156, 1.0),
                ZDColor(80, 172, 238, 1.0), ZDColor(106, 111, 232, 1.0)
            )

            "3"  -> listOf(
                ZDColor(56, 209, 192, 1.0), ZDColor(88, 102, 194, 1.0), ZDColor(253, 170, 41, 1.0),
                ZDColor(152, 96, 208, 1.0), ZDColor(239, 79, 133, 1.0)
            )

            "4"  -> listOf(
                ZDColor(232, 77, 109, 1.0), ZDColor(0, 202, 174, 1.0), ZDColor(74, 134, 242, 1.0),
                ZDColor(251, 186, 60, 1.0), ZDColor(249, 83, 156, 1.0)
            )

            "5"  -> listOf(
                ZDColor(236, 101, 107, 1.0), ZDColor(255, 147, 97, 1.0), ZDColor(209, 231, 110, 1.0),
                ZDColor(108, 208, 155, 1.0), ZDColor(92, 169, 224, 1.0)
            )

            "6"  -> listOf(
                ZDColor(254, 103, 105, 1.0), ZDColor(186, 228, 144, 1.0), ZDColor(86, 168, 251, 1.0),
                ZDColor(253, 204, 88, 1.0), ZDColor(245, 102, 157, 1.0)
            )

            else -> defaultChartColorPalette
        }

        // Every list has five entries, so a non-negative position always lands in range: 12 % 5 =
        // 2. In Kotlin a negative position keeps its sign (-2 % 5 = -2), so getOrNull returns null
        // for it, and the caller's fallback is used.
        return chartColorPalette.getOrNull(position % chartColorPalette.size)
    }

    /**
     * Standard 31-multiplier fold over the same five fields that equals compares. A field added to
     * equals must be added here too, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        val accumulatedHash = isNightMode.hashCode()
        val rootViewThemeModalHash = (31 * accumulatedHash) + rootViewThemeModal.hashCode()
        val zdDashboardThemeModalHash = (31 * rootViewThemeModalHash) + zdDashboardThemeModal.hashCode()
        val dashboardListViewThemeModalHash = (31 * zdDashboardThemeModalHash) + dashboardListViewThemeModal.hashCode()
        val reportViewThemeModalHash = (31 * dashboardListViewThemeModalHash) + reportViewThemeModal.hashCode()
        return reportViewThemeModalHash
    }

    /**
     * Compares only the constructor inputs. Derived properties are computed from these, so they
     * need no separate check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardCardTheme) return false
        return isNightMode == other.isNightMode &&
            rootViewThemeModal == other.rootViewThemeModal && zdDashboardThemeModal == other.zdDashboardThemeModal &&
            dashboardListViewThemeModal == other.dashboardListViewThemeModal && reportViewThemeModal == other.reportViewThemeModal
    }

    /**
     * The label reads ZDDashboardCardThemeModal, not this class's own name.
     */
    override fun toString() =
        "ZDDashboardCardThemeModal(isNightMode=$isNightMode, rootViewThemeModal=$rootViewThemeModal, zdDashboardThemeModal=$zdDashboardThemeModal, dashboardListViewThemeModal=$dashboardListViewThemeModal, reportViewThemeModal=$reportViewThemeModal)"
}
