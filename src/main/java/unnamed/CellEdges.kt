package unnamed

/** Which sides of a table cell get a border line. */
data class CellEdges(
    val left: Boolean,
    val top: Boolean,
    val right: Boolean,
    val bottom: Boolean,
)
