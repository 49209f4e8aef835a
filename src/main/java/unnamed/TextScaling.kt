package unnamed

/**
 * The two colour sets a chart card's web view is drawn with, remembered per theme (ComposeUtils.rememberTextScaling
 * builds it from ZDAppColors.colorsFor(isDark) and fills both with the same set). A data class, so a card keyed on it
 * is rebuilt only when the theme's colours change.
 */
data class TextScaling(val primary: ColorPalette, val secondary: ColorPalette)
