package unnamed

/**
 * One category's stacks in a stacked chart (AxisLabelFormatter.categoryIndex holds, per chart type, batches of these
 * keyed by series index): the stacked [segments] of that category.
 */
class StackEntry(@JvmField val segments: List<StackSegment>)

/**
 * A stacked segment at the category value [key]: its base [offset] and signed extent [scale] (a percent share is taken
 * of offset + |scale|), and the points stacked in it ([hits]).
 */
class StackSegment(
    @JvmField val key: Any?,
    @JvmField val offset: Double,
    @JvmField val scale: Double,
    @JvmField val hits: List<StackHit>,
)

/** A point inside a stacked segment: its index among its group's points, its group's index in the data set, its value. */
class StackHit(@JvmField val pointIndex: Int, @JvmField val groupIndex: Int, @JvmField val value: Any?)
