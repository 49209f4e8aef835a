package unnamed

/*
 * The tooltip text-block names that DashboardUtilsKt.layoutTextItems (the tree's tooltip text layout, which
 * CalloutRenderer calls for its popup text) and makeTextItem use, joined to the tree's classes of the same meaning:
 * the lines AxisLabelFormatter builds (a plain text line or a key-value line), the chart's tooltip style and a
 * plain rectangle for the popup's text bounds.
 */

/** One tooltip line: a title line ([TitleLine]) or a label-value line ([LabelValueLine]). */
typealias TextLine = KeyValueBase

/** A tooltip line drawn as one text across the popup. */
typealias TitleLine = TooltipText

/** A tooltip row drawn as label, separator and value. */
typealias LabelValueLine = KeyValue

/** The tooltip style the text block is laid out with (title/label/value styles, padding, line spacing). */
typealias TextBlockStyle = TooltipOptions

/** Where a text item stands relative to its x: its start, end or centre (TextShape2's alignment). */
object TextAnchors {
    @JvmField val start: TextAlignment = TextAlignment.LEFT
    @JvmField val end: TextAlignment = TextAlignment.RIGHT
    @JvmField val center: TextAlignment = TextAlignment.CENTER
}
