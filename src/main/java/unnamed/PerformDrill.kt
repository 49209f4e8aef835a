/*
 * Carries one drill action as an immutable DrillEvent. It holds the entry drilled on, whether it
 * came from an x selection, an optional prepared drill column and whether it is a label drill.
 * Instances compare and hash by all four.
 */
package unnamed

public class PerformDrill : DrillEvent {
    public val entry: EntryInfo

    public val xSelection: Boolean

    public val drillColumn: PreparedDrillColumn?

    public val isLabelDrill: Boolean

    public constructor(
        entryInfo: EntryInfo,
        xSelection: Boolean,
        drillColumn: PreparedDrillColumn?,
        isLabelDrill: Boolean,
    ) {
        // The constructor's entryInfo parameter is stored under the property name entry, which is
        // also the name toString prints.
        this.entry = entryInfo
        this.xSelection = xSelection
        this.drillColumn = drillColumn
        this.isLabelDrill = isLabelDrill
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PerformDrill) return false
        if (this.entry != other.entry) return false
        if (this.xSelection != other.xSelection) return false
        if (this.drillColumn != other.drillColumn) return false
        if (this.isLabelDrill != other.isLabelDrill) return false
        return true
    }

    /**
     * Fields are folded in declaration order with the factor 31; a null drillColumn contributes 0.
     */
    override fun hashCode(): Int {
        var result = entry.hashCode()
        result = 31 * result + xSelection.hashCode()
        result = 31 * result + (drillColumn?.hashCode() ?: 0)
        result = 31 * result + isLabelDrill.hashCode()
        return result
    }

    override fun toString(): String =
        "PerformDrill(entry=$entry, xSelection=$xSelection, drillColumn=$drillColumn, isLabelDrill=$isLabelDrill)"
}
