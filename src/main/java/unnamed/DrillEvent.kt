package unnamed

/**
 * A drill request on a chart (load or clear the dynamic drill columns, pick a breadcrumb, ...),
 * which a [DrillAction] carries to the report.
 */
abstract class DrillEvent
