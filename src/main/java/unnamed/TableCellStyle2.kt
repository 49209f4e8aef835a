package unnamed

import kotlinx.serialization.Serializable

/**
 * The style object a table column header carries (TableColumnHeader.getStyle, the header array's style entry). No
 * reader takes a field of it yet, so it keeps none.
 */
@Serializable
class TableCellStyle2
