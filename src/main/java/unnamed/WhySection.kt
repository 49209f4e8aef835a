/*
 * Holds one section's title lines, table and narration map, each nullable and defaulting to null,
 * and is serializable with kotlinx.serialization. equals compares all three fields by value.
 * hashCode combines their hashes with a multiplier of 31 and counts a null field as 0, so equal
 * sections always hash equally.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class WhySection(
    @JvmField val title: List<String>? = null,
    @JvmField val table: WhyTableData? = null,
    @JvmField val narration: Map<String, String>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhySection) return false

        val otherSection = other
        if (title != otherSection.title) return false
        if (table != otherSection.table) return false
        if (narration != otherSection.narration) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing a section with only a table set gives 31 times the table's hash, because the
        // null title and narration each contribute 0.
        var result = this.title?.hashCode() ?: 0
        result = 31 * result + (this.table?.hashCode() ?: 0)
        result = 31 * result + (this.narration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZDWhySection(title=" + title + ", table=" + table + ", narration=" + narration + ")"
    }
}
