package unnamed

/**
 * The corners of a bar shape that get the bar's corner radius (BarShapeGenerator2 picks them by the bar's
 * direction; the renderer maps each to its Path.addRoundRect radius pair).
 */
enum class Corner {
    TOPLEFT,
    TOPRIGHT,
    BOTTOMRIGHT,
    BOTTOMLEFT,

    /** Every corner (the bar drawer rounds all four). */
    ALLCORNERS
}
