package unnamed

/**
 * One table of a table-details answer (TableDetailsLoader): its object id and display name from "tableDet",
 * and its columns from "colDet" (empty when the answer lists none for it).
 */
data class TableDetail(
    val objId: String,
    val displayName: String,
    val columns: List<ColumnDetail>,
)
