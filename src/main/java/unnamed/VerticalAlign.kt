package unnamed

/** Vertical alignment of a chart text or label: top, centre or bottom (beside [HorizontalAlign]). */
enum class VerticalAlign {
    TOP,
    CENTER,
    BOTTOM,
}
