package unnamed

/**
 * An event the home screen's navigator hands the home producer (navigation events such as OpenTrashEvent, and operation
 * results such as ReportDeletedEvent) on the way to the screen's event channel; they share no narrower type.
 */
typealias FilterEvent = Any
