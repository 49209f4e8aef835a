package unnamed

/**
 * A drill asked for with no chart entry to drill on; the report answers with a drill-rejected
 * event. All instances are equal.
 */
class NoEntryDrill : DrillEvent() {
    override fun equals(other: Any?): Boolean = other is NoEntryDrill

    override fun hashCode(): Int = NoEntryDrill::class.hashCode()

    override fun toString(): String = "NoEntryDrill"
}
