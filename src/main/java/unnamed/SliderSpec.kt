package unnamed

/**
 * How a slider filter is edited: the track runs from [min] to [max]; without either bound the slider can't be drawn
 * and the editor shows its unavailable placeholder.
 */
data class SliderSpec(val min: Double?, val max: Double?)

/** [SliderSpec], under the name the filter editor sheet uses. */
typealias SliderFilterSpec = SliderSpec
