package unnamed

/** The shape a chart marker or needle is drawn as: a circle, an arrow, or a custom path. */
enum class LineType2 {
    CIRCLE,
    ARROW,
    CUSTOM,
}
