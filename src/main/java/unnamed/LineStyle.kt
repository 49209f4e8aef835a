package unnamed

/** How a chart line is drawn: solid, dashed or dotted (the series' "dashStyle"). */
enum class LineStyle {
    SOLID,
    DASH,
    DOT,
}
