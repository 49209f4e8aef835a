package unnamed

import com.zoho.zdcore.zdtable.modal.ZDTableGridParams
import kotlinx.serialization.Serializable

/**
 * One slot of a pivot grid header row: the header group spanning columns from [startPosition] on, or an
 * empty slot ([group] null) in front of the groups, over the row header columns.
 */
@Serializable
data class HeaderSlot(val group: ZDTableGridParams.ZDGridHeader?, val startPosition: Int) : BaseCell(CellType.colHeadR) {

    override val value: Any?
        get() = group
    val span: ZDTableGridParams.ZDGridHeader? get() = group
}
