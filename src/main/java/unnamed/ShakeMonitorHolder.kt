package unnamed

// Stand-in for the feedback SDK's shake-feature holder over its [ShakeMonitor] (SingletonFactory case 4, the
// feedback module's feature config); the tree calls no members on it, so it keeps the monitor only.
class ShakeMonitorHolder(val monitor: ShakeMonitor)
