package unnamed

/** The shape a chart marker or needle is drawn as: a circle, an arrow, a custom path, a star, a square, a line or a diamond. */
enum class LineType2 {
    CIRCLE,
    ARROW,
    CUSTOM,
    STAR,
    SQUARE,
    LINE,
    DIAMOND,
}
