package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AllowedViewColumnModel(
    val viewName: String,
    val columns: List<String>,
) {

    /** The names a share request body writes ({"tableName", "columnNames"}: buildColumnsJson). */
    val tableName: String get() = viewName
    val columnNames: List<String> get() = columns

    // columns are compared without regard to order or duplicates
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is AllowedViewColumnModel) return false
        return other.viewName == viewName && other.columns.toSet() == columns.toSet()
    }

    /**
     * Hashes the column set so that equal models hash alike. ["a","b","a"] and ["b","a"] give the
     * same hash.
     */
    override fun hashCode(): Int {
        var result = viewName.hashCode()
        result = 31 * result + columns.toSet().hashCode()
        return result
    }
}
