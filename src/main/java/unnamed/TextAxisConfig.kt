/*
 * Describes one text axis of a table for kotlinx.serialization, with every property defaulting to
 * false or an empty string so any of them may be absent from input, and with value equality over
 * all four properties.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class TextAxisConfig(
    val rowSummary: Boolean = false,
    val id: String = "",
    val alignment: String = "",
    val dispName: String = ""
) : TableAxisConfig() {

    /**
     * The displayed text is dispName, which is empty when left at its default.
     */
    override fun text(): String = dispName

    companion object {}

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is TextAxisConfig) {
            return false
        }
        if (rowSummary != obj.rowSummary) {
            return false
        }
        if (id != obj.id) {
            return false
        }
        if (alignment != obj.alignment) {
            return false
        }
        if (dispName != obj.dispName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // rowSummary's hash times 31 seeds two TextUtils2.hashStringMixed calls, over id and then
        // alignment, and dispName's hash is added last, so every field that equals checks feeds
        // the hash.
        val c = TextUtils2.hashStringMixed(
            TextUtils2.hashStringMixed(java.lang.Boolean.valueOf(rowSummary).hashCode() * 31, 31, id), 31, alignment)
        return dispName.hashCode() + c
    }

    override fun toString(): String {
        return "TextAxisConfig(rowSummary=" + rowSummary + ", id=" + id + ", alignment=" + alignment + ", dispName=" + dispName + ")"
    }
}
