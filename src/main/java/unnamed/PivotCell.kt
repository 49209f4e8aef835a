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
) {
    /** The style the cell is drawn with (the pivot cell views' name for finalStyleName). */
    val cellStyle: CellType
        get() = finalStyleName

    /** The same style under the name the pivot header and row views use. */
    val cellType: CellType
        get() = finalStyleName

    /** The data of a value cell (row data, subtotal, total, bar, spark line); null for the others. */
    fun valueData(): PivotDataCell? = when (this) {
        is RowDataCell -> data
        is SubTotalCell -> data
        is TotalCell -> data
        is BarCell -> data
        is SparkLineCell -> data
        is EmptyCell -> dataCell
        else -> null
    }

    /** Bar and spark-line cells are drawn as charts. */
    fun hasVisualization(): Boolean = this is BarCell || this is SparkLineCell

    /** The URL column's header model of a row data or subtotal cell; null when the cell shows no link. */
    fun url(): TableHeaderModel? = when (this) {
        is RowDataCell -> urlProps
        is SubTotalCell -> urlProps
        else -> null
    }

    fun isUrl(): Boolean = url() != null

    /** The data behind a link cell (its image and associated image properties). */
    fun urlInfo(): PivotDataCell? = if (isUrl()) valueData() else null

    /** Custom cells and row numbers show their own text as it is; value cells show their data. */
    fun usesRawValue(): Boolean = this is CustomCell || this is RowNo2 || this is ValueHeaderCell

    fun rawValue(): String = when (this) {
        is CustomCell -> displayValue
        is RowNo2 -> rowNo
        is ValueHeaderCell -> config.dispName
        else -> valueData()?.originalValue ?: ""
    }

    /** The value as the server formatted it for the pivot's settings. */
    fun formattedValue(config: PivotStructDetail): String = valueData()?.formattedValue ?: rawValue()

    fun displayText(): String = if (usesRawValue()) rawValue() else valueData()?.formattedValue ?: ""
}
