package unnamed

import kotlinx.serialization.Serializable

/** A column's header cell in the pivot's last header row; the pivot builder matches columns by its value ([text]). */
@Serializable
data class ColumnHeader(val header: TableColumnHeader) : BaseCell(CellType.colHeadR) {

    override val value: Any?
        get() = header

    override fun text(): String? = header.value
}
