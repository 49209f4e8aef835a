/*
 * Builds tooltip lines and label text for chart points from a ChartConfig5 by resolving column
 * specs in model.metadata, reading values out of each DataPoint's values list, and formatting them
 * with the column's format, or its baseFormat when format is null. This class reads pointIndex,
 * ranges, categoryIndex and total but never writes them, so they must already hold data before the
 * lookup and percent methods can return anything. While they are empty, lookups return empty
 * lists, ranges read as 0.0 and stacked percentages come back null. formatPart is the common path
 * for label tokens, and isValueInGroup decides whether a column applies to a group's series slot.
 */
package unnamed

import kotlin.math.abs
import unnamed.UiUtils.Companion.asDouble as toDoubleOrNaN

class AxisLabelFormatter(var model: ChartConfig5) {

    companion object {
        /**
         * Converts the element at index in point.values into doubles: a Number becomes a
         * one-element list, a List only if every element is a Number, anything else null. For
         * example 3 gives [3.0], [1, 2] gives [1.0, 2.0] and [1, "a"] gives null.
         */
        @JvmStatic
        fun toNumberList(point: DataPoint, index: Int): List<Double>? {
            val value = itemAtOrNull(index, point.values)
            val nums = when {
                value is Number -> listOf(toDoubleOrNaN(value))
                value is List<*> -> {
                    if (value.all { it is Number }) {
                        value.map { toDoubleOrNaN(it as Number) }
                    } else {
                        null
                    }
                }

                else -> null
            }
            return nums
        }

        /**
         * The index pair is always (0, 0), so this returns the dataIndex of the first column of
         * the first series, or -1 when yColumnAt finds none.
         */
        @JvmStatic
        fun computeDefaultIndex(formatter: AxisLabelFormatter): Int {
            val indices = arrayListOf(0, 0)
            val head = indices.first() as Number
            val tail = indices.last() as Number
            val entry = formatter.model.metadata.yColumnAt(head.toInt(), tail.toInt())
            val found = entry ?: return -1
            return found.dataIndex
        }
    }

    /**
     * Denominator for pie and funnel percentages; while it is 0.0 those shares format as 0%.
     */
    var total = 0.0
    val rowValues = LinkedHashMap<Int, List<Any?>>()
    val entries = ArrayList<Any>()
    /**
     * Per series index, first is the range minimum and second the maximum; a missing entry reads
     * as 0.0.
     */
    val ranges = LinkedHashMap<Int, DoublePair>()
    val defaultRange = DoublePair(0.0, 0.0)
    /**
     * Group index in the data set, then category value, then the positions of the matching points
     * in that group's points list.
     */
    val pointIndex = LinkedHashMap<Int, Map<Any?, List<Number>>>()
    var initialized = false
    /**
     * Per chart type, the lists the stacked percent lookup searches; one is chosen when its count
     * equals the group's series index, and its items are read as StackEntry.
     */
    var categoryIndex = LinkedHashMap<ChartType, List<IndexedList2>>()

    /**
     * A missing group yields a fresh empty list that is not stored, so adding to it does not
     * change rowValues.
     */
    fun getRowsFor(groupIndex: Int): List<Any?> = rowValues[groupIndex] ?: ArrayList()

    /**
     * Keeps findPointsFor's order and drops points whose visible flag is false.
     */
    fun getVisiblePoints(group: DataGroup, value: Any?): ArrayList<DataPoint> {
        val found = findPointsFor(group, value)
        return ArrayList(buildList {
            for (point in found) {
                if (point.visible) {
                    add(point)
                }
            }
        })
    }

    /**
     * A group not in the data set gets index -1, which has no entry, so the result is empty. A
     * null dataSet or groups throws through the !! operators.
     */
    fun findPointsFor(group: DataGroup, value: Any?): ArrayList<DataPoint> {
        val result = ArrayList<DataPoint>()
        val set = model.dataSet!!
        val index = set.groups!!.indexOf(group)
        pointIndex[index]?.get(value)?.forEach { i ->
            result.add(group.points[i.toInt()])
        }
        return result
    }

