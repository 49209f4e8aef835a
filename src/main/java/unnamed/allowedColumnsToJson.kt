package unnamed

import kotlinx.serialization.json.JsonArray

/** The share request's column list, [{"tableName", "columnNames"}] per view ([buildColumnsJson]). */
fun allowedColumnsToJson(columns: List<AllowedViewColumnModel>): JsonArray = buildColumnsJson(columns)
