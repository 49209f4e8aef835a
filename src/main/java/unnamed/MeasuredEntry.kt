package unnamed

/**
 * A dashboard card's measured height at its position (and its y offset): zdcore's [com.zoho.zdcore.dashboards.ZDLayoutChangeRef],
 * under the name these callers use.
 */
typealias MeasuredEntry = com.zoho.zdcore.dashboards.ZDLayoutChangeRef