    /**
     * Walks groups in pointIndex's insertion order and gathers every point filed under value. The
     * !! operators throw if the data set no longer has that group or point index.
     */
    fun findAllPoints(value: Any?): ArrayList<DataPoint> {
        val result = ArrayList<DataPoint>()
        pointIndex.keys.forEach { key ->
            val idx = key.toInt()
            val map = pointIndex[idx]!!
            if (map.containsKey(value)) {
                val group = model.dataSet!!.groupAt(idx)!!
                map[value]!!.forEach { i ->
                    result.add(group.pointAt(i.toInt())!!)
                }
            }
        }
        return result
    }

    /**
     * The first line is the point's category, formatted with the x column. Each group then adds
     * "name: value" from the first of its points in the same category, formatted with that group's
     * y column. A missing x column or category returns an empty list, and a group lacking a
     * column, matching point or second value is skipped. For example, category "Jan" over groups A
     * and B gives "Jan", "A: 10", "B: 12".
     */
    fun buildTooltipLines(groups: List<DataGroup>, point: DataPoint): ArrayList<KeyValueBase> {
        val lines = ArrayList<KeyValueBase>()
        val axis = model.metadata
        val nextIndex = axis.xColumnIndex
        val rawEntry = itemAtOrNull(nextIndex, axis.columns)
        val nextId = rawEntry as ColumnSpec? ?: return lines
        val raw = getPrimaryValue(point) ?: return lines
        val base = nextId.formatBase()
        val summary = base.format ?: base.baseFormat
        val categoryText = summary.format(point, raw, "AXIS", nextId.options)
        lines.add(TooltipText(categoryText))
        for (group in groups) {
            val entry = model.metadata.yColumnAt(
                groupSeriesIndex(group),
                groupSeriesOffset(group)
            )
            val activeEntry = entry ?: continue
            val pt = findPointsFor(group, getPrimaryValue(point)).firstOrNull() ?: continue
            val value = getSecondValue(pt) ?: continue
            val partBase = activeEntry.formatBase()
            val partSummary = partBase.format ?: partBase.baseFormat
            val valueText =
                partSummary.format(pt, value, "AXIS", activeEntry.options)
            lines.add(KeyValuePair(group.name, ": ", valueText))
        }
        return lines
    }

    /**
     * Each configured label becomes at most one part: a token list is joined into one text, and a
     * key/value entry is kept only when both sides format to non-empty text. Any other label type
     * goes to Preconditions.throwNoWhenBranchMatched.
     */
    fun buildLabelParts(group: DataGroup, point: DataPoint): ArrayList<KeyValueBase>? {
        val parts = ArrayList<KeyValueBase>()
        val contentList = (model.metadata.tooltip as TooltipData2).labels
        for (tooltipPart in contentList) {
            if (tooltipPart is ItemListHolder2) {
                val builder = StringBuilder()
                for (token in tooltipPart.items) {
                    // A token that formats to null stops the loop, but text built so far is kept;
                    // a literal "Sales " followed by a column outside this series still yields
                    // "Sales ".
                    val formatted = formatPart(token as ColumnToken, group, point) ?: break
                    builder.append(formatted)
                }
                if (builder.length != 0) {
                    parts.add(TooltipText(builder.toString()))
                }
            } else if (tooltipPart is KeyValueEntry) {
                val keyText = formatPart(tooltipPart.keyPart, group, point).orEmpty()
                val valText = formatPart(tooltipPart.valuePart, group, point).orEmpty()
                if (keyText.length != 0 && valText.length != 0) {
                    parts.add(KeyValuePair(keyText, tooltipPart.delimiter, valText))
                }
            } else {
                Preconditions.throwNoWhenBranchMatched()
                return null
            }
        }
        return parts
    }

    /**
     * Reads values at computeDefaultIndex; if that element is an array or list its second entry is
     * returned, otherwise the element itself. With dataIndex 1 and values ["Jan", [3.0, 7.0]] the
     * result is 7.0, and with ["Jan", 5.0] it is 5.0.
     */
    fun getSecondValue(point: DataPoint?): Any? {
        val defaultIndex = point?.values?.let { computeDefaultIndex(this).let { idx -> itemAtOrNull(idx, it) } }
        val value = defaultIndex
        val result = when {
            value !is Double && value !is String -> {
                when (value) {
                    is Array<*> -> value[1]
                    is DoubleArray -> value[1]
                    is List<*> -> value[1]
                    else -> value
                }
            }
            else -> defaultIndex
        }
        return result
    }

