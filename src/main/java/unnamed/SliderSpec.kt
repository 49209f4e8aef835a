package unnamed

/**
 * How a slider filter is edited and sent: the track runs from [min] to [max] (without either bound the slider can't be
 * drawn and the editor shows its unavailable placeholder); a request names its column ([columnId], [label] in table
 * [tableId]) and [operator].
 */
data class SliderSpec(
    val min: Double?,
    val max: Double?,
    @JvmField val columnId: String = "",
    @JvmField val label: String = "",
    @JvmField val tableId: String = "",
    @JvmField val operator: String = "",
) : FilterSpec {
    override val title: String
        get() = label
}

/** [SliderSpec], under the name the filter editor sheet uses. */
typealias SliderFilterSpec = SliderSpec
