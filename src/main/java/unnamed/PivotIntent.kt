package unnamed

/**
 * A pivot table's event sent on to the report's producer: a cell expanded ([ExpandPerformedEvent]), its
 * underlying data asked for ([OpenVud]) or its configuration changed ([ConfigChangedAndFetch]). The events
 * share no supertype, so [event] is typed Any; the producer tells them apart by type.
 */
data class PivotIntent(val event: Any) : ChartAction(), MapLike
