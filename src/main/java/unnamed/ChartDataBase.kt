package unnamed

/**
 * One part of a diagnostic insight as the markdown parser returns it (a KPI cell, a chart, the
 * drivers table, missing drivers, recommendations, an explanation). Screens tell the kinds apart
 * by their class.
 */
abstract class ChartDataBase
