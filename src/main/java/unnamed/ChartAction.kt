package unnamed

/**
 * An action a report's producer handles (handleAction), such as a [DrillAction] wrapping one drill
 * request. Each kind is its own subclass.
 */
abstract class ChartAction : AbstractEntryBase()
