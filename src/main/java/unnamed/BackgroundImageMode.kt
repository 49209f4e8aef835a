package unnamed

/**
 * How a dashboard or card background image is laid out: scaled to the view's width, tiled, or
 * drawn at its own size. [code] is the theme's scaleType value (in declaration order; the default
 * "0" is FIT_TO_WIDTH, the dashboard background's default).
 */
enum class BackgroundImageMode(val code: Int) {
    FIT_TO_WIDTH(0),
    REPEAT(1),
    ORIGINAL(2),
}
