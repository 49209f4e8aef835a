package unnamed

/**
 * How a dashboard or card background image is laid out: scaled to the view's width, tiled, or
 * drawn at its own size.
 */
enum class BackgroundImageMode {
    FIT_TO_WIDTH,
    REPEAT,
    ORIGINAL,
}
