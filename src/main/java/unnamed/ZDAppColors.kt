package unnamed

/** Picks the app's colour palette for the zdapp theme. */
object ZDAppColors {
    /** The dark palette when [dark], else the light one. */
    fun colorsFor(dark: Boolean): ColorPalette =
        if (dark) ColorPalettes.DARK_COLORS else ColorPalettes.LIGHT_COLORS
}
