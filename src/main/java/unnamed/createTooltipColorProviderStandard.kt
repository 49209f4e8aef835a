package unnamed

/** The report colour style of the night mode, for an inline widget's ReportViewTheme ([themeStyleFor]). */
fun createTooltipColorProviderStandard(isNightMode: Boolean): ThemeStyle = themeStyleFor(isNightMode)
