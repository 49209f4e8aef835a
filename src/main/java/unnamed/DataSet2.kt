package unnamed

/**
 * The series of one chart ([ChartConfig5.dataSet]), as ChartConfigParser.buildSeries builds them: one
 * [DataGroup] per series in chartdata order, and the stacking groups. Readers name the series list
 * series, groups, entries, dataGroups or sets: all read the one list.
 */
class DataSet2(@JvmField val groups: ArrayList<DataGroup> = ArrayList()) {

    val series: ArrayList<DataGroup> get() = groups
    val entries: ArrayList<DataGroup> get() = groups
    val dataGroups: ArrayList<DataGroup> get() = groups
    val sets: ArrayList<DataGroup> get() = groups

    /** The stack groups as parsed, and the ones in use (the same list after parsing). */
    @JvmField var initialStackGroups: Any? = null
    @JvmField var stackGroups: Any? = null

    /** Every point of every series, in series order. */
    val points: List<DataPoint> get() = groups.flatMap { it.points }

    fun getSeries(index: Int): DataGroup? = groups.getOrNull(index)

    fun setAt(index: Int): DataGroup? = getSeries(index)

    fun groupAt(index: Int): DataGroup? = getSeries(index)

    /** The series of one chart type, in order. */
    fun seriesOf(type: ChartType): List<DataGroup> = groups.filter { it.type == type }

    fun getGroups(type: ChartType): List<DataGroup> = seriesOf(type)

    /** The series grouped by chart type, the types in the order their first series comes. */
    val seriesByType: LinkedHashMap<ChartType, MutableList<DataGroup>>
        get() = groups.groupByTo(LinkedHashMap()) { it.type }

    /** The series that holds [point] (searched through nested points too); null when none does. */
    fun groupOf(point: DataPoint?): DataGroup? {
        if (point == null) return null
        return groups.firstOrNull { group -> group.points.any { it === point || holds(it, point) } }
    }

    fun findGroup(point: DataPoint?): DataGroup? = groupOf(point)

    private fun holds(parent: DataPoint, point: DataPoint): Boolean =
        parent.children.any { it === point || holds(it, point) }
}
