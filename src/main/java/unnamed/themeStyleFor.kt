package unnamed

/** The report colour style of the night mode [isNightMode] ([ThemeStyle.fromBoolean]: DARK at night, else LIGHT). */
fun themeStyleFor(isNightMode: Boolean): ThemeStyle = ThemeStyle.fromBoolean(isNightMode)
