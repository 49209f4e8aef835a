package unnamed

/**
 * The report screens' starting chart style by night mode, as DataManagerHolder hands it to ReportDataManager: [fromFlag]
 * is DARK for night mode and LIGHT otherwise (as ModeCompanion.fromFlag), [getReportingIcon] that mode's [ThemeStyle]
 * (the one style-typed value ReportDataManager's readers take, ChartJsonParser's template).
 */
enum class ResIcon {
    LIGHT,
    DARK;

    fun getReportingIcon(isNightMode: Boolean): ThemeStyle = ThemeStyle.fromBoolean(isNightMode)

    companion object {
        @JvmStatic
        fun fromFlag(isNightMode: Boolean): ResIcon = if (isNightMode) DARK else LIGHT
    }
}
