package unnamed

/**
 * What the workspace screen's action handler emits on its event flow (info sheets, navigation routes, mutation
 * results; the flow is untyped), as StateEventCollector hands it on to the screen's events.
 */
typealias WorkspaceEvent = Any
