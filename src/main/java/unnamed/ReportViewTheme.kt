package unnamed

/**
 * The colour styles a report view draws with: primaryColors for its own texts (such as captions)
 * and secondaryColors for the texts it falls back to. Callers pass the light or dark style of the
 * current night mode for both.
 */
data class ReportViewTheme(
    val primaryColors: ThemeStyle,
    val secondaryColors: ThemeStyle,
)
