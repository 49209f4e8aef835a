package unnamed

/**
 * The legacy table report's cell-style source under the name its renderers use (ComposeViewHelpers, ComposeContentInvoker,
 * ZDTableReportLambda): they are handed SheetSectionBuilder.context, a [TableTheme], and cast it back to TableTheme;
 * TableTheme's interface is [PivotRenderer] (the first commit's CellStyleSource).
 */
typealias TableCellStyle = PivotRenderer
