package unnamed

/** Spacing around a chart element (axis label, tick labels, title), in pixels, one value per side. */
class ChartMargins {
    @JvmField var left: Float = 0f
    @JvmField var right: Float = 0f
    @JvmField var top: Float = 0f
    @JvmField var bottom: Float = 0f
}
