package unnamed

/**
 * The pivot table's drawing style as the FR pivot view reads it: the same object the view hands to its header
 * rows as their [PivotRenderer] (PivotTableModel.theme), so the one interface under the view's name.
 */
typealias PivotThemeStyle = PivotRenderer

/**
 * The icons' scale: the renderer's font scale (the cells' font size against the default 14), so icons grow with
 * the text they sit beside.
 */
fun PivotRenderer.iconScale(): Float = ReportFilterHelper.getScaleFactor(this)

/** The data rows' height when no custom height is set: the renderer's scaled cell height. */
fun PivotRenderer.defaultRowHeight(): Int = scaledCellHeight()
