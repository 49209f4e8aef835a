package unnamed

/** The sizes a design-kit text button is drawn at. */
enum class ButtonSize {
    Small,
    Medium,
    Large,
}
