package unnamed

/** Reloads the report shown (same report, same drill level). */
data object Refresh : ChartAction()
