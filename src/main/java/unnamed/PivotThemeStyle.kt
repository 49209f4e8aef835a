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

/** The header rows' height before their padding: the renderer's scaled cell height, as for the data rows. */
fun PivotRenderer.headerHeight(): Int = scaledCellHeight()

/** The padding a header row adds to [headerHeight]: the renderer's indent (the table view pads its rows so too). */
fun PivotRenderer.headerPadding(): Int = indentSize()

/** The padding a data row adds to a custom row height: the renderer's indent, as for the header rows. */
fun PivotRenderer.rowPadding(): Int = indentSize()

/**
 * A data-row height the renderer's table spec sets instead of [defaultRowHeight]: none of the parts the renderer
 * keeps (format options, labels, extra ranges) carries one, so none.
 */
val PivotRenderer.customRowHeight: Int?
    get() = null
