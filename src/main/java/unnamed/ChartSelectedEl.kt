/*
 * Immutable chart-selection value built from a presence bitmask plus raw arguments, with value
 * equality over all six fields. Bit 1 and bit 2 demand non-null strings for selectedGraph and
 * allowedGraphs, while absent fields fall back to empty strings, false or null. equals, hashCode
 * and toString all walk the fields in the same order.
 */
package unnamed

/**
 * Bit values follow field order: 1 selectedGraph, 2 allowedGraphs, 4 isMultiY, 8 userGrpSel, 0x10
 * userSubGrpSel, 0x20 subGraphType.
 */
@SerializableType
class ChartSelectedEl(
    mask: Int,
    selectedGraph: String?,
    allowedGraphs: String?,
    userGrpSel: String?,
    userSubGrpSel: String?,
    subGraphType: String?,
    isMultiY: Boolean
) {
    @JvmField val selectedGraph: String
    @JvmField val allowedGraphs: String
    @JvmField val isMultiY: Boolean
    @JvmField val userGrpSel: String?
    @JvmField val userSubGrpSel: String?
    @JvmField val subGraphType: String?

    init {
        // each bit of mask marks a field that was present; missing ones take their defaults
        this.selectedGraph = if ((mask and 1) == 0) "" else selectedGraph!!
        // A set bit with a null string argument throws NullPointerException at the !!; the two
        // required-when-present fields are the only ones checked this way.
        this.allowedGraphs = if ((mask and 2) == 0) "" else allowedGraphs!!
        this.isMultiY = if ((mask and 4) == 0) false else isMultiY
        // Example: mask 5 (bits 1 and 4) keeps selectedGraph and isMultiY from the arguments, sets
        // allowedGraphs to "", and leaves the three optional strings null even if non-null values
        // were passed.
        this.userGrpSel = if ((mask and 8) == 0) null else userGrpSel
        this.userSubGrpSel = if ((mask and 0x10) == 0) null else userSubGrpSel
        this.subGraphType = if ((mask and 0x20) == 0) null else subGraphType
    }

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartSelectedEl) return false

        if (this.selectedGraph != other.selectedGraph) return false
        if (this.allowedGraphs != other.allowedGraphs) return false
        if (this.isMultiY != other.isMultiY) return false
        if (this.userGrpSel != other.userGrpSel) return false
        if (this.userSubGrpSel != other.userSubGrpSel) return false
        return this.subGraphType == other.subGraphType
    }

    /**
     * Uses the same field order as equals with multiplier 31, and null strings add 0, so equal
     * objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = this.selectedGraph.hashCode()
        result = result * 31 + this.allowedGraphs.hashCode()
        result = result * 31 + this.isMultiY.hashCode()
        result = result * 31 + (this.userGrpSel?.hashCode() ?: 0)
        result = result * 31 + (this.userSubGrpSel?.hashCode() ?: 0)
        return result * 31 + (this.subGraphType?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ChartSelectedEl(selectedGraph=${this.selectedGraph}, allowedGraphs=${this.allowedGraphs}, isMultiY=${this.isMultiY}, userGrpSel=${this.userGrpSel}, userSubGrpSel=${this.userSubGrpSel}, subGraphType=${this.subGraphType})"
    }
}
