package unnamed

import kotlinx.serialization.Serializable

/**
 * The style object a table column header carries (TableColumnHeader.getStyle, the header array's style entry): the column's
 * associated image, as the table cell reads it (ZDTableViewCellKt: a set [imageColumn] draws the cell as a URL cell with the
 * image laid out by [imageProp]). The wire keys are the property names (no file in the tree gives the server's).
 */
@Serializable
class TableCellStyle2(
    val imageColumn: String? = null,
    val imageProp: AssociatedImageProp? = null,
)
