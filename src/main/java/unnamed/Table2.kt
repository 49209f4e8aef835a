/*
 * Serializable report payload of error meta, raw payload and an optional table, which is null when
 * absent. toString labels it "Table".
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Table2(
    val meta: ErrorMeta,
    val rawPayload: RawPayload,
    val table: TableModal? = null
) : ReportPayload() {
    override fun toString(): String = "Table(meta=$meta, rawPayload=$rawPayload, table=$table)"

    companion object
}
