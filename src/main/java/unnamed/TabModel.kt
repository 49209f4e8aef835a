package unnamed

/**
 * One tab of a tabbed dashboard ([Tabbed.tabs]): the tab's entry in the tab row ([item]: index, id,
 * name) and the layout of the tab's reports ([composition]), as buildDashboard makes them per tab.
 */
data class TabModel(val item: ReportItem, val composition: DocumentComposition)
