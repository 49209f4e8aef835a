package unnamed

/**
 * How a card's image is sized: the default size, the image's original size, or the size of the
 * card's label.
 */
enum class ImageSizing {
    DefaultSizing,
    OriginalSizing,
    LabelSizing,
}
