package unnamed

/**
 * A pivot cell that shows a text label: ZDPivotConfigs.addItemConfig sorts by its resolved text when the
 * label is present, not empty and not the server's "&hyp;NA&hyp;" placeholder.
 */
interface TextCell {
    /** The label the cell shows; null when it has none. */
    val label: Label?

    /** The cell's text as a sort column; null when it has none. */
    fun resolveText(): String?

    /** A label's text as the server sent it. */
    interface Label {
        val value: String
    }
}
