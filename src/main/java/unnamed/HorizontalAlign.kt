package unnamed

/** Horizontal alignment of a chart text: left, centre or right. */
enum class HorizontalAlign {
    LEFT,
    CENTER,
    RIGHT,
}
