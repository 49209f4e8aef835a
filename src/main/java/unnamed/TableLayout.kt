package unnamed

/**
 * A pivot/table's format options as its renderers read them ([PivotRenderer.tableLayout], TableTheme.layout):
 * the cells' font size (ReportFilterHelper.getScaleFactor scales rows by it against 14), the row-header indent
 * level (getIndentSize: 4 per level past the first) and the table's background colour (TableTheme: header
 * background when no section sets one). Each is the server's string, and each may be missing (the readers then
 * take their defaults).
 */
class TableLayout(
    @JvmField val fontSize: String? = null,
    @JvmField val indentLevel: String? = null,
    @JvmField val backgroundColor: String? = null,
)
