package unnamed

/** A page of a filter's options: the option [values] and where the [nextOffset] page starts (null on the last). */
data class FilterOptionsPage(val values: List<String>, val nextOffset: Int?)
