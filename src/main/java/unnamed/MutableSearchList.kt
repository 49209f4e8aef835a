package unnamed

/**
 * Compose's snapshot-state list under the name TransitionState (Compose's Transition copy) gives its own
 * animations and child transitions (mutableStateListOf there).
 */
typealias MutableSearchList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
