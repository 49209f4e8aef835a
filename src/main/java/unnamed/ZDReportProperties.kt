package unnamed

/**
 * The report's own meta (the report screen reads it from the loaded report's details and hands it
 * to ToggleFavourite, ShowInfoView and DeleteItemAction as the report's ItemRef).
 */
typealias ZDReportProperties = ReportItemMeta
