package unnamed

/**
 * The R8 class the chart engine builds as ChartBuilder2(15): an ordinal scale (ChartScale's ORDINAL kind). Its domain
 * items sit in [data] (a DataHolder(9) index), its output values come from [setValues], and [lookup] maps a domain
 * item to the value at the item's index, cycling through the values; an item not yet in the domain joins it at the
 * end first, and with no values the lookup gives null. Only kind 15 is written here (ChartScale's calls).
 */
class ChartBuilder2(@JvmField val kind: Int) {
    @JvmField val data: DataHolder = DataHolder(9)
    @JvmField val values: ArrayList<Any?> = ArrayList()

    /** Kind 26 (ChartThemeApplier: the insight chart's layout callback): the applier and its highlighters config. */
    @JvmField var applier: ChartThemeApplier? = null
    @JvmField var highlighters: ChartHighlighters? = null

    constructor(kind: Int, applier: ChartThemeApplier, highlighters: ChartHighlighters?) : this(kind) {
        this.applier = applier
        this.highlighters = highlighters
    }

    fun setValues(range: List<*>) {
        values.clear()
        values.addAll(range)
    }

    fun lookup(value: Any?): Any? {
        var index = (data.indexMap as Map<*, *>)[value] as Int?
        if (index == null) {
            val items = ArrayList<Any?>(data.keys as List<*>)
            items.add(value)
            data.setItems(items)
            index = items.size - 1
        }
        if (values.isEmpty()) return null
        return values[index % values.size]
    }
}
