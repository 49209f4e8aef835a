package unnamed

/** [AccessFilter], under the name the explorer filter uses. */
typealias ScopeType = AccessFilter
