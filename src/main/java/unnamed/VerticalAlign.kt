package unnamed

/** Vertical alignment of a chart text or label: top, centre or bottom (beside [HorizontalAlign]). */
enum class VerticalAlign {
    TOP,
    CENTER,
    BOTTOM,
}

/** Where a label sits on its bar, under the name the bar options use. */
typealias VerticalPosition = VerticalAlign
