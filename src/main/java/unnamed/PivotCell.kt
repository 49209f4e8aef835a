package unnamed

import kotlinx.serialization.Serializable

/**
 * A cell of a pivot table: a row number, a data cell of a row, a subtotal or total, a bar or a
 * spark line (the subclasses). finalStyleName is the style the cell is drawn with; sortValue is
 * the value rows are sorted by, taken from the cell's data (null where the cell has none).
 */
@Serializable
sealed class PivotCell(
    val finalStyleName: CellType,
    val sortValue: String?,
)
