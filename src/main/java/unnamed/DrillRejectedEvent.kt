package unnamed

/**
 * A report refused a drill (the tapped entry has nothing to drill into): the report screen shows
 * its "drill rejected" snackbar and clears the chart selection.
 */
data object DrillRejectedEvent : ReportEvent
