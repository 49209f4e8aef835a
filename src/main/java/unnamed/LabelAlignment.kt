package unnamed

/** Where a limit line's label stands along the line. */
enum class LabelAlignment {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    CENTER,
}
