package unnamed

/** One chip of a [ChipGroup]: its [label]. */
data class ChipItem(val label: String)
