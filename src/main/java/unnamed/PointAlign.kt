package unnamed

/**
 * Where a threshold line's label sits along its line ([DataLabel2.labelAlign]). ChartConfigParser maps a
 * rotated chart's labels by ordinal (0 -> BOTTOM, 1 -> TOP), so LEFT and RIGHT come first: turning the chart
 * puts a left label at the bottom and a right one at the top.
 */
enum class PointAlign {
    LEFT,
    RIGHT,
    CENTER,
    TOP,
    BOTTOM,
}
