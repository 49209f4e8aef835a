package unnamed

/**
 * One point of a chart series ([DataGroup.points]), as [ChartConfigParser.collectData] reads it from the
 * chart's JSON: its raw values in column order (x first, then y and any further columns such as size or
 * a change text), the nested points of a hierarchical chart (sunburst levels), and whether it is shown.
 */
open class DataPoint(values: List<Any?>) {

    constructor(values: Array<Any?>) : this(values.asList())

    /** The point's values in column order; readers pick them by position. */
    @JvmField var values: MutableList<Any?> = ArrayList(values)

    /** The nested points one level below this one (empty for a flat series). */
    @JvmField var children: ArrayList<DataPoint> = ArrayList()

    /** False when the point is hidden (for example switched off from the legend). */
    @JvmField var visible: Boolean = true
}

/** The point under the name [ChartConfigParser.collectData] builds it with. */
typealias PointData = DataPoint
