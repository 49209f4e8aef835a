package unnamed

/**
 * A legacy table report row as its renderers keep it (ComposeViewHelpers.renderReportHeader / renderReportRows):
 * the row's id ("headerRow" for the header row, else its group's row key), its height and its cells. A cell click
 * (ComposableLambda case 16) reports the row by [rowId]. Written from those calls.
 */
class TableRowModel(@JvmField val rowId: String, @JvmField val height: Float, @JvmField val cells: List<Any>)
