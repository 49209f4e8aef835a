package unnamed

/** The sizes an icon is drawn at. */
enum class IconSize {
    Small,
    Medium,
    Large,
}