    /**
     * Same lookup as getSecondValue but takes entry 0, so ["Jan", [3.0, 7.0]] yields 3.0; null
     * values give null.
     */
    fun getFirstValue(p: DataPoint) = p.values?.let { itemAtOrNull(computeDefaultIndex(this), it) }.let { first ->
        when {
            first !is Double && first !is String -> {
                when (first) {
                    is Array<*> -> first[0]
                    is DoubleArray -> first[0]
                    is List<*> -> first[0]
                    else -> first
                }
            }
            else -> first
        }
    }

    /**
     * The category value is the point's value at the x column's dataIndex. columns is indexed
     * directly here, so an xColumnIndex outside it throws IndexOutOfBoundsException.
     */
    fun getPrimaryValue(point: DataPoint?): Any? {
        val resolved = point?.values ?: return null
        val axis = model.metadata
        val nextId = axis.xColumnIndex
        val nextItem = axis.columns[nextId] as ColumnSpec
        return itemAtOrNull(nextItem.dataIndex, resolved)
    }

    /**
     * Tokens that name a column return null unless isValueInGroup accepts that column for the
     * group's slot. SplitPercent returns its column index as digits, so 3 becomes "3", and
     * LiteralText returns its text unchanged.
     */
    fun formatPart(token: ColumnToken, group: DataGroup, point: DataPoint): String? {
        val parts = point.values
        if (token is ColumnIndex) {
            val groupIndex = groupSeriesIndex(group)
            val groupOffset = groupSeriesOffset(group)
            if (isValueInGroup(groupIndex, groupOffset, token.columnIndex)) {
                return (itemAtOrNull(token.columnIndex, model.metadata.columns) as ColumnSpec?)?.label
            }
            return null
        } else if (token is ColumnValue) {
            val groupIndex = groupSeriesIndex(group)
            val groupOffset = groupSeriesOffset(group)
            if (isValueInGroup(groupIndex, groupOffset, token.columnIndex)) {
                val axis = itemAtOrNull(token.columnIndex, model.metadata.columns) as ColumnSpec?
                val colSpec = axis ?: return null
                val index = colSpec.dataIndex
                // A dataIndex outside the values list, such as -1, yields the group's name instead
                // of a value.
                if (index < 0 || index >= parts.size) {
                    return group.name
                }
                val raw = itemAtOrNull(index, parts) ?: return null
                val base = colSpec.formatBase()
                val summary = base.format ?: base.baseFormat
                return summary.format(point, raw, "AXIS", colSpec.options)
            }
            return null
        }
        else if (token is PercentValue) {
            val groupIndex = groupSeriesIndex(group)
            val groupOffset = groupSeriesOffset(group)
            if (isValueInGroup(groupIndex, groupOffset, token.columnIndex)) {
                val percentages = itemAtOrNull(token.columnIndex, model.metadata.columns) as ColumnSpec?
                val colSpec = percentages ?: return null
                val percent = when  {
                    // Pie and funnel shares are the point's value over total; value 25 with total
                    // 200 gives 12.5.
                    group.type == ChartType.PIE || group.type == ChartType.FUNNEL -> {
                        if (group.points.indexOf(point) == -1) {
                            return null
                        }
                        val totalCount = total
                        if (totalCount == 0.0) {
                            0.0
                        } else {
                            // The value column comes from the first entry of the first yColumns
                            // list, or column 1 when that list is missing or empty.
                            val defaultSeries = (model.metadata.yColumns.firstOrNull() as List<*>?)?.let { it.firstOrNull() as Int? } ?: 1
                            val colSpec1 = itemAtOrNull(defaultSeries, model.metadata.columns) as ColumnSpec? ?: return null
                            val value = itemAtOrNull(colSpec1.dataIndex, parts) as? Number
                            (value?.toDouble() ?: 0.0) / totalCount * 100.0
                        }
                    }
                    else -> {
                        // The stacked share needs the group in the data set, the point in the
                        // group, a non-null category and a batch whose count equals the series
                        // index; if any is missing, the result is null.
                        val dataSet = model.dataSet ?: return null
                        val groupList = dataSet.groups ?: return null
                        val indexOfGroup = groupList.indexOf(group)
                        if (indexOfGroup == -1) {
                            return null
                        }
                        val pointIndex = group.points.indexOf(point)
                        if (pointIndex == -1) {
                            return null
                        }
                        val seriesIndex = groupSeriesIndex(group)
                        val categoryValue = getPrimaryValue(point)
                        if (categoryValue == null) {
                            return null
                        }
                        val indexedList = categoryIndex[group.type]
                        val batch = indexedList?.firstOrNull { it.count == seriesIndex }
                        if (batch == null) {
                            return null
                        }
                        val style = model.layout.options[group.type]
                        // Chart types whose options are none of these styles are always measured
                        // against the series range.
                        val percentMode = when (style) {
                            is BarStyle -> style.stackedPercent
                            is LineOptions -> style.percentMode
                            is AreaOptions -> style.percentMode
                            is ArcProgress -> style.expanded
                            else -> false
                        }
                        var result: Double? = null
                        // first segment of the category that holds this point decides the share
                        scan@ for (match in batch.items as List<StackEntry>) {
                            for (segment in match.segments) {
                                if (segment.key != categoryValue) continue
                                // Matching on both point and group index separates points from
                                // different groups that share a category.
                                val hit = segment.hits.firstOrNull { it.pointIndex == pointIndex && it.groupIndex == indexOfGroup }
                                if (hit == null) {
                                    continue
                                }
                                val rawValue = toDoubleOrNaN(hit.value)
                                if (rawValue.isNaN()) return null
                                result = when {
                                    percentMode -> {
                                        // In percent mode the share is taken against
                                        // segment.offset + |scale|, e.g. offset 40 and scale -60
                                        // give 100, so a raw -25 gives 25. Otherwise it is taken
                                        // against the series range maximum, e.g. 10 of 50 gives
                                        // 20. A zero denominator yields 0.0.
                                        val target = segment.offset + abs(segment.scale)
                                        if (target == 0.0) 0.0 else abs(rawValue) / target * 100.0
                                    }
                                    else -> {
                                        val rangeMax = getRangeMax(seriesIndex)
                                        if (rangeMax == 0.0) 0.0 else abs(rawValue) / rangeMax * 100.0
                                    }
                                }
                                break@scan
                            }
                        }
                        // Stays null when no segment holds this point, which makes formatPart
                        // return null.
                        result
                    }
                }
                if (percent == null) {
                    return null
                } else {
                    // Floors to two decimals before formatting, so 12.3456 becomes 12.34, then a
                    // "%" is appended.
                    val floor = kotlin.math.floor(percent * 100.0) / 100.0
                    val base = colSpec.formatBase()
                    val summary = base.format ?: base.baseFormat
                    val formattedNumber = summary.format(point, floor, "AXIS", colSpec.options)
                    return "$formattedNumber%"
                }
            }
            return null
        } else {
            if (token is SplitPercent) {
                return token.columnIndex.toString()
            } else if (token is LiteralText) {
                return token.text
            } else {
                Preconditions.throwNoWhenBranchMatched()
                return null
            }
        }
    }

