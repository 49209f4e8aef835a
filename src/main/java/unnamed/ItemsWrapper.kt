package unnamed

/** A report's user filters as a successful filter result carries them (read by the report's filter capsule mapper). */
data class ItemsWrapper(val items: List<ValueStatusItem>)
