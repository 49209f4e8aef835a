package unnamed

/**
 * The table's conditional formatting, keyed the way a cell names it (ZDTableCell's kpiId, tfId and fid): the KPI icon
 * rules, the text-function styles and the column formats (a column format's alignment overrides the header's).
 */
data class TableContext(
    val conditionalFormats: Map<String, KPIRow> = emptyMap(),
    val conditionalStyles: Map<String, TextFunctionRow> = emptyMap(),
    val columnFormats: Map<String, FormatRow> = emptyMap(),
)