    fun getRangeMin(groupIndex: Int): Double {
        val value = ranges[groupIndex]
        return value?.first ?: 0.0
    }

    fun getRangeMax(groupIndex: Int): Double {
        val value = ranges[groupIndex]
        return value?.second ?: 0.0
    }

    // A column belongs to a series slot when the series lists it there, or when no other series lists it.
    fun isValueInGroup(index: Int, offset: Int, targetValue: Int): Boolean {
        // If the series at index lists targetValue, the column belongs only when it sits at
        // position offset: with yColumns [[1, 2], [3]], index 0 and target 2 are true for offset 1
        // and false for offset 0. Otherwise the column belongs unless another series lists it, so
        // target 3 at index 0 is false and an unlisted 5 is true for any slot.
        val explicitSeries = itemAtOrNull(index, model.metadata.yColumns) as List<*>?
        if (explicitSeries != null) {
            var position = 0
            for (candidate in explicitSeries) {
                val current = position++
                if (current < 0) {
                    throw ArithmeticException("Index overflow has happened.")
                }
                if ((candidate as Number).toInt() == targetValue) {
                    return current == offset
                }
            }
        }
        var pos = 0
        for (group in model.metadata.yColumns) {
            val idx = pos++
            if (idx < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }
            val srcList = group as List<*>
            if (idx == index) {
                continue
            }
            if (srcList.asSequence().any { (it as Number).toInt() == targetValue }) {
                return false
            }
        }
        return true
    }
}
