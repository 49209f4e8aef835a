package unnamed

/**
 * The save state of an Ask Zia report card ([ReportDataHandler.detailState]): whether the answer is saved as a report
 * ([hasSavedReport]) and that report's id. [flag] is the third value the handler starts true; nothing in the tree
 * reads it.
 */
data class ChatState(
    val savedReportId: Long?,
    val hasSavedReport: Boolean,
    val flag: Boolean,
)
