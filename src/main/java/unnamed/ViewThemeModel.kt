package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The dashboard view's theme: the light or dark base style of [isNightMode], the dashboard's own
 * theme model ([zdDashboardThemeModal]; the default one when the dashboard has none), the
 * dashboard's background fill and the cards' theme. [ZDDashboardThemeModal.getViewThemeModal]
 * builds it from a dashboard's theme; `ViewThemeModel(isNight)` is the theme with no dashboard
 * settings.
 */
class ViewThemeModel(
    val isNightMode: Boolean,
    val baseProperties: ThemeStyle = ThemeStyle.fromBoolean(isNightMode),
    val zdDashboardThemeModal: ZDDashboardThemeModal = ZDDashboardThemeModal(isZDDefaultThemeModal = true),
) {
    /** The dashboard's background fill, with the base style's background where the theme gives none. */
    class Background(val bgStyle: ThemeHelper) {
        val primaryBgTheme: ThemeHelper get() = bgStyle
    }

    /** The colours of the dashboard's quick filter bar. */
    class FilterViewTheme(val colors: FilterViewColors)

    val background: Background = Background(backgroundFill(zdDashboardThemeModal, baseProperties))

    val dashboardThemeHelper: Background get() = background

    /** The cards' theme, its settings taken from the dashboard theme's card keys. */
    val cardTheme: DashboardCardTheme = DashboardCardTheme(
        isNightMode,
        baseProperties,
        cardFormat(zdDashboardThemeModal),
        baseProperties,
        baseProperties,
    )

    val cardThemeModal: DashboardCardTheme get() = cardTheme

    val cardThemeHelper: DashboardCardTheme get() = cardTheme

    val dashboardCardTheme: DashboardCardTheme get() = cardTheme

    val filterViewTheme: FilterViewTheme = FilterViewTheme(cardTheme.dashboardListStyle)

    /** The dashboard's theme model itself (sent on to the report view as DASHBOARD_THEME_MODAL). */
    val theme: ZDDashboardThemeModal get() = zdDashboardThemeModal

    override fun equals(other: Any?): Boolean =
        other is ViewThemeModel && isNightMode == other.isNightMode &&
            baseProperties == other.baseProperties && zdDashboardThemeModal == other.zdDashboardThemeModal

    override fun hashCode(): Int = (31 * (31 * isNightMode.hashCode() + baseProperties.hashCode())) + zdDashboardThemeModal.hashCode()
}

private fun parsedColor(value: String?): ZDColor? = value?.let { ColorParser.parseColor(it) }

/**
 * The dashboard background: an image for the "image" type, a linear gradient when both gradient
 * colours parse, else the background colour; the base style's background when nothing parses.
 */
private fun backgroundFill(theme: ZDDashboardThemeModal, base: ThemeStyle): ThemeHelper {
    val bgColor = parsedColor(theme.background)
    if (theme.dashboardBackgroundType == "image" && theme.dashboardBackgroundImageUrl != null) {
        return ImageBackgroundData(
            theme.dashboardBackgroundImageUrl,
            theme.imgBrightness,
            theme.imgContrast,
            theme.imgFlip,
            theme.imgTransparency,
            bgColor,
        )
    }
    val start = parsedColor(theme.backgroundStart)
    val end = parsedColor(theme.backgroundEnd)
    if (theme.backgroundGradientMode != null && start != null && end != null) {
        return LinearGradientFill(theme.backgroundGradientAngle.toDoubleOrNull() ?: 0.0, start, end)
    }
    return bgColor?.let { ColorValue(it) } ?: base.backgroundColor
}

/** The card settings under the names the card theme reads, from the dashboard theme's card ("child") keys. */
private fun cardFormat(theme: ZDDashboardThemeModal): CellFormat = CellFormat(
    cardLimit = theme.childBorderRadius,
    opacity = theme.childTransparent,
    scaleType = theme.imageFitType,
    titleColor = theme.childTitleBackground,
    backgroundColor = theme.childBackground,
    textColor = theme.childTitleFontColor,
    colorPalette = theme.childPaletteType,
    borderWidth = theme.childBorderWidthTop,
    borderRadius = theme.childBorderRadius,
    spacing = theme.childMargin,
)

/** The dashboard view's theme for night mode [isNight], from this dashboard theme's settings. */
fun ZDDashboardThemeModal.getViewThemeModal(isNight: Boolean): ViewThemeModel =
    ViewThemeModel(isNight, ThemeStyle.fromBoolean(isNight), this)

/** The card theme of this dashboard theme ([ViewThemeModel.cardTheme] holds it), as the report view applies it. */
fun ZDDashboardThemeModal.getCustomCardTheme(isNight: Boolean): ViewThemeModel = getViewThemeModal(isNight)

/** The base view style of night mode [isNight] (light or dark), which chart colours derive from. */
fun getViewThemeModal(isNight: Boolean): ThemeStyle = ThemeStyle.fromBoolean(isNight)
