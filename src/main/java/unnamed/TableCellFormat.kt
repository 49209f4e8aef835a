package unnamed

/**
 * A table's cell format as TableTheme reads it (accent, header gradient or background, number format, night-mode flag).
 * Rule 3: exactly the fields TableTheme reads; no model in the tree carries them, so TableTheme holds none (null).
 */
class TableCellFormat(
    val accentColor: String? = null,
    val gradientType: String? = null,
    val gradientStart: String? = null,
    val gradientEnd: String? = null,
    val bgColor: String? = null,
    val headerBackground: String? = null,
    val numberFormat: String,
    val nightModeFlag: String? = null,
)
