package unnamed

/**
 * The app's day or night mode ([from] the night-mode flag) and the themes the legacy views draw with in it: the base
 * colour style ([asBaseAppProperty]) and the dashboard cards' theme with no dashboard settings.
 */
enum class ThemeMode(val isDark: Boolean) {
    LIGHT(false),
    DARK(true),
    ;

    /** The base colour style of this mode (ThemeStyle.DARK at night, else LIGHT). */
    val asBaseAppProperty: ThemeStyle get() = ThemeStyle.fromBoolean(isDark)

    /** The cards' theme of a dashboard without its own theme, in this mode. */
    fun asDashboardCardProperties(): DashboardCardTheme = ViewThemeModel(isDark).cardThemeModal

    companion object {
        @JvmStatic
        fun from(isNightMode: Boolean): ThemeMode = if (isNightMode) DARK else LIGHT
    }
}
