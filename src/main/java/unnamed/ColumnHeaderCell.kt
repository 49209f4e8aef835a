package unnamed

/**
 * A column header cell of a table report: [column] is the column's header (CellModel.getLabel shows its text when the
 * header is editable) and [fieldType] the column's data format (the table view picks the header's type icon by it).
 */
data class ColumnHeaderCell(@JvmField val column: TableColumnHeader, @JvmField val fieldType: FieldType) : CellModel()
