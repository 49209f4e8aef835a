package unnamed

/**
 * Wraps one DrillEvent as a ChartAction; equality follows the request.
 */
internal data class DrillAction(val action: DrillEvent): ChartAction()
