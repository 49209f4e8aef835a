package unnamed

/**
 * A table report's event sent on to the report's producer: a cell tapped ([CellClicked]), the end of
 * the loaded rows reached ([ListEndReached]) or the last rows asked for ([LoadLastData]). The events
 * share no supertype, so [event] is typed Any; the producer tells them apart by type (as [PivotIntent]).
 */
data class TableIntent(val event: Any) : ChartAction(), MapLike
