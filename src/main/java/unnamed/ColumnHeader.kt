package unnamed

import com.zoho.zdcore.zdtable.modal.ZDTableColHeader
import kotlinx.serialization.Serializable

/** A column's header cell in the pivot's last header row; the pivot builder matches columns by its idx ([text]). */
@Serializable
data class ColumnHeader(val header: ZDTableColHeader) : BaseCell(CellType.colHeadR) {

    override val value: Any?
        get() = header

    override fun text(): String? = header.idx
}
