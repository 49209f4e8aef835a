package unnamed

/** The report view types of the Ask Zia chart info, under the name the Kotlin callers use. */
typealias ReportViewType = ReportViewType2
