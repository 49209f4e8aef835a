package unnamed

/** The sizes an icon button is drawn at. */
enum class IconButtonSize {
    Medium,
    Large,
}
