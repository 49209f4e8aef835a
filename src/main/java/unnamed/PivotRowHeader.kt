package unnamed

import kotlinx.serialization.Serializable

/** A row field's header cell at the left of the pivot's header rows: the field's column header ([value]). */
@Serializable
data class PivotRowHeader(val header: TableColumnHeader) : BaseCell(CellType.colHeadL) {

    override val value: Any?
        get() = header
}
