/*
 * An immutable record describing a table. Only the description may be null, and equality compares
 * every field.
 */
package unnamed

data class Table(
    val objId: String,
    val dbId: String,
    val tableName: String,
    val displayName: String,
    val type: String,
    val designModTime: String,
    val description: String?,
    val qryDataLimitExceeded: Boolean,
    val qryTblMaxRows: String,
    val qtStatus: Boolean
)
