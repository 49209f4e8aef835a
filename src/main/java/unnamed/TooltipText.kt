package unnamed

/** A plain text line of a chart tooltip ([KeyValueBase]): its [text], drawn across the whole line. */
data class TooltipText(val text: String) : KeyValueBase
