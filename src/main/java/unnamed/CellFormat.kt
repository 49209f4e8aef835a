package unnamed

/**
 * A dashboard card's theme settings, as strings (colours, numbers and style codes) the way the
 * dashboard theme hands them over: [DashboardCardTheme] parses them (a value that is null or
 * does not parse takes that class's fallback). [ViewThemeModel] fills it from the dashboard
 * theme's card ("child") keys; the numbers default to that theme's own defaults.
 */
data class CellFormat(
    val cardStyle: String? = null,
    val cardLimit: String = "6",
    val opacity: String = "1",
    val scaleType: String = "0",
    val titleColor: String? = null,
    val alternateColor: String? = null,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val defaultColor: String? = null,
    val useCustomColor: Boolean = false,
    val colorPalette: String? = null,
    val borderWidth: String = "0",
    val borderRadius: String = "6",
    val borderType: String? = null,
    val strokeWidth: String? = null,
    val spacing: String? = null,
)
