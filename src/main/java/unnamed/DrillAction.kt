package unnamed

/**
 * Wraps one DrillRequest as a ChartAction; equality follows the request.
 */
internal data class Drill(val action: DrillRequest): ChartAction()
