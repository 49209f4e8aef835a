package unnamed

/**
 * The chat entry a save / add-to-dashboard overlay belongs to: the report answer
 * ([ReportDataHandler]) whose visual is being saved.
 */
typealias AskZiaEntry = ReportDataHandler
