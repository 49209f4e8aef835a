package unnamed

/** The Compose state factories, under the other name some screens call them by. */
typealias SnapshotStates = StateFactory2
