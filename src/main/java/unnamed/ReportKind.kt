package unnamed

/** A report's view type as the server names it ([ReportViewType2]), under the name these callers use. */
typealias ReportKind = ReportViewType2
