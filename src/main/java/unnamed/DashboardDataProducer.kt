package unnamed

/** The dashboard screen's producer (the [DashboardApi] that loads a dashboard, its tabs and filters), under the name the dashboard activity uses. */
typealias DashboardDataProducer = DashboardViewModel
