package unnamed

/** A lifecycle state (androidx [androidx.lifecycle.Lifecycle.State]), under the name these callers use. */
typealias LifecycleState = androidx.lifecycle.Lifecycle.State
