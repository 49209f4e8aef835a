package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A header-side cell of a pivot table (a label cell such as [CustomCell], a row or column header cell, a
 * grid header slot): a [PivotCell] drawn with [headerStyle] that has no sort value of its own.
 * [value] is what a header cell shows (its column header, or its grid header group); [text] is the key the
 * pivot builder matches columns by (a column header's idx). Both are null for cells that have none.
 */
@Serializable
sealed class BaseCell(@Transient private val headerStyle: CellType = CellType.colHeadR) : PivotCell(headerStyle, null) {

    open val value: Any?
        get() = null

    /** The same as [value], under the name the header cell views read. */
    fun data(): Any? = value

    open fun text(): String? = null
}
