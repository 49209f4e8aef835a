package unnamed

/** How an axis places its tick labels ("alignMode"): AUTO lets the axis choose, FORCED keeps the given rotation. */
enum class LabelAlignMode {
    AUTO,
    FORCED,
}
