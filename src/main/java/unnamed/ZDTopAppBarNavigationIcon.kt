package unnamed

/** The glyph of a top app bar's navigation button: a back arrow or a close cross. */
enum class ZDTopAppBarNavigationIcon {
    Back,
    Close,
}
