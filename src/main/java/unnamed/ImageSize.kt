package unnamed

/** The size a card's image is drawn at, in pixels, and how that size was chosen. */
data class ImageSize(
    val width: Int,
    val height: Int,
    val sizing: ImageSizing,
)
