package unnamed

/**
 * One "why" entry of a diagnosis' know-more section, as DriverRow.whyItems builds it and ZDDiagnosticPlainText reads
 * it: its title, the table's column headers, its rows of cells, and the narration lines under it.
 */
data class WhyItem(
    val label: AnnotatedTextSource,
    val headers: List<AnnotatedTextSource>,
    val rows: List<List<ZiaDiagnosticTableCellData>>,
    val footnotes: List<AnnotatedTextSource>,
)
