package unnamed

/**
 * The series options of a heat map (ChartLayout.options[HEAT_MAP]): the colour column (-1 = none), the
 * share of a cell that is drawn, the cells' smallest size and whether long data labels are cut.
 */
class HeatMapOptions : AbstractStyleState() {
    @JvmField var zColumnIndex: Int = -1
    @JvmField var cellScale: Float = 1f
    @JvmField var minCellWidth: Float = 0f
    @JvmField var minCellHeight: Float = 0f
    @JvmField var truncateLongDataLabels: Boolean = false
}
